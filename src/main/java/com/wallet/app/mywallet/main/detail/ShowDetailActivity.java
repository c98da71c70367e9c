/*
 * Shows the full details of one trade record and lets the user phone a hotline. initView reads the
 * "recordId" extra set by DetailAdapter and asks ShowDetailPresenter for that record.
 * getShowDetailSuccess then fills the fields from the first entry of the response's record list.
 * Tapping the phone layout opens a confirmation dialog. Confirming leads to
 * onRequestPermissionsResult with request code 1006, called directly when CALL_PHONE is already
 * granted or through the system prompt, and that is where the dialer is opened.
 */
package com.wallet.app.mywallet.main.detail;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.dialog.RightBlueTitleTipDialog;
import app.util.ToastUtil;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetUserTradeDetailResBean;
import com.wallet.app.mywallet.utils.AnalyticsUtils;
import com.wallet.app.mywallet.utils.AppUpdater;
import com.wallet.app.mywallet.utils.DataResourceCache;

public class ShowDetailActivity extends BaseMvpActivity<ShowDetailPresenter> implements ShowDetailView {

    private View backspace;
    private TextView title;
    private TextView moneyText;
    private TextView preMoneyTime;
    private TextView name;
    private TextView factory;
    private TextView workNum;
    private TextView moneyType;
    private TextView duringTime;
    private TextView cardNum;
    private View phoneView;
    private TextView payTime;
    private TextView prePayTime;

    @Override
    protected void backMethod() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_show_detail;
    }

    @Override
    public void getShowDetailSuccess(GetUserTradeDetailResBean getUserTradeDetailResBean) {
        // A null response, a null list or an empty list leaves every field as laid out. When
        // several records come back, only the first is shown.
        if (getUserTradeDetailResBean != null && getUserTradeDetailResBean.getRecordList() != null && getUserTradeDetailResBean.getRecordList().size() > 0) {
            GetUserTradeDetailResBean.RecordListBean recordListBean = getUserTradeDetailResBean.getRecordList().get(0);
            double money = recordListBean.getAmount();
            // Divided by 100 for display, as in the list rows, e.g. 5000 becomes 50.0 before
            // formatPrice.
            double moneyShow = money / 100;
            moneyText.setText(AppUpdater.formatPrice(moneyShow));
            preMoneyTime.setText(recordListBean.getEstimateTime());
            name.setText(recordListBean.getRealName());
            factory.setText(recordListBean.getEnterpriseName());
            workNum.setText(recordListBean.getEmpolyeeNo());
            // Same type-to-label mapping as the list rows, but here the label stands alone,
            // without enterprise name or month.
            if (recordListBean.getTradeType() == 1) {
                moneyType.setText("周薪");
            } else if (recordListBean.getTradeType() == 2) {
                moneyType.setText("月薪");
            } else if (recordListBean.getTradeType() == 4) {
                moneyType.setText("剩余补贴");
            }else if (recordListBean.getTradeType() == 5) {
                moneyType.setText("补贴");
            } else if (recordListBean.getTradeType() == 6) {
                moneyType.setText("（新）会员补贴");
            } else {
                moneyType.setText("其他");
            }
            // Types 4 and 6 always show the placeholder for the settlement period. Other types
            // show it only when both dates are empty or both are the all-zero date, and otherwise
            // show "begin - end". A single empty date still prints the range with one side blank.
            if(recordListBean.getTradeType() == 4 || recordListBean.getTradeType() == 6) {
                duringTime.setText("无");
            } else{
                if( TextUtils.isEmpty(recordListBean.getSettleBeginDate()) && TextUtils.isEmpty(recordListBean.getSettleEndDate())){
                    duringTime.setText("无");
                } else if ("0000-00-00".equals(recordListBean.getSettleBeginDate()) && "0000-00-00".equals(recordListBean.getSettleEndDate())) {
                    duringTime.setText("无");
                } else {
                    duringTime.setText(recordListBean.getSettleBeginDate() + " - " + recordListBean.getSettleEndDate());
                }
            }
            // Shows six asterisks and the last four characters, e.g. 123456789 becomes ******6789.
            // A number of four characters or fewer leaves the field as laid out.
            if (recordListBean.getBankCardNo().length() > 4) {
                String lastNum = recordListBean.getBankCardNo().substring(recordListBean.getBankCardNo().length() - 4);
                cardNum.setText("******" + lastNum);
            }
            payTime.setText(recordListBean.getWithdrawTime());
            // The estimate time is reused here with a suffix appended, while payTime shows the
            // withdraw time.
            prePayTime.setText(recordListBean.getEstimateTime() + "前");
        }
    }

    @Override
    public void getShowDetailError(String error) {

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        backspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog text shows a fixed number, while the number actually dialled is
                // chosen in onRequestPermissionsResult.
                RightBlueTitleTipDialog titleTipDialog = new RightBlueTitleTipDialog(mContext);
                titleTipDialog.setTitle("确认拨打");
                titleTipDialog.setMessage("400 0000 000");
                titleTipDialog.show();
                titleTipDialog.setButtons("取消", "确认");
                titleTipDialog.setActionListener(new RightBlueTitleTipDialog.RightBlueActionListener() {
                    @Override
                    public void onNo() {
                        // 确认: dials when CALL_PHONE is granted, else asks for it (1006 dials once granted).
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            onRequestPermissionsResult(1006, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
                        } else {
                            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CALL_PHONE}, 1006);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initInject() {
        mPresenter = new ShowDetailPresenterImpl();
    }


    @Override
    protected void initView() {
        super.initView();

        // Stays 0 when the extra is missing, and the request is still sent with that id.
        int recordId = getIntent().getIntExtra("recordId", 0);


        backspace = findViewById(R.id.backspace_btn);
        title = findViewById(R.id.title);
        moneyText = findViewById(R.id.money_text);
        preMoneyTime = findViewById(R.id.pre_money_time);
        name = findViewById(R.id.name);
        factory = findViewById(R.id.factory);
        workNum = findViewById(R.id.work_num);
        moneyType = findViewById(R.id.money_type);
        duringTime = findViewById(R.id.during_time);
        cardNum = findViewById(R.id.card_num);
        phoneView = findViewById(R.id.phone_layout);
        payTime = findViewById(R.id.pay_time);
        prePayTime = findViewById(R.id.pre_pay_time);
        phoneView = findViewById(R.id.phone_layout);

        title.setText("到账明细详情");
        mPresenter.loadDetail(recordId);
        AnalyticsUtils.trackEvent("DZMX-01");
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1006) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // ACTION_DIAL opens the dialer with the number filled in, and the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The hotline comes from the cached app info, with a fixed fallback number when no
                // app info is cached.
                intent.setData(Uri.parse("tel:" + (DataResourceCache.getInstance().getAppInfo() != null ? DataResourceCache.getInstance().getAppInfo().getHotLine() : "4000000000")));
                startActivity(intent);
            } else {
                // A denial, or an empty result from a cancelled prompt, only shows a toast.
                ToastUtil.showShort(mContext, getString(com.wallet.app.mywallet.R.string.please_open_phone_permission));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public void showError(String mgs) {

    }
}
