/*
 * Shows one day's clock-in and clock-out record, chooses which buttons to offer, and forwards
 * button taps to a RecordActionListener. onCreate finds the views and binds the click handlers, so
 * bindRecord, which writes into those views, must be called after the dialog has been created.
 * bindRecord stores the record so that a tap on the fee label can hand the same record back
 * through onFeeClick. The confirm button and both cancel buttons only report to the listener; none
 * of them dismisses the dialog here.
 */
package app.dialog;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.calendar.model.ReturnFeeDateBean;
import app.util.DateUtil;
import com.wallet.app.mywallet.R;

public class ClockRecordDialog extends Dialog {

    private LinearLayout layoutSelect, layoutCancel;
    private ReturnFeeDateBean record;

    private RecordActionListener listener;
    private Button btnYes, btnNo, btnCancel;
    private View icOk, icErr;
    private TextView tvClockIn, tvClockOut, tvClockInTime, tvClockOutTime, tvMessage, tvFanfei;
    private TextView tvDate;
    private TextView tvSubsidyTitle, tvSubsidyAmt, tvTip;


    public ClockRecordDialog(@NonNull Context context) {
        super(context, R.style.zxx_dialog);
    }


    private void initExtras() {

    }

    /**
     * Builds a two-second attention animation. The view shrinks to 0.9 scale, then grows to 1.1
     * and holds there while its rotation swings between -10 and 10 degrees. All three properties
     * return to rest, scale 1 and rotation 0, at the final keyframe. Keyframe fractions are of the
     * whole duration, so fraction 0.1 falls 200 ms in.
     */
    private ObjectAnimator createShakeAnimator(View view) {
        PropertyValuesHolder holder1 = PropertyValuesHolder.
                ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0.0f, 1.0f), Keyframe.ofFloat(0.1f, 0.9F), Keyframe.ofFloat(0.2f, 0.9F),
                        Keyframe.ofFloat(0.3f, 1.1F), Keyframe.ofFloat(0.4f, 1.1F), Keyframe.ofFloat(0.5f, 1.1F), Keyframe.ofFloat(0.6f, 1.1F), Keyframe.ofFloat(0.7f, 1.1F),
                        Keyframe.ofFloat(0.8f, 1.1F), Keyframe.ofFloat(0.9f, 1.1F), Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder holder2 = PropertyValuesHolder.
                ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0.0f, 1.0f), Keyframe.ofFloat(0.1f, 0.9F), Keyframe.ofFloat(0.2f, 0.9F),
                        Keyframe.ofFloat(0.3f, 1.1F), Keyframe.ofFloat(0.4f, 1.1F), Keyframe.ofFloat(0.5f, 1.1F), Keyframe.ofFloat(0.6f, 1.1F), Keyframe.ofFloat(0.7f, 1.1F),
                        Keyframe.ofFloat(0.8f, 1.1F), Keyframe.ofFloat(0.9f, 1.1F), Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder holder3 = PropertyValuesHolder.
                ofKeyframe(View.ROTATION, Keyframe.ofFloat(0f, 0F), Keyframe.ofFloat(0.1f, -10f), Keyframe.ofFloat(0.2f, -10f), Keyframe.ofFloat(0.3f, 10f),
                        Keyframe.ofFloat(0.4f, -10f), Keyframe.ofFloat(0.5f, 10F), Keyframe.ofFloat(0.6f, -10f),
                        Keyframe.ofFloat(0.7f, 10f), Keyframe.ofFloat(0.8f, -10f), Keyframe.ofFloat(0.9f, 10f), Keyframe.ofFloat(1.0f, 0f));
        return ObjectAnimator.ofPropertyValuesHolder(view, holder1, holder2, holder3).setDuration(2000);
    }

    private void bindListeners() {
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        tvFanfei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFeeClick(record);
                }
            }
        });
    }

    private void findViews() {
        tvDate = findViewById(R.id.tv_dt);
        btnYes = findViewById(R.id.yes);
        btnNo = findViewById(R.id.no);
        btnCancel = findViewById(R.id.cancel);
        layoutCancel = findViewById(R.id.ll_cancel);
        layoutSelect = findViewById(R.id.ll_select);
        icErr = findViewById(R.id.ic_err);
        icOk = findViewById(R.id.ic_ok);

        tvClockIn = findViewById(R.id.tv_clock_in);
        tvClockOut = findViewById(R.id.tv_clock_out);
        tvClockInTime = findViewById(R.id.tv_clock_in_tm);
        tvClockOutTime = findViewById(R.id.tv_clock_out_tm);
        tvMessage = findViewById(R.id.tv_message);
        tvFanfei = findViewById(R.id.tv_fanfei);
        tvSubsidyTitle = findViewById(R.id.tv_subsidy_title);
        tvSubsidyAmt = findViewById(R.id.tv_subsidy_amt);
        tvTip = findViewById(R.id.tv_tip);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        tvFanfei.clearAnimation();
    }

    /**
     * Each branch sets visibility in both directions because the same dialog can be bound again to
     * a different record. The subsidy block is the exception: when the difference is zero or
     * below, those views keep whatever state the last bind left.
     */
    public void bindRecord(ReturnFeeDateBean record, int mode) {
        this.record = record;
        // Statuses 0 and 6 show the ok icon and one message colour. Every other status shows the
        // error icon and the other colour.
        if (record.getStatus() == 0 || record.getStatus() == 6) {
            icOk.setVisibility(View.VISIBLE);
            icErr.setVisibility(View.GONE);
            tvMessage.setTextColor(Color.parseColor("#3ABB1D"));
        } else {
            icOk.setVisibility(View.GONE);
            icErr.setVisibility(View.VISIBLE);
            tvMessage.setTextColor(Color.parseColor("#F44336"));
        }

        if (!TextUtils.isEmpty(record.getMessage())) {
            tvMessage.setText(record.getMessage());
            tvDate.setVisibility(View.GONE);
        } else {
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText(DateUtil.formatDay(record.getDate().getTime()));
            tvMessage.setText("亲, 您还没打上/下班卡");
            icOk.setVisibility(View.GONE);
            icErr.setVisibility(View.VISIBLE);
            tvMessage.setTextColor(Color.parseColor("#F44336"));
        }
        if (!TextUtils.isEmpty(record.getClockInTime())) {
            tvClockIn.setText("已打卡");
            // substring(5) drops the first five characters of the time string, so a non-empty
            // value shorter than five characters throws StringIndexOutOfBoundsException.
            tvClockInTime.setText(record.getClockInTime().substring(5));
            tvClockInTime.setVisibility(View.VISIBLE);
        } else {
            tvClockIn.setText("无打卡记录");
            tvClockInTime.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(record.getClockOutTime())) {
            tvClockOut.setText("已打卡");
            tvClockOutTime.setText(record.getClockOutTime().substring(5));
            tvClockOutTime.setVisibility(View.VISIBLE);
        } else {
            tvClockOut.setText("无打卡记录");
            tvClockOutTime.setVisibility(View.INVISIBLE);
        }
        // Only the values 1 and 2 show the fee label, and showing it starts a new shake animation
        // on every bind.
        if (record.getRedOrBlack() == 1 || record.getRedOrBlack() == 2) {
            tvFanfei.setVisibility(View.VISIBLE);
            createShakeAnimator(tvFanfei).start();
        } else {
            tvFanfei.setVisibility(View.INVISIBLE);
        }

        // Mode 1 always offers the two-button layout. In any other mode the two-button layout is
        // kept for status 3 or 5 and for records without a message. A record with a message and
        // another status gets only the cancel layout. For example, mode 2 with status 4 and a
        // non-empty message shows the cancel layout.
        if (mode == 1) {
            layoutSelect.setVisibility(View.VISIBLE);
            layoutCancel.setVisibility(View.GONE);
            btnYes.setText("去打卡");
        } else {
            // Only the button label differs from mode 1; a tap still goes to the same onConfirm
            // callback.
            btnYes.setText("去补卡");
            if (record.getStatus() == 3 || record.getStatus() == 5) {
                layoutSelect.setVisibility(View.VISIBLE);
                layoutCancel.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(record.getMessage())) {
                    layoutSelect.setVisibility(View.VISIBLE);
                    layoutCancel.setVisibility(View.GONE);
                } else {
                    layoutSelect.setVisibility(View.GONE);
                    layoutCancel.setVisibility(View.VISIBLE);
                }
            }
        }

        if (record.getDifference() > 0) {
            // A zero subsidy hides the subsidy title, the amount and the tip.
            if (record.getSubsidy() == 0) {
                tvSubsidyAmt.setVisibility(View.GONE);
                tvSubsidyTitle.setVisibility(View.GONE);
                tvTip.setVisibility(View.GONE);
            } else if (record.getSubsidy() > 0) {
                tvSubsidyAmt.setVisibility(View.VISIBLE);
                tvSubsidyTitle.setVisibility(View.VISIBLE);
                tvTip.setVisibility(View.GONE);
                tvSubsidyTitle.setText("根据您的薪薪分分，今日预支：");
                tvSubsidyAmt.setText(record.getDifference() + "+" + record.getSubsidy() + "=" + (record.getDifference() + record.getSubsidy()));
            } else {
                tvSubsidyAmt.setVisibility(View.VISIBLE);
                tvSubsidyTitle.setVisibility(View.VISIBLE);
                tvTip.setVisibility(View.VISIBLE);
                tvSubsidyTitle.setText("根据您的薪薪分分，今日预支：");
                // a negative score amount already carries its own minus sign
                tvSubsidyAmt.setText("" + record.getDifference() + record.getSubsidy() + "=" + (record.getDifference() + record.getSubsidy()));
            }
        }
    }

    public void setListener(RecordActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxx_dialog_14);
        setCanceledOnTouchOutside(true);
        findViews();
        initExtras();
        bindListeners();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Callbacks for the dialog's buttons and fee label. onCancel is shared by the no button and
     * the separate cancel button.
     */
    public interface RecordActionListener {
        void onConfirm();

        void onCancel();

        void onFeeClick(ReturnFeeDateBean record);
    }
}
