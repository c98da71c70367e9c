package com.wallet.app.mywallet.widget.idcardkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import java.util.List;

/**
 * 身份证安全键盘: draws the keys of an ID-card keyboard (digits, X and delete) as flat cells with
 * thin grid lines, and no key preview pop-ups, which would open windows over the bottom sheet.
 */
public class MyKeyboardView extends KeyboardView {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPreviewEnabled(false);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(1f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Keyboard keyboard = getKeyboard();
        if (keyboard == null) {
            return;
        }
        List<Keyboard.Key> keys = keyboard.getKeys();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (Keyboard.Key key : keys) {
            float l = left + key.x;
            float t = top + key.y;
            canvas.drawLine(l, t, l + key.width, t, linePaint);
            canvas.drawLine(l + key.width, t, l + key.width, t + key.height, linePaint);
        }
    }
}
