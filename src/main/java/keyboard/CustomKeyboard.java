package keyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.customview.VerificationCodeView;
import com.wallet.app.mywallet.widget.idcardkeyboard.MyKeyboardView;

/**
 * Binds the ID-card keyboard (R.xml.keyboard_idcard: 0-9, X and delete) to a code view: a key
 * types its character into the code view's field, delete clears the last character.
 */
public class CustomKeyboard {

    private final Context context;
    private final MyKeyboardView keyboardView;
    private final VerificationCodeView codeView;

    public CustomKeyboard(Context context, MyKeyboardView keyboardView, VerificationCodeView codeView) {
        this.context = context;
        this.keyboardView = keyboardView;
        this.codeView = codeView;
    }

    /**
     * Loads the keys into the keyboard view and starts forwarding them.
     */
    public void attach() {
        keyboardView.setKeyboard(new Keyboard(context, R.xml.keyboard_idcard));
        keyboardView.setEnabled(true);
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                EditText editText = codeView.getEditText();
                if (primaryCode == Keyboard.KEYCODE_DELETE) {
                    editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                } else if (primaryCode > 0) {
                    Editable text = editText.getText();
                    int start = Math.max(editText.getSelectionStart(), 0);
                    text.insert(start, String.valueOf((char) primaryCode));
                }
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
    }
}
