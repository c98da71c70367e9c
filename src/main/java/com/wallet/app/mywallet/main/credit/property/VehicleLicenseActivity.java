/*
 * Shows and edits a vehicle license record, with two photos for the main and side pages. On start
 * the presenter loads the record. The screen then shows either read-only text views (a record
 * exists) or edit fields (none exists). The edit button switches to edit mode and copies the
 * loaded record into the fields. A photo is taken with the camera or picked from the album,
 * previewed locally and uploaded in two steps. First the presenter returns an upload target, then
 * AliyunUploader sends the file. The returned key goes into mPicUrl1 or mPicUrl2. mPicClick
 * decides which slot every step of a photo flow writes to, and localPath carries the file from
 * uploadPic to the upload callback. Submitting checks every field and both keys, then sends a new
 * bean through the presenter.
 */
package com.wallet.app.mywallet.main.credit.property;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.utils.UrlConstants;
import com.wallet.app.mywallet.camera.camera.CameraActivity;
import com.wallet.app.mywallet.camera.camera.CameraHelper;
import com.wallet.app.mywallet.entity.PropertyVehicleLicenseBean;
import com.wallet.app.mywallet.entity.resmodle.GetPropertyVehicleLicenseRspBean;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRspItem;
import com.wallet.app.mywallet.utils.AnalyticsUtils;
import com.wallet.app.mywallet.utils.FilePathUtil;

import app.dialog.PhotoPickerDialog;

import picker.DatePickerDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.util.DateUtil;
import app.util.ToastUtil;

import image.ImageLoader;

import upload.AliyunUploader;
import upload.UploadCallback;
import upload.UploadFileInfo;

import androidx.core.content.ContextCompat;

/**
 * 车辆行驶证界面
 */
public class VehicleLicenseActivity extends BaseMvpActivity<VehicleLicensePresenter> implements VehicleLicenseView {

    private View btBack;
    private TextView title;
    private View btEdit;
    private View btSave;
    private ImageView ivPic1;
    private ImageView ivPic2;
    private TextView btRegisterDt, btIssueDt;
    private EditText etPlateNo, etOwner, etModel, etVin, etEngineNo;
    /**
     * Each license field has an edit control and a read-only TextView; initLayoutSts shows exactly
     * one of each pair.
     */
    private TextView tvPlateNo, tvOwner, tvModel, tvVin, tvEngineNo, tvRegisterDt, tvIssueDt;

    /**
     * Object keys for the two photos, taken from the loaded record or from a successful upload;
     * empty means no uploaded photo, and doSubmit refuses to submit until both are non-empty.
     */
    private String mPicUrl1 = "";
    private String mPicUrl2 = "";
    /**
     * Display URL is urlBucket + key + urlEnd, e.g. key "a.jpg" gives ossUrl +
     * "/a.jpg?x-oss-process=image/resize,w_706", an OSS resize-by-width parameter.
     */
    private String urlBucket = UrlConstants.ossUrl + "/";
    private String urlEnd = "?x-oss-process=image/resize,w_706";

    /**
     * Holds the loaded record so the edit button can prefill the fields; doSubmit replaces it with
     * the bean it submits.
     */
    private PropertyVehicleLicenseBean mBean;

    private PhotoPickerDialog zxxSelectPhotoDialog;
    /**
     * Used both as the permission request code and the album activity result code;
     * onRequestPermissionsResult and onActivityResult compare against the literal 2019, so the
     * value must not change alone.
     */
    private final int REQUEST_ALBUM_CODE = 2019;
    /**
     * Source flags for uploadPic; only PIC_FROM_ALBUM images are recompressed before upload.
     */
    private final int PIC_FROM_CAMERA = 1;
    private final int PIC_FROM_ALBUM = 2;
    private final int PIC_CLICK_1 = 1;
    private final int PIC_CLICK_2 = 2;
    /**
     * Slot targeted by the current photo flow, set when the picker dialog opens and read again by
     * the activity result and the upload callback; 0 means none yet, and every else branch treats
     * any value other than PIC_CLICK_1 as slot 2.
     */
    private int mPicClick = 0;
    /**
     * Local file path handed from uploadPic to getAliyunUploadFileUrlsSuccess, which runs later
     * when the presenter answers.
     */
    private String localPath = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_vehicle_license;
    }

    @Override
    protected void initInject() {
        mPresenter = new VehicleLicensePresenter();
    }

    @Override
    protected void initView() {
        btBack = findViewById(R.id.backspace_btn);
        title = findViewById(R.id.title);
        title.setText("车辆行驶证");

        etPlateNo = findViewById(R.id.et_plate_no);
        tvPlateNo = findViewById(R.id.tv_plate_no);
        etOwner = findViewById(R.id.et_owner);
        tvOwner = findViewById(R.id.tv_owner);
        etModel = findViewById(R.id.et_model);
        tvModel = findViewById(R.id.tv_model);
        etVin = findViewById(R.id.et_vin);
        tvVin = findViewById(R.id.tv_vin);
        etEngineNo = findViewById(R.id.et_engine_no);
        tvEngineNo = findViewById(R.id.tv_engine_no);

        btRegisterDt = findViewById(R.id.bt_register_dt);
        tvRegisterDt = findViewById(R.id.tv_register_dt);
        btIssueDt = findViewById(R.id.bt_issue_dt);
        tvIssueDt = findViewById(R.id.tv_issue_dt);

        ivPic1 = findViewById(R.id.iv_pic_1);
        ivPic2 = findViewById(R.id.iv_pic_2);

        btSave = findViewById(R.id.bt_save);
        btEdit = findViewById(R.id.bt_edit);

        // The "editable" extra defaults to true, but the layout is set again once the load
        // response arrives.
        initLayoutSts(getIntent().getBooleanExtra("editable", true));
        // The wait dialog is hidden in getPropertyVehicleLicenseSuccess or
        // getPropertyVehicleLicenseFailed.
        showWaitDialog();
        mPresenter.loadVehicleLicense();

        AnalyticsUtils.trackEvent("XXF-04-A");
    }

    /**
     * Photo clicks are wired only in editable mode; read-only mode clears them so the images
     * cannot start an upload.
     */
    private void initLayoutSts(boolean editable) {
        etPlateNo.setVisibility(editable ? View.VISIBLE : View.GONE);
        etOwner.setVisibility(editable ? View.VISIBLE : View.GONE);
        etModel.setVisibility(editable ? View.VISIBLE : View.GONE);
        etVin.setVisibility(editable ? View.VISIBLE : View.GONE);
        etEngineNo.setVisibility(editable ? View.VISIBLE : View.GONE);
        btRegisterDt.setVisibility(editable ? View.VISIBLE : View.GONE);
        btIssueDt.setVisibility(editable ? View.VISIBLE : View.GONE);
        btSave.setVisibility(editable ? View.VISIBLE : View.GONE);

        tvPlateNo.setVisibility(editable ? View.GONE : View.VISIBLE);
        tvOwner.setVisibility(editable ? View.GONE : View.VISIBLE);
        tvModel.setVisibility(editable ? View.GONE : View.VISIBLE);
        tvVin.setVisibility(editable ? View.GONE : View.VISIBLE);
        tvEngineNo.setVisibility(editable ? View.GONE : View.VISIBLE);
        tvRegisterDt.setVisibility(editable ? View.GONE : View.VISIBLE);
        tvIssueDt.setVisibility(editable ? View.GONE : View.VISIBLE);
        btEdit.setVisibility(editable ? View.GONE : View.VISIBLE);

        //照片点击相关
        if (editable) {
            ivPic1.setOnClickListener(v -> initAddPhotoDialog(PIC_CLICK_1));
            ivPic2.setOnClickListener(v -> initAddPhotoDialog(PIC_CLICK_2));
        } else {
            ivPic1.setOnClickListener(null);
            ivPic2.setOnClickListener(null);
        }
    }

    //选择照片弹窗
    private void initAddPhotoDialog(final int picClick) {
        // Stored before the dialog opens so that results arriving after the camera or album
        // returns still know which slot to fill; a new dialog is built on every click.
        mPicClick = picClick;
        zxxSelectPhotoDialog = new PhotoPickerDialog(mContext);
        zxxSelectPhotoDialog.show();
        // Camera path runs storage permission, then camera permission, then openCamera; each
        // missing permission is requested and the chain resumes in onRequestPermissionsResult.
        zxxSelectPhotoDialog.setTakePhotoListener(() -> {
            checkPermissionStorage();
        });
        zxxSelectPhotoDialog.setSelectPhotoListener(() -> {
            choosePhotoRequest();
        });
    }

    //请求权限
    private void checkPermissionStorage() {
        int rc = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (rc == PackageManager.PERMISSION_GRANTED) {
            // 有权限
            //已有权限调用
            checkPermissionCamera();
        } else {
            showPermissionDialogTips("存储权限使用说明：", "用于访问或存储照片等场景");
            // 没权限,申请权限(从发起到授权完成有用户确认环节,是一个异步过程)
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1009);
        }
    }

    private void checkPermissionCamera() {
        int rc = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        if (rc == PackageManager.PERMISSION_GRANTED) {
            // 有权限
            //已有权限调用
            openCamera();
        } else {
            showPermissionDialogTips("相机权限使用说明：", "用于拍摄照片等场景");
            // 没权限,申请权限(从发起到授权完成有用户确认环节,是一个异步过程)
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA}, 1004);
        }
    }

    //点击拍摄，开启相机
    private void openCamera() {
        //校验是否有相机
        PackageManager packageManager = getPackageManager();
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {  //判断相机
            // The photo returns through onActivityResult with CameraActivity.REQUEST_CODE and
            // RESULT_CODE, carrying the file path in the "path" extra.
            CameraActivity.toCameraActivity(mContext, "技能证书");
        } else {
            ToastUtil.showShort(mContext, "系统相机出错");
        }
    }

    private void choosePhotoRequest() {
        int rc = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (rc == PackageManager.PERMISSION_GRANTED) {
            // 有权限
            choosePhoto();
        } else {
            showPermissionDialogTips("存储权限使用说明：", "用于访问或存储照片等场景");
            // 没权限,申请权限(从发起到授权完成有用户确认环节,是一个异步过程)
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_ALBUM_CODE);
        }
    }

    //点击选择相册
    private void choosePhoto() {
        // The picked image URI returns to onActivityResult under request code 2019.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, REQUEST_ALBUM_CODE);
    }

    /**
     * Re-encodes the image as JPEG, first at quality 100 and then at 90, 80 and so on while the
     * output exceeds 1024 KB. E.g. 3000 KB at 100, 1500 KB at 90, 900 KB at 80 stops there. On any
     * exception, including a failed decode, it returns "", and uploadPic then falls back to the
     * original path.
     */
    private String compressPic(String path) {
        try {
            Bitmap mImage = BitmapFactory.decodeFile(path);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            mImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int options = 90;
            // Integer division: any output under 1025 * 1024 bytes counts as at most 1024 KB and
            // ends the loop.
            while ( baos.toByteArray().length/1024 > 1024) {  //循环判断如果压缩后图片是否大于1024kb(1M),大于继续压缩
                baos.reset();//清空baos
                mImage.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
                options -= 10;//每次都减少10
            }
            // The compressed bytes go to a new file from CameraHelper, and that path replaces the
            // picked one for upload.
            File file = CameraHelper.createImageFile(mContext, "VehicleLicense");

            //把这个文件保存到本地
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
            baos.flush();
            baos.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            ToastUtil.showShort(mContext, "保存照片失败，请检查存储权限");
            return "";
        }
    }

    /**
     * Accepts either a local file path or a remote URL; an empty value leaves the current image in
     * place.
     */
    private void showPic1(String url) {
        if(TextUtils.isEmpty(url)){

        } else {
            ImageLoader.load(mContext, url, ivPic1);
        }
    }

    private void showPic2(String url) {
        if(TextUtils.isEmpty(url)){

        } else {
            ImageLoader.load(mContext, url, ivPic2);
        }
    }

    @Override
    protected void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the photo keys and the slot so an upload or camera result arriving after
        // recreation still writes to the right slot.
        mPicUrl1 = savedInstanceState.getString("picUrl1");
        mPicUrl2 = savedInstanceState.getString("picUrl2");
        mPicClick = savedInstanceState.getInt("picClick", mPicClick);

        etPlateNo.setText(savedInstanceState.getString("plateNo"));
        etOwner.setText(savedInstanceState.getString("owner"));
        etModel.setText(savedInstanceState.getString("model"));
        etVin.setText(savedInstanceState.getString("vin"));
        etEngineNo.setText(savedInstanceState.getString("engineNo"));
        btRegisterDt.setText(savedInstanceState.getString("registerDt"));
        btIssueDt.setText(savedInstanceState.getString("issueDt"));

        // Previews are reloaded from the stored keys, not from any local file.
        showPic1(urlBucket + mPicUrl1 + urlEnd);
        showPic2(urlBucket + mPicUrl2 + urlEnd);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The edit fields are saved even in read-only mode, where they hold whatever initEditData
        // or the user last put there.
        outState.putString("plateNo", etPlateNo.getText().toString());
        outState.putString("owner", etOwner.getText().toString());
        outState.putString("model", etModel.getText().toString());
        outState.putString("vin", etVin.getText().toString());
        outState.putString("engineNo", etEngineNo.getText().toString());
        outState.putString("registerDt", btRegisterDt.getText().toString());
        outState.putString("issueDt", btIssueDt.getText().toString());

        outState.putString("picUrl1", mPicUrl1);
        outState.putString("picUrl2", mPicUrl2);
        outState.putInt("picClick", mPicClick);
    }

    @Override
    protected void initEvent() {
        btBack.setOnClickListener(v -> finish());

        btSave.setOnClickListener(v -> doSubmit());

        // Switching to edit copies mBean into the edit fields; the photo keys are kept as they
        // are, so existing photos count toward submission.
        btEdit.setOnClickListener(v -> {
            initLayoutSts(true);
            initEditData();
        });

        // The current text is passed so the picker can preselect it when it is a valid date.
        btRegisterDt.setOnClickListener(v -> {
            initDatePicker(btRegisterDt, btRegisterDt.getText().toString());
        });
        btIssueDt.setOnClickListener(v -> {
            initDatePicker(btIssueDt, btIssueDt.getText().toString());
        });
    }

    /**
     * Checks run in screen order; the first empty value shows its toast and stops. A photo key is
     * set only after its upload succeeds, so a photo still uploading counts as missing.
     */
    private void doSubmit() {
        if (TextUtils.isEmpty(etPlateNo.getText().toString().trim())) {
            ToastUtil.showShort(mContext, "请填写车牌号码");
            return;
        }
        if (TextUtils.isEmpty(etOwner.getText().toString().trim())) {
            ToastUtil.showShort(mContext, "请填写车辆所有人");
            return;
        }
        if (TextUtils.isEmpty(etModel.getText().toString().trim())) {
            ToastUtil.showShort(mContext, "请填写品牌型号");
            return;
        }
        if (TextUtils.isEmpty(etVin.getText().toString().trim())) {
            ToastUtil.showShort(mContext, "请填写车辆识别代码");
            return;
        }
        if (TextUtils.isEmpty(etEngineNo.getText().toString().trim())) {
            ToastUtil.showShort(mContext, "请填写发动机号码");
            return;
        }
        if (TextUtils.isEmpty(btRegisterDt.getText().toString().trim())) {
            ToastUtil.showShort(mContext, "请填写注册日期");
            return;
        }
        if (TextUtils.isEmpty(btIssueDt.getText().toString().trim())) {
            ToastUtil.showShort(mContext, "请填写发证日期");
            return;
        }

        if (TextUtils.isEmpty(mPicUrl1)) {
            ToastUtil.showShort(mContext, "请上传行驶证主页图片");
            return;
        }
        if (TextUtils.isEmpty(mPicUrl2)) {
            ToastUtil.showShort(mContext, "请上传行驶证副页图片");
            return;
        }
        showWaitDialog(getString(R.string.uploading));
        // mBean now holds the submitted values, so a later switch to edit would prefill from them.
        mBean = new PropertyVehicleLicenseBean();
        mBean.setPlateNo(etPlateNo.getText().toString().trim());
        mBean.setOwner(etOwner.getText().toString().trim());
        mBean.setModel(etModel.getText().toString().trim());
        mBean.setVin(etVin.getText().toString().trim());
        mBean.setEngineNo(etEngineNo.getText().toString().trim());
        mBean.setRegisterDt(btRegisterDt.getText().toString());
        mBean.setIssueDt(btIssueDt.getText().toString().trim());
        mBean.setHomePageImage(mPicUrl1);
        mBean.setSidePageImage(mPicUrl2);
        // The outcome arrives in insertPropertyVehicleLicenseSuccess or
        // insertPropertyVehicleLicenseFailed, which hide this wait dialog.
        mPresenter.insertVehicleLicense(mBean);
    }

    private void initEditData() {
        if (mBean == null) {
            return;
        }
        etPlateNo.setText(mBean.getPlateNo());
        etOwner.setText(mBean.getOwner());
        etModel.setText(mBean.getModel());
        etVin.setText(mBean.getVin());
        etEngineNo.setText(mBean.getEngineNo());
        btRegisterDt.setText(mBean.getRegisterDt());
        btIssueDt.setText(mBean.getIssueDt());
    }

    /**
     * The picker allows 2000-01-01 to today; Calendar.MONTH is zero-based, hence the +1.
     */
    private void initDatePicker(TextView tv, String tvDate){
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(mContext);
        mDatePickerDialog.setMinDate(2000, 1, 1);
        mDatePickerDialog.setCurrentDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        // Text shorter than 10 characters, such as an empty button, keeps the picker on today.
        if(tvDate.length() < 10){
            //无效日期
        } else  if (DateUtil.isBeforeWithPattern(tvDate, DateUtil.today(), "yyyy-MM-dd") && DateUtil.isBeforeWithPattern("2000-01-01", tvDate, "yyyy-MM-dd")) {
            // "2015-06-03" is split by character ranges [0,4), [5,7), [8,10) into 2015, 6, 3; this
            // runs only when the date lies between 2000-01-01 and today according to
            // DateUtil.isBeforeWithPattern.
            mDatePickerDialog.setSelectedDate(Integer.valueOf(tvDate.substring(0, 4)), Integer.valueOf(tvDate.substring(5, 7)), Integer.valueOf(tvDate.substring(8, 10)));
        }
        mDatePickerDialog.setSeparators("-", "-", "-");
        mDatePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(String year, String month, String day) {
                // The year, month and day strings from the dialog are joined with "-" exactly as
                // supplied.
                tv.setText(year + "-" + month + "-" + day);
            }
        });
        mDatePickerDialog.show();
    }

    @Override
    protected void backMethod() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The explanation dialog shown before every permission request is dismissed on every
        // result, granted or not.
        dismissPermissionDialogTips();
        if (requestCode == 1004) {
            // If request is cancelled, the result arrays are empty. 允许
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                // 拒绝
                ToastUtil.showShort(mContext, "相机权限被禁用无法正常使用");
            }
        } else if (requestCode == 1009) {
            // If request is cancelled, the result arrays are empty. 允许
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkPermissionCamera();
            } else {
                // 拒绝
                ToastUtil.showShort(mContext, "读写权限被禁用相机无法正常使用");
            }
        } else if (requestCode == 2019) {
            // If request is cancelled, the result arrays are empty. 允许
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            } else {
                // 拒绝
                ToastUtil.showShort(mContext, "请开启读写权限哦~");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera image is previewed straight away and uploaded without recompression.
        if (requestCode == CameraActivity.REQUEST_CODE && resultCode == CameraActivity.RESULT_CODE) { //车辆行驶证拍摄照片回调
            String picFileName = data.getStringExtra("path");

            if(mPicClick == PIC_CLICK_1){
                showPic1(picFileName);
            } else {
                showPic2(picFileName);
            }
            uploadPic(PIC_FROM_CAMERA, picFileName);
        } else if (requestCode == 2019 && resultCode == Activity.RESULT_OK) { //选择相册
            // The album URI is resolved to a file path; if none can be resolved, the result is
            // ignored and the preview stays unchanged.
            String picFileName =  FilePathUtil.getFilePath(VehicleLicenseActivity.this, data.getData());
            if (!TextUtils.isEmpty(picFileName)) {
                if(mPicClick == PIC_CLICK_1){
                    showPic1(picFileName);
                } else {
                    showPic2(picFileName);
                }
                uploadPic(PIC_FROM_ALBUM, picFileName);
            }
        }
    }

    /**
     * Shows the wait dialog, fixes the file to upload in localPath, then asks the presenter for an
     * upload target with the arguments as given. The answer arrives in
     * getAliyunUploadFileUrlsSuccess, or in showError on failure.
     */
    private void uploadPic(int fromWhere, String path){
        showWaitDialog("图片上传中");
        String newPath = "";
        if(fromWhere == PIC_FROM_ALBUM){
            newPath = compressPic(path);
        }
        if(TextUtils.isEmpty(newPath)){
            localPath = path;
        } else {
            localPath = newPath;
        }
        mPresenter.uploadFileUrls(8, 1, "jpg");
    }

    //照片出现问题，则按照最近一次的照片进行显示
    private void showLastPic(){
        if(mPicClick == PIC_CLICK_1){
            if(TextUtils.isEmpty(mPicUrl1)){
                ivPic1.setImageDrawable(null);
            } else {
                showPic1(urlBucket + mPicUrl1 + urlEnd);
            }
        } else {
            if(TextUtils.isEmpty(mPicUrl2)){
                ivPic2.setImageDrawable(null);
            } else {
                showPic2(urlBucket + mPicUrl2 + urlEnd);
            }
        }
    }

    @Override
    public void showError(String msg) {
        hideWaitDialog();
        ToastUtil.showShort(mContext, msg);
        showLastPic();
    }

    @Override
    public void getAliyunUploadFileUrlsSuccess(GetUploadFileUrlsRsp uploadFileUrlsRsp) {
        //阿里云上传
        List<UploadFileInfo> fileList = new ArrayList<>();
        // Exactly one target is required because one file is uploaded per flow; anything else is
        // treated as failure.
        if (uploadFileUrlsRsp == null || uploadFileUrlsRsp.getRecordList() == null || uploadFileUrlsRsp.getRecordList().size() != 1) {
            hideWaitDialog();
            showLastPic();
            ToastUtil.showShort(mContext, "图片上传失败");
            return;
        }
        GetUploadFileUrlsRspItem item = uploadFileUrlsRsp.getRecordList().get(0);
        // The target fields come from the presenter's response, and the source file is the
        // localPath set by uploadPic.
        UploadFileInfo info = new UploadFileInfo(item.getBucket(), item.getFileUrl(), item.getFileObj(), item.getContentType(), localPath);
        fileList.add(info);
        //走阿里云上传
        AliyunUploader.getInstance(mContext).upload(fileList, new UploadCallback<ArrayList<String>>() {

            @Override
            public void onResult(int code, String msg, ArrayList<String> fileUrls) {
                //code 0:成功
                if (code == 0) {
                    hideWaitDialog();
                    if (mPicClick == PIC_CLICK_1) {
                        mPicUrl1 = fileUrls.get(0);
                    } else {
                        mPicUrl2 = fileUrls.get(0);
                    }
                } else {
                    hideWaitDialog();
                    showLastPic();
                    ToastUtil.showShort(mContext, "图片上传失败");
                }
            }
        });
    }

    @Override
    public void getPropertyVehicleLicenseSuccess(GetPropertyVehicleLicenseRspBean rspBean) {
        // With no response or no record, the screen opens in edit mode with empty fields;
        // otherwise it shows the record read-only and keeps it in mBean.
        if(rspBean == null || !rspBean.isHasRecord()){
            initLayoutSts(true);
        } else {
            initLayoutSts(false);
            mBean = rspBean.getVehicleLicense();
            initShowData();
        }
        hideWaitDialog();
    }

    private void initShowData(){
        if(mBean == null){
            return;
        }
        tvPlateNo.setText(mBean.getPlateNo());
        tvOwner.setText(mBean.getOwner());
        tvModel.setText(mBean.getModel());
        tvVin.setText(mBean.getVin());
        tvEngineNo.setText(mBean.getEngineNo());
        tvRegisterDt.setText(mBean.getRegisterDt());
        tvIssueDt.setText(mBean.getIssueDt());

        // Loaded keys fill the photo slots, so an unchanged record can be submitted again without
        // new uploads.
        mPicUrl1 = mBean.getHomePageImage();
        mPicUrl2 = mBean.getSidePageImage();
        showPic1(urlBucket + mPicUrl1 + urlEnd);
        showPic2(urlBucket + mPicUrl2 + urlEnd);
    }

    @Override
    public void getPropertyVehicleLicenseFailed(String msg) {
        // After a failed load the screen stays read-only with empty text views; the edit button is
        // still shown.
        initLayoutSts(false);
        hideWaitDialog();
        ToastUtil.showShort(mContext, "获取车辆行驶证信息失败");
    }

    @Override
    public void insertPropertyVehicleLicenseSuccess() {
        hideWaitDialog();
        AnalyticsUtils.trackEvent("XXF-04-AY");
        ToastUtil.showShort(mContext, "上传成功");
        // RESULT_OK tells the caller that a record was stored.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void insertPropertyVehicleLicenseFailed(String msg) {
        hideWaitDialog();
        // On failure the screen stays open with all input and uploaded keys intact, so the user
        // can submit again.
        ToastUtil.showShort(mContext, "上传失败：" + msg);
    }
}
