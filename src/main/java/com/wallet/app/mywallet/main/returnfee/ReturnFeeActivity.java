/*
 * Shows the return-fee detail entries for one date and lets the user apply for each entry, call
 * customer service, or go add a bank card. Loading takes two steps. initView reads the
 * ReturnFeeDateBean from the "bean" extra and asks for the server time. getServTimeSuccess stores
 * that time and requests the details for the date's records. getReturnFeeDetailListSuccess then
 * fills the list and sets whether applying is allowed. A successful apply reloads the details with
 * the same record list. The wait dialog opened in initView stays up across the chain until a
 * result or error callback hides it.
 */
package com.wallet.app.mywallet.main.returnfee;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.reqmodle.GetReturnFeeDetailReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetRetrunFeeListResBean;
import com.wallet.app.mywallet.entity.resmodle.GetReturnFeeDetailRseBean;
import com.wallet.app.mywallet.entity.resmodle.ReturnFeeApplyResBean;
import com.wallet.app.mywallet.main.bank.AddBankActivity;
import com.wallet.app.mywallet.utils.DataResourceCache;
import com.wallet.app.mywallet.utils.LogUtil;

import app.dialog.CallDialog;
import app.dialog.UploadPromptDialog;

import java.util.ArrayList;
import java.util.List;

import app.calendar.model.ReturnFeeDateBean;
import androidx.core.content.ContextCompat;
import app.util.DeviceUtil;
import app.util.ToastUtil;

public class ReturnFeeActivity extends BaseMvpActivity<ReturnFeeDetailPresenter> implements ReturnFeeDetailView {
    private View backspaceBtn;
    private View defaultView;
    private TextView title;
    private RecyclerView recyclerView;
    private List<GetRetrunFeeListResBean.RecordsBean> ffReqList = new ArrayList<>();
    private List<GetReturnFeeDetailRseBean.RecordsBean> data = new ArrayList<>();
    private ReturnFeeDetailAdapter adapter;
    private ReturnFeeDateBean dateBean;
    private long tdTm = 0L;//用于比较可领取时间
    /**
     * Set in getServTimeSuccess before any detail request is sent, so the comparison with tdTm
     * never sees the initial 0.
     */
    private long servTime = 0L;

    @Override
    protected void backMethod() {

    }

    /**
     * Prompts for a missing bank card; confirming dismisses the prompt and opens AddBankActivity.
     * It is used both at startup and when an apply response has isSkip equal to 1.
     */
    private void initDialog() {
        UploadPromptDialog uploadPromptDialog = new UploadPromptDialog(mContext);
        uploadPromptDialog.setMessage(getString(R.string.have_no_bank_card));
        uploadPromptDialog.setFloatingWindowVisible(true);
        uploadPromptDialog.show();
        uploadPromptDialog.setUploadListener(() -> {
            uploadPromptDialog.dismiss();
            Intent intent = new Intent(mContext, AddBankActivity.class);
            startActivity(intent);
        });
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        backspaceBtn.setOnClickListener(view -> finish());

        // adapter and backspaceBtn are assigned in initView, which must have run before this. When
        // the adapter allows applying, the wait dialog is shown and both ids are sent; otherwise
        // only a toast is shown.
        adapter.setApplyListener(new ReturnFeeDetailAdapter.ApplyClickListener() {
            @Override
            public void onApply(GetReturnFeeDetailRseBean.RecordsBean bean, boolean canApply) {
                if (canApply) {
                    showWaitDialog();
                    mPresenter.applyReturnFee(bean.getNameListId(), bean.getRcrtOrderReturnFeeId());
                    LogUtil.logWarning("ReturnFee_ProperClick");
                } else {
                    ToastUtil.showShort(mContext, "还未到返费领取日期哦~");
                    LogUtil.logWarning("ReturnFee_PreClick");
                }
            }

            @Override
            public void onTelClick() {
                LogUtil.logWarning("ReturnFee_ServiceTel");

                final String phoneNumber = "4001234567";
                CallDialog callDialog = new CallDialog(mContext);
                callDialog.show();
                callDialog.setPhoneNumber(phoneNumber);
                callDialog.setCallListener(new CallDialog.CallListener() {
                    @Override
                    public void onCall(String phoneNumber) {
                        dialServiceTel(callDialog, phoneNumber);
                    }
                });
                callDialog.setCancelListener(new CallDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        callDialog.dismiss();
                    }
                });
            }

            private void dialServiceTel(CallDialog callDialog, String phoneNumber) {
                callDialog.dismiss();
                // The dial intent is sent only when CALL_PHONE is already granted; otherwise an
                // explanation is shown and the permission is requested with request code 1006.
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
                if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phoneNumber);
                    intent.setData(data);
                    startActivity(intent);
                    LogUtil.logWarning("ReturnFee_ServiceTel_Dial");
                } else {
                    showPermissionDialogTips("拨打电话权限使用说明：", "用于" + "唤起拨号盘，拨打客服或相关工作人员电话");
                    ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CALL_PHONE}, 1006);
                }
            }
        });
    }

    @Override
    protected void initInject() {
        mPresenter = new ReturnFeeDetailPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_returnfee;
    }

    @Override
    protected void initView() {
        super.initView();
        // The OK result is set at creation rather than after an action, so it does not depend on
        // whether any apply was made.
        setResult(RESULT_OK);
        backspaceBtn = findViewById(R.id.backspace_btn);
        defaultView = findViewById(R.id.zxx_defalt_layout);
        recyclerView = this.findViewById(R.id.recycler_view);
        title = this.findViewById(R.id.title);
        title.setText(R.string.return_fee);

        dateBean = (ReturnFeeDateBean) getIntent().getSerializableExtra("bean");
        // tdTm is the date in epoch milliseconds; the "bean" extra must be present, since dateBean
        // is used right away.
        tdTm = dateBean.getDate().getTime();

        // ffReqList keeps this date's records and is reused for every detail request, including
        // the reload after an apply.
        ffReqList.addAll(dateBean.getRecords());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ReturnFeeDetailAdapter(mContext, data, tdTm, false);
        recyclerView.setAdapter(adapter);

        // Only the server-time request is sent here; the detail request follows from its success
        // callback.
        mPresenter.queryServerTime();
        showWaitDialog();

        LogUtil.logWarning("ReturnFee_Entry");

        // 没有绑定银行卡时提示去添加
        if (DataResourceCache.getInstance().getCurrentJobInfo() != null
                && DataResourceCache.getInstance().getCurrentJobInfo().getBankCardCount() == 0) {
            initDialog();
        }
    }

    @Override
    public void getReturnFeeDetailListSuccess(GetReturnFeeDetailRseBean resBean) {
        hideWaitDialog();
        // A null bean, a null list or an empty list all show the placeholder, and the earlier data
        // is left in place.
        if (resBean == null || resBean.getRecordList() == null || resBean.getRecordList().size() == 0) {
            defaultView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }

        data.clear();
        data.addAll(resBean.getRecordList());
        recyclerView.setVisibility(View.VISIBLE);
        defaultView.setVisibility(View.GONE);

        // Applying is allowed only when the server time is strictly after the entry date, so equal
        // values such as 1000 and 1000 give false. The flag is set on the adapter as a whole, not
        // per entry.
        if (servTime > tdTm) {
            adapter.setCanApply(true);
        } else {
            adapter.setCanApply(false);
        }
    }


    @Override
    public void applySuccess(ReturnFeeApplyResBean response) {
        // isSkip equal to 1 leads to the bank-card prompt and ends the wait there. Any other
        // value, or a null response, counts as submitted and triggers a reload whose callback
        // hides the wait dialog.
        if (response != null && response.getIsSkip() == 1) {
            hideWaitDialog();
            initDialog();
        } else {
            ToastUtil.showShort(mContext, "返费申请已提交");
            mPresenter.queryReturnFeeDetail(new GetReturnFeeDetailReqBean(ffReqList));
        }
    }

    @Override
    public void applyError() {
        hideWaitDialog();
        ToastUtil.showShort(mContext, "返费申请失败，请检查网络后重试");
    }

    @Override
    public void error(String msg) {
        hideWaitDialog();
        // Online errors keep the current list; only when offline does the placeholder replace it.
        if (!DeviceUtil.isNetworkAvailable()) {
            defaultView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void getServTimeSuccess(long servTime) {
        this.servTime = servTime;
        mPresenter.queryReturnFeeDetail(new GetReturnFeeDetailReqBean(ffReqList));
    }


    @Override
    public void getServTimeError() {
        hideWaitDialog();
        ToastUtil.showShort(mContext, "获取服务器时间失败");
        // Same offline rule as error, and the toast is shown in either case.
        if (!DeviceUtil.isNetworkAvailable()) {
            defaultView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
