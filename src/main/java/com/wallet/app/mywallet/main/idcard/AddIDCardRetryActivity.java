/*
 * Lets the user take a new ID card photo for the current job record and resubmit it. The screen
 * first renders the cached job info, then reloads it through IdCardRetryPresenter. Each reply
 * redraws the status badge, the controls and the image, and refreshes the cache. A photo's path is
 * kept in mPath until it is sent. Submitting requests one upload slot, sends the file there, posts
 * the returned object to the ID card endpoint and reloads the job info. While mPath is non-empty,
 * the stored image is not loaded and leaving asks for confirmation.
 */
package com.wallet.app.mywallet.main.idcard;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.camera.camera.CameraActivity;
import com.wallet.app.mywallet.entity.reqmodle.GetOssFileUrlReq;
import com.wallet.app.mywallet.entity.reqmodle.GetOssFileUrlReqItem;
import com.wallet.app.mywallet.entity.resmodle.GetCurrentJobInfoResBean;
import com.wallet.app.mywallet.entity.resmodle.GetOssFileUrlRsp;
import com.wallet.app.mywallet.entity.resmodle.GetOssFileUrlRspItem;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRspItem;
import com.wallet.app.mywallet.utils.AnalyticsUtils;
import com.wallet.app.mywallet.utils.DataResourceCache;

import app.dialog.DeleteConfirmDialog;
import app.util.ToastUtil;

import image.ImageLoader;

import upload.AliyunUploader;
import upload.UploadCallback;
import upload.UploadFileInfo;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class AddIDCardRetryActivity extends BaseMvpActivity<IdCardRetryPresenter> implements IdCardRetryView {
    private View backspaceBtn;

    /**
     * Built on the first back press made while a photo is pending, then reused for later ones.
     */
    private DeleteConfirmDialog exitConfirmDialog;
    private ImageView ivIdCard;
    private ImageView ivAuditSts;
    private View layoutAdd;
    private View btAdd;
    private View btSubmit;

    private View layoutInfo;
    private TextView tvName;
    private TextView tvIdCardNum;

    /**
     * Local path of a photo that has been taken but not submitted; null or empty means nothing is
     * pending. It is cleared after a successful submit.
     */
    private String mPath;

    /**
     * Job info that drives the layout. It may be null, and then initIdLayout leaves the views as
     * inflated.
     */
    private GetCurrentJobInfoResBean bean;


    @Override
    protected void initInject() {
        mPresenter = new IdCardRetryPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_id_card_retry;
    }

    @Override
    protected void initView() {
        super.initView();
        backspaceBtn = findViewById(R.id.backspace_btn);
        TextView title = findViewById(R.id.title);
        title.setText("身份证");

        ivIdCard = findViewById(R.id.iv_id_card);
        ivAuditSts = findViewById(R.id.iv_audit_sts);
        layoutAdd = findViewById(R.id.layout_add);
        btAdd = findViewById(R.id.bt_add);
        btSubmit = findViewById(R.id.bt_submit);


        layoutInfo = findViewById(R.id.layout_info);
        tvName = findViewById(R.id.tv_name);
        tvIdCardNum = findViewById(R.id.tv_id_card_num);

        // The cached copy renders at once; the network reload below replaces it when it returns.
        bean = DataResourceCache.getInstance().getCurrentJobInfo();
        initIdLayout();

        // The reply arrives at getCurrentJobInfoSuccess, or at getCurrentJobInfoError, which
        // closes the screen.
        mPresenter.loadCurrentJobInfo();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        backspaceBtn.setOnClickListener(v -> {
            handleBack();
        });


        // Both the add area and the add button go through the same camera-permission check.
        layoutAdd.setOnClickListener(v-> {
            checkPermissionStorage();

        });



        btAdd.setOnClickListener(v-> {
            checkPermissionStorage();
        });




        btSubmit.setOnClickListener(v-> {
            // Submitting without a pending photo only shows a toast and makes no request.
            if (!TextUtils.isEmpty(mPath)) {
                showWaitDialog(getString(R.string.uploading));
                // Asks for one upload slot, in group 1, for a jpg. The file itself is sent later
                // in getAliyunUploadFileUrlsSuccess, and the wait dialog stays up until that chain
                // ends.
                mPresenter.getUploadFileUrls(1, 1, "jpg");
            } else {
                ToastUtil.showShort(mContext, "请上传新的身份证图片");
            }
        });


    }


    /**
     * Sets the badge and the controls from getIdCardSts. Status 2 hides the submit and add
     * controls, while 1 and any other value show them with different badges. Runs at startup and
     * after each job-info reload.
     */
    private void initIdLayout() {
        if (bean != null) {
            tvName.setText(bean.getRealName());
            tvIdCardNum.setText(bean.getIdCardNum());

            if (bean.getIdCardSts() == 2) {
                //认证成功
                ivAuditSts.setImageResource(R.drawable.icon_sts_audit_pass);
                btSubmit.setVisibility(View.GONE);
                layoutAdd.setVisibility(View.GONE);
                btAdd.setClickable(false);
                btAdd.setVisibility(View.GONE);
            } else if (bean.getIdCardSts() == 1) {
                //待审核
                btSubmit.setVisibility(View.VISIBLE);
                layoutAdd.setVisibility(View.VISIBLE);
                ivAuditSts.setImageResource(R.drawable.icon_sts_un_audit);
                btAdd.setClickable(true);
                btAdd.setVisibility(View.VISIBLE);
            } else {
                //认证失败
                btSubmit.setVisibility(View.VISIBLE);
                layoutAdd.setVisibility(View.VISIBLE);
                ivAuditSts.setImageResource(R.drawable.icon_sts_no_pass);
                btAdd.setClickable(true);
                btAdd.setVisibility(View.VISIBLE);
            }

            // The text-only info block is used only for a passed card with no stored image. In
            // every other case the stored image, if any, is fetched instead, unless an unsent
            // photo is on screen.
            if (bean.getIdCardSts() == 2 && TextUtils.isEmpty(bean.getIdCardUrl())) {
                layoutInfo.setVisibility(View.VISIBLE);
            } else {
                layoutInfo.setVisibility(View.GONE);
                // A pending local photo takes priority, so the stored image is only requested when
                // nothing is pending.
                if (TextUtils.isEmpty(mPath)) {
                    // The signed URL comes back in getOssFileUrlSuccess.
                    showPic();
                } else {
                    // The pending photo stays on screen, and the badge is cleared because it
                    // describes the stored card.
                    ivAuditSts.setImageDrawable(null);
                }
            }
        }
    }


    /**
     * Builds a one-item request with the private bucket and the stored object key. Does nothing
     * when bean or its ID card URL is empty.
     */
    private void showPic() {
        if (bean != null && !TextUtils.isEmpty(bean.getIdCardUrl())) {
            GetOssFileUrlReq req = new GetOssFileUrlReq();
            List<GetOssFileUrlReqItem> list = new ArrayList<>();
            GetOssFileUrlReqItem item = new GetOssFileUrlReqItem("woda-app-private", bean.getIdCardUrl());
            list.add(item);
            req.setList(list);
            mPresenter.loadOssFileUrl(req);
        }
    }


    /**
     * Only forwards to the camera check; no storage permission is requested on this path.
     */
    private void checkPermissionStorage() {
        checkPermissionCamera();
    }



    /**
     * 申请相机拍照权限
     */
    private void checkPermissionCamera() {
        // Without the permission, shows an explanation and requests it with code 1004.
        // onRequestPermissionsResult opens the camera if access is granted.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialogTips("相机权限使用说明：", "用于拍摄照片等场景");
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA}, 1004);
        } else {
            openCamera();
        }
    }


    /**
     * 打开相机
     */
    private void openCamera() {
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // The label is passed to CameraActivity, and the photo's path returns through
            // onActivityResult.
            CameraActivity.toCameraActivity(mContext, "身份证");
        } else {
            ToastUtil.showShort(mContext, "系统相机出错");
        }
    }



    /**
     * 权限返回结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Dismisses the explanation shown before the request, whichever request code this is.
        dismissPermissionDialogTips();
        //选择图片相关
        if (requestCode == 1004) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ToastUtil.showShort(mContext, "相机权限被禁用无法正常使用");
            }
        } else if (requestCode == 1009) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //允许读写需要判断是否允许调用相机
                checkPermissionCamera();
            } else {
                ToastUtil.showShort(mContext, "读写权限被禁用相机无法正常使用");
            }
        }
    }

    /**
     * 返回按钮
     */
    private void handleBack() {
        // A pending photo would be lost, so the user is asked to confirm first; otherwise the
        // screen just closes.
        if (!TextUtils.isEmpty(mPath)) {
            showExitConfirmDialog();
        } else {
            finish();
        }

    }

    /**
     * 退出
     */
    private void showExitConfirmDialog() {
        if (exitConfirmDialog == null) {
            exitConfirmDialog = new DeleteConfirmDialog(mContext);
            exitConfirmDialog.setMessage("现在退出，内容将不会保存");
            // Confirming closes the screen and discards mPath.
            exitConfirmDialog.setConfirmListener(() -> {
                exitConfirmDialog.dismiss();
                finish();
            });

            exitConfirmDialog.setCancelListener(() -> exitConfirmDialog.dismiss());
        }
        exitConfirmDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // System back follows the same rule as the toolbar back button.
        handleBack();
    }


    @Override
    protected void backMethod() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only CameraActivity's request returning its result code is treated as a camera result.
        if (requestCode == CameraActivity.REQUEST_CODE && resultCode == CameraActivity.RESULT_CODE) {
            //拍照返回
            mPath = data.getStringExtra("path");
            if (!TextUtils.isEmpty(mPath)) {
                ImageLoader.load(mContext, mPath, ivIdCard);
                // The badge is cleared because the new photo has not been reviewed.
                ivAuditSts.setImageDrawable(null);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                String scheme = uri.getScheme();
                String host = uri.getHost();
                // Reacts only to a deep link with this scheme and host "result". It hides the wait
                // dialog and shows a toast: success when verifyResult is "SUCCESS", otherwise msg,
                // or a default text when msg is empty.
                if (scheme.equals("alipaysZXX") && host.equals("result")) {
                    hideWaitDialog();
                    String verifyResult = uri.getQueryParameter("verifyResult");
                    String msg = uri.getQueryParameter("msg");

                    if (verifyResult != null && verifyResult.equals("SUCCESS")) {
                        ToastUtil.showShort(mContext, "认证成功");
                    } else {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtil.showShort(mContext, "认证失败");
                        } else {
                            ToastUtil.showShort(mContext, msg);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending path and the job info, the latter as Serializable, so both survive
        // re-creation of the activity.
        outState.putString("path", mPath);
        outState.putSerializable("bean", bean);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPath = savedInstanceState.getString("path");
        bean = (GetCurrentJobInfoResBean) savedInstanceState.getSerializable("bean");
        // Restores only the image, either the pending photo or a fresh fetch of the stored one.
        // The badge and controls are left as initView drew them.
        if (!TextUtils.isEmpty(mPath)) {
            ImageLoader.load(mContext, mPath, ivIdCard);
        } else {
            showPic();
        }
    }

    @Override
    public void getCurrentJobInfoSuccess(GetCurrentJobInfoResBean bean) {
        hideWaitDialog();
        // The new bean must be stored before initIdLayout reads it. Writing to the cache
        // afterwards lets other screens see the latest status.
        this.bean = bean;
        initIdLayout();
        DataResourceCache.getInstance().setCurrentJobInfo(bean);

    }

    @Override
    public void getCurrentJobInfoError(String msg) {
        hideWaitDialog();
        // A failed reload closes the screen, including the reload that follows an upload.
        finish();
    }

    @Override
    public void uploadSuccess() {
        // Sets the badge to pending at once, before the reload brings the real status.
        AnalyticsUtils.trackEvent("SZ-01-A");
        ToastUtil.showShort(mContext, "上传成功");
        ivAuditSts.setImageResource(R.drawable.icon_sts_un_audit);
        // Must be cleared before the reload, so that initIdLayout fetches the stored image instead
        // of keeping the local photo.
        mPath = "";
        hideWaitDialog();
        mPresenter.loadCurrentJobInfo();
    }

    @Override
    public void uploadFailed(String msg) {
        // The wait dialog is not hidden here; the reload's reply hides it.
        mPresenter.loadCurrentJobInfo();
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void showError(String msg) {
        hideWaitDialog();
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void getAliyunUploadFileUrlsSuccess(GetUploadFileUrlsRsp response) {
        List<UploadFileInfo> list = new ArrayList<>();
        // One file was requested, so exactly one slot is expected. Any other count ends with the
        // failure toast.
        if (response != null && response.getRecordList() != null && response.getRecordList().size() == 1) {
            GetUploadFileUrlsRspItem data = response.getRecordList().get(0);
            // Pairs the slot's bucket, URL, object name and content type with the local photo at
            // mPath.
            UploadFileInfo info = new UploadFileInfo(data.getBucket(), data.getFileUrl(), data.getFileObj(), data.getContentType(), mPath);
            list.add(info);
            AliyunUploader.getInstance(mContext).upload(list, new UploadCallback<ArrayList<String>>() {
                @Override
                public void onResult(int code, String msg, ArrayList<String> objects) {
                    // On code 0, the first returned string is sent as the ID card front URL. The
                    // dialog stays up until uploadSuccess or uploadFailed triggers the reload.
                    if (code == 0) {
                        //上传图片成功，提交
                        mPresenter.uploadIdCard(objects.get(0));
                    } else {
                        hideWaitDialog();
                        ToastUtil.showShort(mContext, "图片上传失败");
                    }
                }
            });
        } else {
            hideWaitDialog();
            ToastUtil.showShort(mContext, "图片上传失败");
        }
    }

    @Override
    public void getOssFileUrlSuccess(GetOssFileUrlRsp res) {
        // The reply is ignored if a photo was taken while it loaded, so the stored image never
        // covers it. Only the first item is used.
        if (TextUtils.isEmpty(mPath) && res != null && res.getList() != null && !res.getList().isEmpty()) {
            String url = res.getList().get(0).getFileUrl();
            ImageLoader.load(mContext, url, ivIdCard);
        }
    }

    @Override
    public void getOssFileUrlError(String msg) {
        ToastUtil.showShort(mContext, msg);
    }
}
