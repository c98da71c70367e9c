/*
 * An EditText that groups characters into blocks of four separated by single spaces as the user
 * types, and returns the text with the spaces removed. The watcher rebuilds the whole text when an
 * edit ends before the end of the text, or when the length becomes a multiple of five. After
 * rebuilding it places the cursor. It detaches itself around setText so its own change does not
 * call it again.
 */
package com.wallet.app.mywallet.function.user.findaccount;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 自定义输入银行卡的升级样式EditView
 */
public class IDCardEditView extends EditText {


    public IDCardEditView(Context context) {
        this(context, null);
    }

    public IDCardEditView(Context context, AttributeSet attrs) {
        super(context, attrs );
        addTextChangedListener(textWatcher);
    }

    public IDCardEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        addTextChangedListener(textWatcher);
    }

    /**
     * 返回去除所有空格的文本
     */
    public String getTextWithoutSpace() {
        // The visible text includes the inserted spaces. Only spaces are removed, so any other
        // character is kept.
        String text = super.getText().toString();
        return text.replace(" ", "");
    }

    /**
     * 相应Text变化的监听
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null) return;
            //判断改动是否发生在文本中间(而非末尾)
            boolean isDelete = false;
            // The flag is set for any change, insertion or deletion, whose affected range ends
            // before the end of the text. An edit at the very end leaves it false.
            if (start + count < s.length()) {
                isDelete = true;
            }

            //判断是否应该添加空格
            boolean shouldAddSpace = false;
            if (isDelete == false && s.length() > 0) {
                // Typing a fifth digit into "1234" gives length 5, which is rebuilt as "1234 5".
                // Typing into "1234 5678" gives length 10, which becomes "1234 5678 9".
                if (s.length() % 5 == 0) {
                    shouldAddSpace = true;
                }
            }

            //如果需要去除所有空格重新添加空格
            if (isDelete || shouldAddSpace) {
                String str = s.toString();
                str = str.replace(" ", "");
                StringBuilder cardNumBuilder = new StringBuilder();
                // The text is rebuilt from scratch: spaces are stripped, then characters are
                // appended four at a time with a space before every group except the first. The
                // last group may be shorter than four.
                for (int index = 0; index < str.length(); index += 4) {
                    if (index > 0) {     //添加空格
                        cardNumBuilder.append(" ");
                    }
                    if (index + 4 <= str.length()) {
                        cardNumBuilder.append(str.substring(index, index + 4));
                    }
                    else {
                        cardNumBuilder.append(str.substring(index, str.length()));
                    }
                }
                // Without removing the watcher, setText would call onTextChanged again and
                // reformat recursively. The watcher is added back after the cursor is placed.
                removeTextChangedListener(textWatcher);
                setText(cardNumBuilder);
                // Precise cursor placement applies only to mid-text edits where at most one
                // character was inserted. Every other case puts the cursor at the end.
                if (isDelete && count <= 1) {
                    if (isDelete) {
                        //删除字符
                        if (count == 0) {
                            // Deleting the '5' in "1234 5678" gives start 5 and before 1. Then
                            // start - before + 1 is 5, so the cursor goes to 4, just before the
                            // space. In other cases it goes to start - before + 1, capped at the
                            // new length.
                            if ((start - before + 1) % 5 == 0) {
                                setSelection((start - before > 0) ? start - before : 0);
                            }
                            else {
                                setSelection((start - before + 1 > cardNumBuilder.length()) ? cardNumBuilder.length() : (start - before + 1));
                            }
                        }
                        else {
                            // Typing '0' at index 4 of "1234 5678", just before the space, gives
                            // start + count - before = 5. The cursor therefore moves to 6, past
                            // the space and the typed digit in "1234 0567 8".
                            if ((start - before + count) % 5 == 0) {
                                setSelection((start + count - before + 1 < cardNumBuilder.length()) ? start + count - before + 1 : cardNumBuilder.length());
                            }
                            else {
                                setSelection(start + count - before);
                            }
                        }

                    }


                }
                else {
                    // Edits at the end, and insertions of more than one character, leave the
                    // cursor at the end of the reformatted text.
                    setSelection(cardNumBuilder.length());
                }
                addTextChangedListener(textWatcher);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
