/*
 * Displays a title, a message and an optional remark with one button or a yes/no pair, and reports
 * each press through TitleTipActionListener. The setters for title, message and remark only store
 * strings, and onCreate copies them into the views once, so they must be called before the first
 * show. setButtons instead changes the views directly and therefore needs a created dialog. Each
 * press dismisses the dialog and then calls the listener if one is set; touching outside does not
 * close it.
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

public class TitleTipDialog extends Dialog {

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
    private String remarkText;
    private String titleText = "";
    private TitleTipActionListener actionListener;

    /**
     * All three methods are abstract, so a listener must implement each one even when the dialog
     * shows only one button.
     */
    public interface TitleTipActionListener {
        void onYes();

        void onNo();

        void onCancel();
    }

    public TitleTipDialog(Context context) {
        super(context, R.style.zxx_dialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxx_dialog_title_tip);
        setCanceledOnTouchOutside(false);
        // The order matters: initTexts and initClick dereference the view fields that initViews
        // fills.
        initViews();
        initTexts();
        initClick();
    }


    /**
     * The label count picks the row. Null or no labels shows the single button with a built-in
     * default label, one label shows it with that text, and two or more show the yes/no pair using
     * the first two. For example, setButtons("Delete", "Keep") gives a yes button labelled Delete
     * that reports onYes and a no button labelled Keep that reports onNo.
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
        // Only non-empty strings are applied; empty fields keep the layout's text.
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
        // remarkText starts as null, so without a setRemark call the remark view is hidden.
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
                // Dismissal happens even when no listener is set, so every press closes the
                // dialog.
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

    public void setMessage(String msg) {
        this.messageText = msg;
    }

    public void setActionListener(TitleTipActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Overloads Dialog.setTitle(CharSequence): a String-typed argument is only stored for onCreate
     * and never reaches the platform title.
     */
    public void setTitle(String text) {
        this.titleText = text;
    }

    /**
     * Passing null or an empty string hides the remark row when the dialog is created.
     */
    public void setRemark(String remark) {
        this.remarkText = remark;
    }
}
