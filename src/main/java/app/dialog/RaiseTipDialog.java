/*
 * Shows a fixed tip from its layout with one button that dismisses the dialog. Touches outside the
 * dialog do not close it, and it takes no data or listener from callers.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.wallet.app.mywallet.R;

public class RaiseTipDialog extends Dialog {

    private Button btnYes;

    public RaiseTipDialog(@NonNull Context context) {
        super(context, R.style.zxx_dialog);
    }

    private void initExtras() {
    }

    private void bindListeners() {
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void findViews() {
        btnYes = findViewById(R.id.yes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxx_dialog_raise_tip);
        setCanceledOnTouchOutside(false);
        // findViews has to run before bindListeners, which attaches the click handler to the
        // button that findViews finds.
        findViews();
        initExtras();
        bindListeners();
    }
}
