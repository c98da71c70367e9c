/*
 * Shows a caller-supplied view in a dialog with either one button or a yes/no pair, and reports
 * which button was pressed through ContentActionListener. onCreate inflates the layout and looks
 * up every view, so setContent and setButtons work only after the dialog has been created, for
 * instance by show(). Each button first dismisses the dialog and then calls the matching listener
 * method, if a listener is set. Tapping outside cancels the dialog by default, and that path calls
 * none of the listener methods.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wallet.app.mywallet.R;

public class ContentActionDialog extends Dialog {

    public ContentActionDialog(Context context) {
        super(context, R.style.zxx_dialog);
        this.context = context;
    }

    private Button yesButton;
    private Button noButton;
    private Button cancelButton;
    private LinearLayout contentLayout;
    private LinearLayout singleButtonLayout;
    private LinearLayout dualButtonLayout;
    private Context context;
    private ContentActionListener actionListener;

    /**
     * Receives one call per button press: onYes and onNo come from the pair, and onCancel comes
     * from the single button. Each call arrives after dismiss() has already been called.
     */
    public interface ContentActionListener {
        void onYes();

        void onNo();

        void onCancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxx_dialog_tips_parent);
        setCanceledOnTouchOutside(true);
        // Views must be looked up before click handlers are attached, because initClick
        // dereferences the button fields and would throw on null.
        initViews();
        initTexts();
        initClick();
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Replaces the default of true that onCreate sets. If this is called before the dialog is
     * created, onCreate later overwrites the value with that default.
     */
    public void setTouchOutsideCancel(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    /**
     * Picks the button row by label count. Null or no labels shows the single button with a
     * built-in default label, and one label shows the single button with that text. Two or more
     * labels show the pair using the first two and ignore the rest, so setButtons("OK", "Back",
     * "X") shows a pair labelled OK and Back.
     */
    public void setButtons(String... strings) {
        if (strings == null || strings.length == 0) {
            dualButtonLayout.setVisibility(View.GONE);
            singleButtonLayout.setVisibility(View.VISIBLE);
            cancelButton.setText("我知道了");
        } else if (strings.length == 1) {
            dualButtonLayout.setVisibility(View.GONE);
            singleButtonLayout.setVisibility(View.VISIBLE);
            cancelButton.setText(strings[0]);
        } else {
            dualButtonLayout.setVisibility(View.VISIBLE);
            singleButtonLayout.setVisibility(View.GONE);
            yesButton.setText(strings[0]);
            noButton.setText(strings[1]);
        }
    }


    private void initTexts() {

    }

    private void initClick() {
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss happens even when no listener is set, so every press closes the
                // dialog; the other two buttons follow the same order.
                dismiss();
                if (actionListener != null) {
                    actionListener.onYes();
                }
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (actionListener != null) {
                    actionListener.onNo();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (actionListener != null) {
                    actionListener.onCancel();
                }
            }
        });
    }

    private void initViews() {
        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);
        cancelButton = findViewById(R.id.cancel);
        contentLayout = findViewById(R.id.content_layout);

        singleButtonLayout = findViewById(R.id.ll_cancel);
        dualButtonLayout = findViewById(R.id.ll_select);
    }

    /**
     * Clears any earlier child so that only the newest view is shown. Requires a created dialog,
     * since contentLayout is null until onCreate runs.
     */
    public void setContent(View inChildView) {
        contentLayout.removeAllViews();
        contentLayout.addView(inChildView);
    }

    @Override
    public void show() {
        super.show();
    }

    public void setActionListener(ContentActionListener listener) {
        this.actionListener = listener;
    }
}
