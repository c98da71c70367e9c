package com.wallet.app.mywallet.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 验证码输入框: a row of boxes, one character each, over a transparent EditText that only takes the
 * keys. Every typed character moves into the next empty box and the EditText is emptied again, so
 * a delete arrives as a key event or through BackspaceInputConnection and clears the last filled
 * box. When all boxes are filled the InputCompleteListener is told.
 */
public class VerificationCodeView extends RelativeLayout {

    /**
     * 身份证后4位.
     */
    private static final int BOX_COUNT = 4;
    private static final int COLOR_BOX = 0xFFCCCCCC;
    private static final int COLOR_BOX_CURRENT = 0xFF1677FE;
    private static final int COLOR_TEXT = 0xFF333333;

    private final TextView[] boxes = new TextView[BOX_COUNT];
    private CodeEditText editText;
    private final StringBuilder content = new StringBuilder();
    private InputCompleteListener inputCompleteListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBoxes(context);
        initEditText(context);
        refreshBoxes();
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void initBoxes(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < BOX_COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(COLOR_TEXT);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(48), dp(48));
            lp.leftMargin = i == 0 ? 0 : dp(12);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void initEditText(Context context) {
        editText = new CodeEditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789Xx"));
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(BOX_COUNT)});
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, dp(48));
        addView(editText, lp);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    return;
                }
                String typed = s.toString().toUpperCase();
                s.clear();
                appendChars(typed);
            }
        });
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return deleteLast();
                }
                return false;
            }
        });
    }

    private void appendChars(String typed) {
        boolean wasComplete = content.length() == BOX_COUNT;
        for (int i = 0; i < typed.length() && content.length() < BOX_COUNT; i++) {
            content.append(typed.charAt(i));
        }
        refreshBoxes();
        if (!wasComplete && content.length() == BOX_COUNT && inputCompleteListener != null) {
            inputCompleteListener.onInputComplete();
        }
    }

    /**
     * @return true when a box was cleared
     */
    private boolean deleteLast() {
        if (content.length() == 0) {
            return false;
        }
        content.deleteCharAt(content.length() - 1);
        refreshBoxes();
        return true;
    }

    private void refreshBoxes() {
        for (int i = 0; i < BOX_COUNT; i++) {
            boxes[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
            GradientDrawable frame = new GradientDrawable();
            frame.setColor(Color.WHITE);
            frame.setCornerRadius(dp(4));
            boolean current = i == Math.min(content.length(), BOX_COUNT - 1);
            frame.setStroke(dp(1), current ? COLOR_BOX_CURRENT : COLOR_BOX);
            boxes[i].setBackground(frame);
        }
    }

    /**
     * The characters typed so far, at most four.
     */
    public String getInputContent() {
        return content.toString();
    }

    /**
     * Empties every box, so the code can be typed again.
     */
    public void clear() {
        content.setLength(0);
        editText.getText().clear();
        refreshBoxes();
    }

    /**
     * The field that takes the keys; a custom keyboard types into it.
     */
    public EditText getEditText() {
        return editText;
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void onInputComplete();
    }

    /**
     * Soft keyboards delete through the input connection rather than key events when the field is
     * empty, so the connection hands deletes to the boxes.
     */
    private class CodeEditText extends EditText {

        CodeEditText(Context context) {
            super(context);
        }

        @Override
        public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
            InputConnection target = super.onCreateInputConnection(outAttrs);
            if (target == null) {
                return null;
            }
            BackspaceInputConnection connection = new BackspaceInputConnection(target, true);
            connection.setDeleteHandler(VerificationCodeView.this::deleteLast);
            return connection;
        }
    }
}
