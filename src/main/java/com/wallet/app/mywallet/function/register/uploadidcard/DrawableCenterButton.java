/*
 * Button that draws its left compound drawable and its text as one horizontally centred block. It
 * does this by shifting the canvas before the normal drawing.
 */
package com.wallet.app.mywallet.function.register.uploadidcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button that centers its left compound drawable together with its text.
 */

public class DrawableCenterButton extends Button {
    public DrawableCenterButton(Context context) {
        super(context);
    }

    public DrawableCenterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Only the left drawable (index 0) is checked. Without one, the canvas is not shifted and
        // the button draws as usual.
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();//padding
                int drawableWidth = drawableLeft.getIntrinsicWidth();//图片宽度
                float bodyWidth = textWidth + drawableWidth + drawablePadding;//总长度
                // The shift is half the leftover width. For example, width 300 with text 100,
                // drawable 40 and padding 10 gives a body of 150 and a shift of 75. Only x moves.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }

}
