/*
 * Lists the user's skill certificates and lets them delete one or add another. Every onResume
 * shows a wait dialog and asks the presenter for the list. getCertificateListSuccess builds a
 * summary of approved certificates into mCertInfo and refills mList, which the adapter shares.
 * When the list is empty, it jumps straight to CertificateActivity and closes itself. Deleting
 * goes through a confirm dialog, a successful delete reloads the list, and mCertInfo is handed to
 * CertificateActivity as its "info" extra.
 */
package com.wallet.app.mywallet.main.credit.additional;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetCertificateListRspBean;
import com.wallet.app.mywallet.utils.LogUtil;
import com.wallet.app.mywallet.utils.AnalyticsUtils;

import app.dialog.RightBlueTitleTipDialog;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的证书列表
 */
public class MyCertListActivity extends BaseMvpActivity<CertificateListPresenterContract> implements CertificateListView {
    private View btBack;
    private View btAdd;

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place and then
     * followed by notifyDataSetChanged.
     */
    private List<GetCertificateListRspBean.RecordBean> mList = new ArrayList<>();

    private RecyclerView mRecycler;
    private CertificateListAdapter mAdapter;
    /**
     * Summary text passed to CertificateActivity. It is empty when no certificate has audit status
     * 2, which makes that screen show its placeholder.
     */
    private String mCertInfo = "";

    @Override
    protected void initInject() {
        mPresenter = new CertificatePresenter();
    }


    @Override
    protected void initView() {
        btBack = findViewById(R.id.backspace_btn);
        btAdd = findViewById(R.id.bt_add);
        mRecycler = findViewById(R.id.recycler_view);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CertificateListAdapter(mContext, mList);
        mRecycler.setAdapter(mAdapter);
        // RESULT_OK is set up front, so a caller waiting for a result gets OK whenever this screen
        // closes.
        setResult(RESULT_OK);

        AnalyticsUtils.trackEvent("XXF-06-C");
    }

    @Override
    protected void backMethod() {

    }

    @Override
    protected void initEvent() {
        btBack.setOnClickListener(v -> finish());
        btAdd.setOnClickListener(v -> {
            goAddCertificate();
        });
        mAdapter.setOnDeleteListener(position -> {
            LogUtil.logWarning("Credit_Promote_Certificate_Skill_Delete");
            showDeleteDialog(position);
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_credit_certificate_mycert;
    }

    @Override
    protected void onResume() {
        super.onResume();
        showWaitDialog();
        // Runs on every resume, including the return from CertificateActivity, so a new upload
        // shows up in the list.
        mPresenter.loadCertificateList();
    }

    @Override
    public void getCertificateListSuccess(GetCertificateListRspBean rspBody) {
        hideWaitDialog();

        if (rspBody != null && rspBody.getRecordList() != null) {
            StringBuffer sb = new StringBuffer();
            int cnt = 0;//状态为2的证书数量
            // Only status-2 records are counted. Each name is appended with a leading 、 that
            // substring(1) later drops. For approved certificates A and B, sb is 、A、B and the text
            // becomes 已有证书：2张（A、B）. Approved records without a name only raise the count.
            for (GetCertificateListRspBean.RecordBean bean : rspBody.getRecordList()) {
                if (bean.getAuditSts() == 2) {
                    cnt++;
                    if (!TextUtils.isEmpty(bean.getSkillsCertificateName())) {
                        sb.append("、" + bean.getSkillsCertificateName());
                    }
                }
            }
            if (cnt > 0) {
                if (sb.toString().length() > 0) {
                    mCertInfo = String.format("已有证书：%d张（%s）", cnt, sb.toString().substring(1));
                } else {
                    mCertInfo = String.format("已有证书：%d张", cnt);
                }
            } else {
                mCertInfo = "";
            }
            // An empty list opens the add screen and finishes this one. mCertInfo is empty in that
            // case, and mList is still refilled with nothing afterwards.
            if (rspBody.getRecordList().size() == 0) {
                goAddCertificate();
                finish();
            }
            mList.clear();
            mList.addAll(rspBody.getRecordList());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getCertificateListFailed(String message) {
        hideWaitDialog();
        ToastUtil.showShort(mContext, "请检查手机网络稍候重试");
    }

    @Override
    public void showError(String messageError) {
    }

    private void showDeleteDialog(int position) {
        final RightBlueTitleTipDialog dialog = new RightBlueTitleTipDialog(mContext);
        dialog.setTitle("操作确认");
        // Status 1 gets an under-review notice with a single close button. Any other status gets a
        // two-button delete prompt.
        dialog.setMessage(mList.get(position).getAuditSts() == 1
                ? "宝宝，你的证书正在审核中哦" : "宝宝，你确定删除证书吗？");
        dialog.show();
        if (mList.get(position).getAuditSts() == 1) {
            dialog.setButtons("关闭");
            LogUtil.logWarning("Credit_Promote_Certificate_Popup_Closed");
        } else {
            dialog.setButtons("否", "是");
            LogUtil.logWarning("Credit_Promote_Certificate_Popup_Delete");
        }
        dialog.setActionListener(new RightBlueTitleTipDialog.RightBlueActionListener() {
            @Override
            public void onNo() {
                showWaitDialog();
                // The record id is read from mList when the button is pressed. onYes only logs and
                // sends nothing.
                mPresenter.deleteCertificate(mList.get(position).getCreditUserSkillsCertificateId());
                LogUtil.logWarning("Credit_Promote_Certificate_Popup_Done");
            }

            @Override
            public void onYes() {
                LogUtil.logWarning("Credit_Promote_Certificate_Popup_Quit");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void deleteCertificateSuccess() {
        ToastUtil.showShort(mContext, "删除成功");
        // The wait dialog from the delete stays up here. The reload ends in
        // getCertificateListSuccess or getCertificateListFailed, and both of those hide it.
        mPresenter.loadCertificateList();
    }

    @Override
    public void deleteCertificateFailed(String message) {
        hideWaitDialog();
        ToastUtil.showShort(mContext, "检查手机网络后重试");
    }

    private void goAddCertificate() {
        Intent intent = new Intent(mContext, CertificateActivity.class);
        intent.putExtra("info", mCertInfo);
        startActivity(intent);
    }
}
