/*
 * Shows a title, a secondary title and an optional message, and its one button closes the dialog.
 * The setters and updateMessageForScore only store strings. refreshViews copies them into the
 * views once, during onCreate, so they must be called before the dialog is first created. An empty
 * message hides the message view, while empty titles leave the layout's text.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wallet.app.mywallet.R;

public class SubsidyTipDialog extends Dialog {

    private String titleText = "";
    private String msgText = "";
    private String tqTitleText = "";

    private Button btnYes;
    private TextView tvTitle, tvMsg, tvTqTitle;


    public SubsidyTipDialog(@NonNull Context context) {
        super(context, R.style.zxx_dialog);
    }

    private void refreshViews() {
        if (!TextUtils.isEmpty(titleText))
            tvTitle.setText(titleText);

        if (!TextUtils.isEmpty(tqTitleText))
            tvTqTitle.setText(tqTitleText);

        if (!TextUtils.isEmpty(msgText)) {
            tvMsg.setText(msgText);
            tvMsg.setVisibility(View.VISIBLE);
        } else {
            tvMsg.setVisibility(View.GONE);
        }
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
        tvTitle = findViewById(R.id.tv_title);
        tvMsg = findViewById(R.id.tv_msg);
        tvTqTitle = findViewById(R.id.tv_tq_title);
    }

    public void updateMessageForScore(int score) {
        // A score of 700 or above gets a fixed message, and a score below 300 gets a message that
        // includes the score. A score from 300 to 699 gets an empty message, which hides the
        // message view. For example, 250 puts 250 into the text and 500 hides the view.
        if (score >= 700) {
            msgText = "宝宝，您当前薪薪分已达700分，已开启特权每日多领10元哦";
        } else if (score < 300) {
            msgText = "宝宝，您当前薪薪分" + score + "分，薪薪分影响到预支金额，领周薪次数越多薪薪分越高";
        } else {
            msgText = "";
        }
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setTqTitle(String tqTitle) {
        this.tqTitleText = tqTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxx_dialog_subsidy_tip);
        setCanceledOnTouchOutside(false);
        findViews();
        refreshViews();
        bindListeners();
    }
}
