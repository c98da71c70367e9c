/*
 * Shows a title, an optional message and an optional caller-supplied view, with either one neutral
 * button or a positive/negative pair, and reports presses through TripleActionListener. The
 * setters store title and message, which are applied once in onCreate. setButtons and setContent
 * act directly on views, so they need the dialog to be created first. Each press dismisses the
 * dialog before the listener, if set, is called, and touching outside does not close it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wallet.app.mywallet.R;

public class TripleButtonDialog extends Dialog {

    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;
    private Button negativeButton;
    private Button neutralButton;
    private LinearLayout contentLayout;
    private LinearLayout singleButtonLayout;
    private LinearLayout dualButtonLayout;
    private Context context;
    private String messageText = "";
    private String positiveText = "";
    private String negativeText = "";
    private String neutralText = "";
    private String titleText = "";
    private TripleActionListener actionListener;

    public interface TripleActionListener {
        void onYes();

        void onNo();

        void onCancel();
    }

    public TripleButtonDialog(Context context) {
        super(context, R.style.zxx_dialog);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxx_dialog_title_tip_right_blue);
        setCanceledOnTouchOutside(false);
        // Views must be found before initTexts and initClick run, since both dereference the view
        // fields.
        initViews();
        initTexts();
        initClick();
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * With null or no labels, the neutral button alone is shown with a built-in default label, and
     * one label shows it with that text. Two or more labels show the pair using the first two, so
     * setButtons("Yes", "No") gives a positive button "Yes" that reports onYes and a negative
     * button "No" that reports onNo.
     */
    public void setButtons(String... strings) {
        if (strings == null || strings.length == 0) {
            dualButtonLayout.setVisibility(View.GONE);
            singleButtonLayout.setVisibility(View.VISIBLE);
            neutralButton.setText("我知道了");
        } else if (strings.length == 1) {
            dualButtonLayout.setVisibility(View.GONE);
            singleButtonLayout.setVisibility(View.VISIBLE);
            neutralButton.setText(strings[0]);
        } else {
            dualButtonLayout.setVisibility(View.VISIBLE);
            singleButtonLayout.setVisibility(View.GONE);
            positiveButton.setText(strings[0]);
            negativeButton.setText(strings[1]);
        }
    }


    private void initTexts() {
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
        // Unlike the title, the message view is hidden entirely when no message was set, so an
        // empty message leaves no blank row.
        if (!TextUtils.isEmpty(messageText)) {
            messageView.setText(messageText);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        }
        if (!TextUtils.isEmpty(neutralText)) {
            neutralButton.setText(neutralText);
        }
    }

    private void initClick() {
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes on every press, with or without a listener. Neutral maps to
                // onCancel, positive to onYes and negative to onNo.
                dismiss();
                if (actionListener != null) {
                    actionListener.onYes();
                }
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (actionListener != null) {
                    actionListener.onNo();
                }
            }
        });

        neutralButton.setOnClickListener(new View.OnClickListener() {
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
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_msg);
        positiveButton = findViewById(R.id.yes);
        negativeButton = findViewById(R.id.no);
        neutralButton = findViewById(R.id.cancel);
        contentLayout = findViewById(R.id.content_layout);

        singleButtonLayout = findViewById(R.id.ll_cancel);
        dualButtonLayout = findViewById(R.id.ll_select);
    }

    /**
     * Appends without removing earlier children, so two calls leave both views in the container.
     * Requires a created dialog, since contentLayout is null before onCreate.
     */
    public void setContent(View inChildView) {
        contentLayout.setVisibility(View.VISIBLE);
        contentLayout.addView(inChildView);
    }

    public void setMessage(String msg) {
        this.messageText = msg;
    }

    @Override
    public void show() {
        super.show();
    }

    public void setActionListener(TripleActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Overloads Dialog.setTitle(CharSequence): a String-typed argument is only stored here and
     * applied in onCreate, while a CharSequence-typed one reaches the platform method.
     */
    public void setTitle(String text) {
        this.titleText = text;
    }
}
