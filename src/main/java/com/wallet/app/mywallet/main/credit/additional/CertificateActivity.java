/*
 * Lets the user add one skill-certificate photo from the camera or the gallery, name it and submit
 * it. A picker dialog leads to CameraActivity or to the system gallery. The camera path checks
 * storage permission and then camera permission; the gallery path checks storage only.
 * onActivityResult stores the chosen file in mPath, and showPic switches the buttons to the retake
 * layout. Submitting compresses gallery images and asks the presenter for an upload target. It
 * then uploads the file with AliyunUploader and passes the typed name and returned URL back to the
 * presenter. On success it opens MyCertListActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes
 * itself.
 */
package com.wallet.app.mywallet.main.credit.additional;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.camera.camera.CameraActivity;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRspItem;
import com.wallet.app.mywallet.utils.FilePathUtil;
import com.wallet.app.mywallet.utils.AnalyticsUtils;
import com.wallet.app.mywallet.utils.LogUtil;

import config.AppPaths;

import app.dialog.PhotoPickerDialog;

import app.util.DensityUtil;
import app.util.ToastUtil;

import storage.FileUtils;
import com.wallet.app.mywallet.utils.ImageSaver;

import image.ImageLoader;

import upload.AliyunUploader;
import upload.UploadCallback;
import upload.UploadFileInfo;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CertificateActivity extends BaseMvpActivity<CertificateSubmitPresenter> implements CertificateSubmitView {
    /**
     * REQUEST_ALBUM_CODE serves both as the gallery activity request code and as the permission
     * request code for the gallery path. onRequestPermissionsResult tells it apart from 1004 and
     * 1009.
     */
    private final int REQUEST_ALBUM_CODE = 2019;
    /**
     * showPic stores PIC_FROM_CAMERA or PIC_FROM_ALBUM in picFrom, and doSubmit compresses only
     * when picFrom is PIC_FROM_ALBUM.
     */
    private final int PIC_FROM_CAMERA = 1;
    private final int PIC_FROM_ALBUM = 2;
    private View backSpace;
    private TextView title;
    private View btSubmit;
    private View btAdd;
    private View btTakePhoto;
    private View btExample;
    private View btTakeAgain;
    private ImageView ivCert;
    private TextView tvMyCert;
    private TextView tvTip;

    /**
     * Path of the selected image. It stays empty until a photo is chosen, which keeps submit
     * disabled and makes doSubmit show the add-photo toast. doSubmit may replace it with the path
     * of a compressed copy.
     */
    private String mPath;
    private PhotoPickerDialog zxxSelectPhotoDialog;
    private int picFrom = 0;
    private EditText etName;
    /**
     * Flipped on the first text change, so the Write event is logged only for that first edit.
     */
    private boolean editName = false;

    @Override
    protected void initInject() {
        mPresenter = new CertificateSubmitPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        backSpace = findViewById(R.id.backspace_btn);
        btSubmit = findViewById(R.id.bt_submit);
        btAdd = findViewById(R.id.bt_add);
        btTakePhoto = findViewById(R.id.bt_take_photo);
        btExample = findViewById(R.id.bt_example);
        btTakeAgain = findViewById(R.id.bt_take_again);
        ivCert = findViewById(R.id.iv_cert);
        tvMyCert = findViewById(R.id.tv_my_cert);
        tvTip = findViewById(R.id.tv_tip);
        etName = findViewById(R.id.et_name);

        title = findViewById(R.id.title);
        title.setText("技能证书");
        // The preview height keeps a 336:190 ratio to the width left after a 24dp margin. For
        // example, with the margin at 72px on a 1080px screen, the width is 1008 and the height is
        // 1008 * 190 / 336 = 570.
        float width = DensityUtil.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 24.0F);
        int height = (int) (width * 190.0F / 336.0F);
        ivCert.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height));
        // This is the state before a photo exists: submit disabled, add and example shown, retake
        // hidden. showPic flips all of these once mPath is set.
        btSubmit.setEnabled(false);
        btAdd.setVisibility(View.VISIBLE);
        btExample.setVisibility(View.VISIBLE);
        btTakeAgain.setVisibility(View.GONE);
        initMyCertInfo();
    }

    @Override
    protected void backMethod() {

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        btTakePhoto.setOnClickListener(v -> {
            initAddPhotoDialog();
            LogUtil.logWarning("Credit_Promote_Certificate_Skill_Upload");

        });
        btTakeAgain.setOnClickListener(v -> {
            initAddPhotoDialog();
            LogUtil.logWarning("Credit_Promote_Certificate_Skill_Reupload");

        });
        btExample.setOnClickListener(v -> {
            startActivity(new Intent(mContext, ExampleActivity.class));
            LogUtil.logWarning("Credit_Promote_Certificate_Skill_Example");

        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!editName) {
                    LogUtil.logWarning("Credit_Promote_Certificate_Skill_Write");
                }
                editName = true;
            }
        });
        btSubmit.setOnClickListener(v -> {
            doSubmit();
        });
        tvTip.setOnClickListener(v -> {
            LogUtil.logWarning("Credit_Promote_Certificate_Skill_Notification");
        });
        backSpace.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_credit_certificate;
    }


    private void doSubmit() {
        LogUtil.logWarning("Credit_Promote_Certificate_Skill_Submit");
        if (TextUtils.isEmpty(mPath)) {
            ToastUtil.showShort(mContext, "请添加证书照片");
        } else {
            showWaitDialog(getString(R.string.uploading));
            // Only gallery images are compressed; camera photos keep their path. If compressPic
            // returns an empty string because decoding or saving failed, the original path is kept
            // and uploaded as is.
            String zpath = picFrom == PIC_FROM_ALBUM ? compressPic(mPath) : "";
            mPath = TextUtils.isEmpty(zpath) ? mPath : zpath;

            // This call only requests upload targets. The upload and the submission continue in
            // getAliyunUploadFileUrlsSuccess, so whichever callback ends the flow must hide the
            // wait dialog shown above.
            mPresenter.uploadFileUrls(8, 1, "jpg");
        }
    }

    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_ALBUM_CODE);
    }

    private void initAddPhotoDialog() {
        zxxSelectPhotoDialog = new PhotoPickerDialog(mContext);
        zxxSelectPhotoDialog.show();
        // 拍照上传
        zxxSelectPhotoDialog.setTakePhotoListener(this::checkPermissionStorage);
        // 从相册选择
        zxxSelectPhotoDialog.setSelectPhotoListener(this::choosePhotoRequest);

    }

    private void openCamera() {
        // When the device reports no camera feature, only a toast is shown. Otherwise
        // onActivityResult reads the camera's answer under CameraActivity.REQUEST_CODE and
        // RESULT_CODE.
        boolean systemCamera = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
        if (systemCamera) {
            CameraActivity.toCameraActivity(mContext, "技能证书");
        } else {
            ToastUtil.showShort(mContext, "系统相机出错");
        }
    }

    private void showPic(int type) {
        // An empty path changes nothing, so the buttons keep their current state. Otherwise the
        // source is recorded, the image is loaded into the preview and submit is enabled.
        if (!TextUtils.isEmpty(mPath)) {
            picFrom = type;
            ImageLoader.load(mContext, mPath, ivCert);
            btSubmit.setEnabled(true);
            btAdd.setVisibility(View.GONE);
            btExample.setVisibility(View.GONE);
            btTakeAgain.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera result carries the file path in the "path" extra. The gallery result is a
        // content URI that FilePathUtil turns into a path; an empty path leaves the previous photo
        // in place.
        if (requestCode == CameraActivity.REQUEST_CODE && resultCode == CameraActivity.RESULT_CODE) {
            mPath = data.getStringExtra("path");
            showPic(PIC_FROM_CAMERA);
        } else if (requestCode == REQUEST_ALBUM_CODE && resultCode == RESULT_OK) {
            String path = FilePathUtil.getFilePath(this, data.getData());
            if (!TextUtils.isEmpty(path)) {
                mPath = path;
                showPic(PIC_FROM_ALBUM);
            }
        }
    }

    /**
     * 处理权限部分
     */
    private void checkPermissionStorage() {
        // Taking a photo needs storage first and camera second. Each missing permission shows a
        // tips dialog and is requested with its own code, so onRequestPermissionsResult can resume
        // the chain at the right step.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // 有权限
            checkPermissionCamera();
        } else {
            showPermissionDialogTips("存储权限使用说明：", "用于访问或存储照片等场景");
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1009);
        }
    }

    private void choosePhotoRequest() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // 有权限
            choosePhoto();
        } else {
            showPermissionDialogTips("存储权限使用说明：", "用于访问或存储照片等场景");
            // Requesting with REQUEST_ALBUM_CODE lets onRequestPermissionsResult map a grant
            // straight back to choosePhoto.
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_ALBUM_CODE);
        }
    }

    private void checkPermissionCamera() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // 有权限
            openCamera();
        } else {
            showPermissionDialogTips("相机权限使用说明：", "用于拍摄照片等场景");
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA}, 1004);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The tips dialog is dismissed for every result. A grant (0 is PERMISSION_GRANTED) resumes
        // the step that asked: 1004 opens the camera, 1009 moves on to the camera check, and
        // REQUEST_ALBUM_CODE opens the gallery. An empty or denied result only shows a toast.
        dismissPermissionDialogTips();
        if (requestCode == 1004) {
            if (grantResults.length > 0 && (grantResults[0] == 0)) {
                openCamera();
            } else {
                ToastUtil.showShort(mContext, "相机权限被禁用无法正常使用");
            }
        } else if (requestCode == 1009) {
            if (grantResults.length > 0 && (grantResults[0] == 0)) {
                checkPermissionCamera();
            } else {
                ToastUtil.showShort(mContext, "读写权限被禁用相机无法正常使用");
            }
        } else if (requestCode == REQUEST_ALBUM_CODE) {
            if (grantResults.length > 0 && (grantResults[0] == 0)) {
                choosePhoto();
            } else {
                ToastUtil.showShort(mContext, "请开启读写权限哦~");
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 按质量压缩至1M以下并保存为新文件
     *
     * @param path 原图路径
     * @return 新文件路径，保存失败时返回空字符串
     */
    private String compressPic(String path) {
        // A file that cannot be decoded returns an empty string, which doSubmit treats as "keep
        // the original path".
        Bitmap oldBitmap = BitmapFactory.decodeFile(path);
        if (oldBitmap == null) {
            return "";
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();// 字节数组流
        // The first measurement is a quality-100 encode, so even an image already under the limit
        // is re-encoded and saved as a new JPEG.
        oldBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);// 将bitmap封装至字节数组流中

        int quality = 90;//压缩质量

        // The size is compared in whole KB, so the loop runs while the JPEG is 1025 KB or more
        // and the quality has not gone below zero.
        // Quality steps down from 100 to 90, 80, and so on, one re-encode per pass.
        while ((bos.toByteArray().length / 1024) > 1024 && quality >= 0) {// 循环判断如果压缩后图片是否大于1M,大于继续压缩
            bos.reset();// 置空
            oldBitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);// 按当前质量重新压缩
            // Quality takes the values 90, 80 and so on down to 0, so there are at most ten
            // re-encodes. If quality 0 still leaves the image over the limit, that result is saved
            // anyway.
            quality -= 10;
        }

        // The saved file holds the compressed bytes as they are.
        String dirPath = AppPaths.imageDir;
        String filepath = "";
        if (FileUtils.ensureDir(dirPath)) {
            // The file name is the current millisecond timestamp plus .jpg. A failed directory
            // check or a failed save falls through to the empty-string return.
            filepath = dirPath + (System.currentTimeMillis() + "") + ".jpg";
            boolean saveSuccess = ImageSaver.saveBytes(bos.toByteArray(), filepath);
            if (saveSuccess) {
                return filepath;
            }
        }
        return "";
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path", mPath);
        outState.putString("name", etName.getText().toString());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPath = savedInstanceState.getString("path");
        // The restored path goes through showPic as PIC_FROM_ALBUM. An empty path leaves the
        // initial layout, and a restored camera photo is compressed on submit like a gallery one.
        showPic(PIC_FROM_ALBUM);
        etName.setText(savedInstanceState.getString("name"));
    }

    @Override
    public void submitCertificateSuccess() {
        //技能证书/上传证书成功
        AnalyticsUtils.trackEvent("XXF-06-BY");
        hideWaitDialog();
        // RESULT_OK is set before leaving. CLEAR_TOP closes any activities above an existing
        // MyCertListActivity in the task, so the list comes back on top and its onResume reloads
        // it.
        setResult(RESULT_OK);
        ToastUtil.showShort(mContext, "上传成功");
        Intent intent = new Intent(mContext, MyCertListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void getAliyunUploadFileUrlsSuccess(GetUploadFileUrlsRsp rspBody) {
        List<UploadFileInfo> files = new ArrayList<>();
        // Exactly one record is expected. A null response, a null list or any other count hides
        // the dialog and shows the upload-failed toast. The single item supplies bucket, file URL,
        // object and content type, while mPath is the local file sent.
        if (rspBody != null && rspBody.getRecordList() != null && rspBody.getRecordList().size() == 1) {
            GetUploadFileUrlsRspItem item = rspBody.getRecordList().get(0);
            files.add(new UploadFileInfo(item.getBucket(), item.getFileUrl(), item.getFileObj(), item.getContentType(), mPath));
            AliyunUploader.getInstance(mContext).upload(files, new UploadCallback<ArrayList<String>>() {
                @Override
                public void onResult(int code, String msg, ArrayList<String> urls) {
                    // A non-zero code ends the flow here. On zero, the first returned URL is sent
                    // with the typed name, and the presenter answers through
                    // submitCertificateSuccess or submitCertificateFailed.
                    if (code != 0) {
                        hideWaitDialog();
                        ToastUtil.showShort(mContext, "图片上传失败");
                    } else {
                        mPresenter.submitCertificate(etName.getText().toString(), urls.get(0));
                    }
                }
            });
        } else {
            hideWaitDialog();
            ToastUtil.showShort(mContext, "图片上传失败");
        }
    }

    @Override
    public void showError(String messageError) {
        hideWaitDialog();
        ToastUtil.showShort(mContext, messageError);
    }

    @Override
    public void submitCertificateFailed(String message) {
        hideWaitDialog();
        ToastUtil.showShort(mContext, "证书上传失败");
    }

    private void initMyCertInfo() {//我的证书
        String info = getIntent().getStringExtra("info");
        // A non-empty info comes from the caller, and tapping the label then closes this screen.
        // Without it, the label only logs and shows the placeholder text.
        if (!TextUtils.isEmpty(info)) {
            tvMyCert.setOnClickListener(v -> {
                LogUtil.logWarning("Credit_Promote_Certificate_Skill_Exist");
                finish();
            });
        } else {
            tvMyCert.setOnClickListener(v -> {
                LogUtil.logWarning("Credit_Promote_Certificate_Skill_Exist");
            });
            info = "已有证书：暂无";
        }
        // The colour span starts at index 5, just after the five-character prefix 已有证书：. Both the
        // placeholder and MyCertListActivity's summary begin with that prefix, and the span runs
        // to the end of the text.
        SpannableString ss = new SpannableString(info);
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zxx_blue_0)),
                5, info.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvMyCert.setText(ss);
        tvMyCert.setVisibility(View.VISIBLE);

    }
}
