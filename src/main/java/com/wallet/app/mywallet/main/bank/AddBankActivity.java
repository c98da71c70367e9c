/*
 * Collects a new bank card's bank, opening region and card photo, then uploads the photo and
 * submits the card. The bank comes back from ChooseBankActivity, the region from AreaPickerTask,
 * and the photo path from CameraActivity once camera permission is granted. Confirm checks the
 * inputs, asks the presenter for an upload target, uploads the single photo through AliyunUploader
 * in getAliyunUploadFileUrlsSuccess, and then submits the card with the region ids. mPath and the
 * three region fields are shared state: they are saved and restored across recreation, and
 * hasUnsavedInput reads them to decide whether leaving needs confirmation.
 */
package com.wallet.app.mywallet.main.bank;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.talrator.tu.base.base.BaseActivity;
import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.camera.camera.CameraActivity;
import com.wallet.app.mywallet.entity.resmodle.BankConfigTipQueryRsp;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRspItem;
import com.wallet.app.mywallet.main.workcard.CardActivity;
import com.wallet.app.mywallet.utils.AnalyticsUtils;
import com.wallet.app.mywallet.utils.LogUtil;

import app.dialog.DeleteConfirmDialog;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;
import area.AreaPickerTask;
import area.City;
import area.County;
import area.Province;

import upload.AliyunUploader;
import upload.UploadCallback;
import upload.UploadFileInfo;

import androidx.core.content.ContextCompat;

public class AddBankActivity extends BaseMvpActivity<PreAddBankPresenter> implements PreAddBankView {

    private View backspaceBtn;
    private View confirmAddBtn;
    private View bankChoose;
    private View backAreaChoose;
    private View takePhoto;
    private View addBtn;
    private TextView bankName;
    private TextView bankArea;
    private DeleteConfirmDialog exitConfirmDialog;
    private ImageView photoView;
    /**
     * Local path of the captured photo, taken from the "path" extra of the camera result. While it
     * is empty, confirm is blocked and the photo does not count as unsaved input.
     */
    private String mPath;
    private TextView tvTip;

    /**
     * The three region parts are set together by the area picker or by restored state; their ids
     * are parsed to int when the card is submitted.
     */
    private Province mProvince;
    private City mCity;
    private County mCounty;

    @Override
    protected void backMethod() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title)).setText(R.string.zxx_add_bank);
        backspaceBtn = findViewById(R.id.backspace_btn);
        confirmAddBtn = findViewById(R.id.confirm_add_btn);
        bankChoose = findViewById(R.id.bank_layout);
        confirmAddBtn = findViewById(R.id.confirm_add_btn);
        backAreaChoose = findViewById(R.id.area_layout);
        bankName = findViewById(R.id.bank_name);
        bankArea = findViewById(R.id.bank_area);
        takePhoto = findViewById(R.id.take_photo);
        addBtn = findViewById(R.id.add_btn);
        photoView = findViewById(R.id.bank_photo);
        tvTip = findViewById(R.id.tv_tip);
        // The tip stays hidden until getBankTipsSuccess receives non-empty content.
        tvTip.setVisibility(View.GONE);
        LogUtil.logWarning("BankCard_Add");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        backspaceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissionStorage();
            }
        });
        bankChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChooseBankActivity.class);
                // Request code 101 is matched in onActivityResult, which reads the chosen bank
                // from the "bank_name" extra.
                startActivityForResult(intent, 101);
            }
        });

        backAreaChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AreaPickerTask areaPickerTask = new AreaPickerTask((BaseActivity) mContext);
                areaPickerTask.setSelectListener(new AreaPickerTask.AreaSelectListener() {
                    @Override
                    public void onAreaSelected(Province province, City city, County county) {
                        mProvince = province;
                        mCity = city;
                        mCounty = county;
                        // The names are joined with no separator, so "A", "B" and "C" show as
                        // "ABC".
                        bankArea.setText(mProvince.getName() + mCity.getName() + mCounty.getName());
                    }

                    @Override
                    public void onInitFailed() {
                        ToastUtil.showShort(mContext, "数据初始化失败");
                    }
                });
                areaPickerTask.execute();
            }
        });
        confirmAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label still holding the open_bank placeholder text means no bank was chosen.
                // The checks run as bank, then area, then photo, and only the first failure is
                // toasted.
                if (mContext.getResources().getString(R.string.open_bank).equals(bankName.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, getString(R.string.please_choose_open_bank));
                    return;
                }
                if (mContext.getResources().getString(R.string.open_area).equals(bankArea.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, getString(R.string.please_choose_open_area));
                    return;
                }
                if (TextUtils.isEmpty(mPath)) {
                    ToastUtil.showShort(mContext, getString(R.string.please_take_photo_bank));
                    return;
                }
                // The wait dialog stays up through the URL request, the upload and the submit, and
                // is hidden only by a failure path, an error callback or uploadBankCardSuccess.
                showWaitDialog(getString(R.string.uploading));
                // The reply arrives in getAliyunUploadFileUrlsSuccess.
                mPresenter.getUploadFileUrls(2, 1, "jpg");
            }
        });
    }

    @Override
    protected void initInject() {
        mPresenter = new PreAddBankPresenter();
        // The result arrives in getBankTipsSuccess, which shows or hides tvTip.
        mPresenter.loadBankTips();
    }

    private void checkPermissionStorage() {
        // Only the camera permission is checked.
        checkPermissionCamera();
    }

    private void checkPermissionCamera() {
        // 0 is PackageManager.PERMISSION_GRANTED, so an already granted permission opens the
        // camera at once.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == 0) {
            openCamera();
        } else {
            // The explanation dialog stays visible during the system prompt and is dismissed in
            // onRequestPermissionsResult, where request code 1004 opens the camera on grant.
            showPermissionDialogTips("相机权限使用说明：", "用于拍摄照片等场景");
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA}, 1004);
        }
    }

    private void openCamera() {
        PackageManager pm = getPackageManager();
        // On a device without a camera, a toast is shown and CameraActivity is not started.
        if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            CameraActivity.toCameraActivity(mContext, "银行卡");
        } else {
            ToastUtil.showShort(mContext, "系统相机出错");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The preview is loaded only for a non-empty path, but mPath is overwritten in either
        // case, so an empty result also clears the photo requirement.
        if (requestCode == CameraActivity.REQUEST_CODE && resultCode == CameraActivity.RESULT_CODE) {
            mPath = data.getStringExtra("path");
            if (!TextUtils.isEmpty(mPath)) {
                ImageLoader.load(mContext, mPath, photoView);
            }
            return;
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // The bank name is read from the extras bundle even when only getData() is non-null.
            if (data.getData() != null || data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                String bank_name = bundle.getString("bank_name");
                bankName.setText(bank_name);
                return;
            }
        }
    }

    @Override
    public void getAliyunUploadFileUrlsSuccess(GetUploadFileUrlsRsp rsp) {
        List<UploadFileInfo> infoList = new ArrayList<>();
        // Exactly one record is expected because one file was requested. A null response, an empty
        // list or several records all hide the wait dialog and report the upload as failed.
        if (rsp != null && rsp.getRecordList() != null && rsp.getRecordList().size() == 1) {
            GetUploadFileUrlsRspItem item = rsp.getRecordList().get(0);
            // The server-provided bucket, file URL, object and content type are paired with the
            // local photo path.
            UploadFileInfo fileInfo = new UploadFileInfo(item.getBucket(), item.getFileUrl(), item.getFileObj(), item.getContentType(), mPath);
            infoList.add(fileInfo);
            AliyunUploader.getInstance(mContext).upload(infoList, new UploadCallback<ArrayList<String>>() {
                @Override
                public void onResult(int rc, String dt, ArrayList<String> list) {
                    // rc 0 means success, and list.get(0) is the uploaded file's reference. It is
                    // submitted with the county, city and province ids parsed from strings, for
                    // example "12" becoming 12. The wait dialog stays up until the presenter
                    // answers.
                    if (rc == 0) {
                        mPresenter.uploadBankCard(Integer.parseInt(mCounty.getId()), list.get(0), bankName.getText().toString().trim(), Integer.parseInt(mCity.getId()), Integer.parseInt(mProvince.getId()));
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
    public void uploadBankCardSuccess() {
        hideWaitDialog();
        AnalyticsUtils.trackEvent("YHK-01-AY");
        ToastUtil.showShort(mContext, getString(R.string.upload_bank_success));
        Intent intent = getIntent();
        // A missing extra yields -1. Only the value 0 opens CardActivity before this screen
        // finishes.
        int workCardSts = intent.getIntExtra("workCardSts", -1);
        if (workCardSts == 0) {
            Intent intentCard = new Intent(mContext, CardActivity.class);
            Bundle intentCardbundle = new Bundle();
            intentCard.putExtras(intentCardbundle);
            startActivity(intentCard);
        }
        finish();
    }

    @Override
    public void getBankTipsSuccess(BankConfigTipQueryRsp rsp) {
        // A null response or empty content keeps the tip hidden.
        if (rsp == null || TextUtils.isEmpty(rsp.getContent())) {
            tvTip.setVisibility(View.GONE);
        } else {
            tvTip.setText(rsp.getContent());
            tvTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void uploadError(String error) {
        hideWaitDialog();
        ToastUtil.showShort(mContext, getString(R.string.upload_bank_failure));
    }

    @Override
    public void showError(String info) {
        hideWaitDialog();
        ToastUtil.showShort(mContext, info);
    }

    private void showExitConfirmDialog() {
        // The dialog is built once and reused, so its listeners always act on this same instance.
        if (exitConfirmDialog == null) {
            exitConfirmDialog = new DeleteConfirmDialog(mContext);
            exitConfirmDialog.setMessage("现在退出，内容将不会保存");

            exitConfirmDialog.setConfirmListener(new DeleteConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    exitConfirmDialog.dismiss();
                    finish();
                }
            });
            exitConfirmDialog.setCancelListener(new DeleteConfirmDialog.CancelListener() {
                @Override
                public void onCancel() {
                    exitConfirmDialog.dismiss();
                }
            });
        }
        exitConfirmDialog.show();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The preview is reloaded from the saved path. The bank name is applied only when
        // non-empty, so the layout's placeholder stays otherwise. The area label is rebuilt only
        // when all three region parts were restored.
        mPath = savedInstanceState.getString("path");
        if (!TextUtils.isEmpty(mPath)) {
            ImageLoader.load(mContext, mPath, photoView);
        }
        String bank_name = savedInstanceState.getString("bank_name");
        if (!TextUtils.isEmpty(bank_name)) {
            bankName.setText(bank_name);
        }
        mProvince = (Province) savedInstanceState.getSerializable("province");
        mCity = (City) savedInstanceState.getSerializable("city");
        mCounty = (County) savedInstanceState.getSerializable("county");
        if (mProvince != null && mCity != null && mCounty != null) {
            bankArea.setText(mProvince.getName() + mCity.getName() + mCounty.getName());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path", mPath);
        // The label text is saved as shown, which may be the placeholder when no bank has been
        // chosen.
        outState.putString("bank_name", bankName.getText().toString());
        outState.putSerializable("province", mProvince);
        outState.putSerializable("city", mCity);
        outState.putSerializable("county", mCounty);
    }

    private void handleBack() {
        // With unsaved input, the user must confirm discarding it; otherwise the screen closes
        // directly.
        if (hasUnsavedInput()) {
            showExitConfirmDialog();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Input counts as unsaved if there is a photo, any region part, or a bank name that is
     * non-empty and differs from the open_bank placeholder.
     */
    private boolean hasUnsavedInput() {
        if (!TextUtils.isEmpty(mPath)) {
            return true;
        }
        if (mProvince != null || mCity != null || mCounty != null) {
            return true;
        }
        String name = bankName.getText().toString().trim();
        return !TextUtils.isEmpty(name) && !getString(R.string.open_bank).equals(name);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission explanation is dismissed whatever the outcome.
        dismissPermissionDialogTips();
        switch (requestCode) {
            case 1004:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //同意
                    openCamera();
                } else {
                    ToastUtil.showShort(mContext, "相机权限被禁用无法正常使用");
                }
                break;
            // On a grant under 1009, the flow returns to the camera check, which may in turn
            // request 1004.
            case 1009:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //同意
                    checkPermissionCamera();
                } else {
                    ToastUtil.showShort(mContext, "读写权限被禁用相机无法正常使用");
                }
                break;
            default:
                break;
        }

    }
}
