/*
 * Displays a title, a message and an optional remark with either one button or a yes/no pair, and
 * reports presses through RightBlueActionListener. The setters store title and message, and
 * onCreate copies them into the views once, so they must be set before the dialog is first shown.
 * setButtons, in contrast, works directly on the views and needs them to exist. Every press
 * dismisses the dialog before the listener, if any, is called, and touches outside the dialog do
 * not close it.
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

/**
 * Same layout as TripleButtonDialog, with title, message, remark and one button or a pair. Yes
 * reports onYes, no reports onNo, the single button onCancel.
 */
public class RightBlueTitleTipDialog extends Dialog {

    private TextView titleView;
    private TextView messageView;
    private Button yesButton;
    private Button noButton;
    private Button cancelButton;
    private LinearLayout singleButtonLayout;
    private LinearLayout dualButtonLayout;
    private TextView remarkView;
    private String messageText = "";
    private String yesText = "";
    private String noText = "";
    private String cancelText = "";
    /**
     * Unlike the other texts, this starts as null. TextUtils.isEmpty treats null and empty alike,
     * so either one hides the remark view.
     */
    private String remarkText;
    private String titleText = "";
    private RightBlueActionListener actionListener;

    /**
     * Each callback has an empty default body, so a listener can implement only the presses it
     * cares about; the others do nothing.
     */
    public interface RightBlueActionListener {
        default void onYes() {
        }

        default void onNo() {
        }

        default void onCancel() {
        }
    }

    public RightBlueTitleTipDialog(Context context) {
        super(context, R.style.zxx_dialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxx_dialog_title_tip_right_blue);
        setCanceledOnTouchOutside(false);
        // Views are looked up first because initTexts and initClick write to them and attach
        // handlers to them.
        initViews();
        initTexts();
        initClick();
    }


    /**
     * Requires onCreate to have run. With setButtons("A", "B"), A labels the yes button, whose
     * click reports onYes, and B labels the no button, whose click reports onNo.
     */
    public void setButtons(String... strings) {
        // A null or empty argument, or a single label, shows the single button, labelled with the
        // built-in default or with that label. Labels after the second are ignored.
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
        // Only non-empty strings replace the layout's own texts, so fields left unset keep
        // whatever the layout defines.
        if (!TextUtils.isEmpty(titleText)){
            titleView.setText(titleText);
        }
        if (!TextUtils.isEmpty(messageText)){
            messageView.setText(messageText);
        }
        if (!TextUtils.isEmpty(yesText)){
            yesButton.setText(yesText);
        }
        if (!TextUtils.isEmpty(noText)){
            noButton.setText(noText);
        }
        if (!TextUtils.isEmpty(cancelText)){
            cancelButton.setText(cancelText);
        }
        // The remark row is shown only when there is remark text and is set to GONE otherwise.
        if (!TextUtils.isEmpty(remarkText)){
            remarkView.setText(remarkText);
            remarkView.setVisibility(View.VISIBLE);
        }else{
            remarkView.setVisibility(View.GONE);
        }
    }

    private void initClick() {
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss happens even when no listener is set, so a press on any of the three
                // buttons always closes the dialog.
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
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_msg);
        remarkView = findViewById(R.id.tv_remark);
        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);
        cancelButton = findViewById(R.id.cancel);

        singleButtonLayout = findViewById(R.id.ll_cancel);
        dualButtonLayout = findViewById(R.id.ll_select);
    }

    /**
     * Returns null before onCreate. After creation, callers can change the message through this
     * view directly, because setMessage's value is read only in onCreate.
     */
    public TextView getMessageView() {
        return messageView;
    }

    public void setActionListener(RightBlueActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) rather than overriding it. A call with a
     * String-typed argument lands here and is only stored for onCreate, while a CharSequence-typed
     * argument reaches the platform method.
     */
    public void setTitle(String text) {
        this.titleText = text;
    }

    public void setMessage(String text) {
        this.messageText = text;
    }


}
