/*
 * Shows a savings goal screen: a current amount that starts at 50, drawn against a goal that
 * starts at 100, with a horizontal progress bar and a remark giving the amount still missing. The
 * first draw runs one second after initView through a Handler. The goal dialog parses the typed
 * number, replaces the goal and redraws through the same loadView. The other buttons open the add
 * and history screens.
 */
package com.wallet.app.mywallet.main.credit;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.widget.SaveMoneyHoriztalProgressBar;

import app.dialog.TripleButtonDialog;

import app.util.ToastUtil;

public class DepositActivity extends BaseMvpActivity<Object> {

    private TextView tvProgress, tvRemark, tvMoney, tvGoal;
    private View btBack, btAdd, btUpdate;
    private TextView title, btRecord;

    private SaveMoneyHoriztalProgressBar vProgressBar;
    /**
     * mMax is the goal and mProgress the saved amount; mDiff is recomputed from them on every
     * loadView call.
     */
    private int mMax = 100;
    private int mProgress = 50;
    private int mDiff = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_deposit;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initView() {
        super.initView();
        btBack = findViewById(R.id.backspace_btn);
        title = findViewById(R.id.title);
        title.setText("记录存款");
        btRecord = findViewById(R.id.title_right);
        btRecord.setText("历史存款");
        btAdd = findViewById(R.id.bt_add);
        btUpdate = findViewById(R.id.bt_update);

        tvProgress = findViewById(R.id.tv_progress);
        tvRemark = findViewById(R.id.tv_remark);
        tvMoney = findViewById(R.id.tv_money);
        tvGoal = findViewById(R.id.tv_goal);
        vProgressBar = findViewById(R.id.progress);

        // The Handler is created on the UI thread, so loadView runs there after the 1000 ms delay.
        new Handler().postDelayed(() -> loadView(), 1000);
    }

    @Override
    protected void initEvent() {
        btBack.setOnClickListener(v -> finish());
        btAdd.setOnClickListener(v -> startActivity(new Intent(mContext, DeposittAddActivity.class)));
        btUpdate.setOnClickListener(v -> {
            initDialog();
        });
        btRecord.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, DeposittHistoryActivity.class);
            startActivity(intent);
        });
    }

    @Override
    protected void backMethod() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showError(String error) {

    }

    private void initDialog() {
        TripleButtonDialog dialog = new TripleButtonDialog(mContext);
        dialog.setTitle("2020存款目标");
        dialog.show();
        dialog.setButtons("取消", "确认");

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_deposit_set_goal_dialog, null);
        EditText inputView = view.findViewById(R.id.edit);
        dialog.setContent(view);

        dialog.setActionListener(new TripleButtonDialog.TripleActionListener() {
            @Override
            public void onYes() {

            }

            @Override
            public void onNo() {
                try {
                    // Non-numeric or empty input throws, which is caught; a toast is shown and
                    // mMax is left unchanged. For example, typing "200" sets mMax to 200 and
                    // redraws.
                    mMax = Integer.valueOf(inputView.getText().toString());
                    loadView();
                } catch (Exception e) {
                    ToastUtil.showShort(mContext, "只能输入数字哦~");
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void loadView() {
        tvMoney.setText(mProgress + "");
        tvGoal.setText(mMax + "");
        tvProgress.setText(mProgress + "");

        vProgressBar.setProgress(mProgress, mMax);

        // The remark appears only while the goal exceeds the saved amount; for example, goal 200
        // with 50 saved shows 150, and any goal of 50 or less hides it.
        mDiff = mMax - mProgress;

        if (mDiff > 0) {
            tvRemark.setText("离目标还差" + mDiff + "元哦，再接再厉，票子多多，千万小心被别人骗走辛苦的酬劳哦！！！");
            tvRemark.setVisibility(View.VISIBLE);
        } else {
            tvRemark.setVisibility(View.GONE);
        }
    }

}
