/*
 * Adds a salary income record: the user types an amount and a source, attaches a voucher photo
 * from the camera screen or the gallery, then saves. doSubmit validates the input, compresses
 * gallery photos and asks SalaryAddPresenter for an upload target. getAliyunUploadFileUrlsSuccess
 * uploads mPath with AliyunUploader and on success calls insertSalaryRecord with the returned
 * link, and InsertSalaryRecordSuccess closes the screen. mPath and picFrom are shared between the
 * picture callbacks and the submit path.
 */
package com.wallet.app.mywallet.main.credit.finance;

import android.Manifest;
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

import androidx.core.app.ActivityCompat;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.camera.camera.CameraActivity;
import com.wallet.app.mywallet.camera.camera.CameraHelper;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRspItem;
import com.wallet.app.mywallet.utils.AnalyticsUtils;
import com.wallet.app.mywallet.utils.FilePathUtil;

import app.dialog.PhotoPickerDialog;
import image.ImageLoader;
import androidx.core.content.ContextCompat;
import upload.AliyunUploader;
import upload.UploadCallback;
import upload.UploadFileInfo;
import app.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class MySalaryAddActivity extends BaseMvpActivity<SalaryAddPresenter> implements SalaryAddView {
    /**
     * Serves as both the gallery request code and the gallery storage-permission request code;
     * these arrive in different callbacks, so they do not clash.
     */
    private final int REQUEST_ALBUM_CODE = 2019;
    /**
     * These are the values stored in picFrom, where 0 means no picture shown yet; only
     * PIC_FROM_ALBUM pictures are compressed before upload.
     */
    private final int PIC_FROM_CAMERA = 1;
    private final int PIC_FROM_ALBUM = 2;

    private EditText etAmt, etEnt;
    private ImageView ivPic;
    private View btSave, btBack;
    private TextView title;

    /**
     * Local file path of the chosen picture. doSubmit replaces it with the compressed copy's path,
     * and it is saved across activity recreation.
     */
    private String mPath;
    private int picFrom = 0;

    private PhotoPickerDialog zxxSelectPhotoDialog;

    @Override
    protected void backMethod() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_salary_add;
    }

    @Override
    protected void initInject() {
        this.mPresenter = new SalaryAddPresenter();
    }

    @Override
    protected void initView() {
        btBack = findViewById(R.id.backspace_btn);
        title = findViewById(R.id.title);
        title.setText("添加收入记录");
        etAmt = findViewById(R.id.et_amt);
        etEnt = findViewById(R.id.et_ent);
        ivPic = findViewById(R.id.iv_pic);
        btSave = findViewById(R.id.bt_save);
    }

    @Override
    protected void initEvent() {
        btBack.setOnClickListener(v -> finish());
        ivPic.setOnClickListener(v -> initAddPhotoDialog());
        btSave.setOnClickListener(v -> doSubmit());
    }

    /**
     * Returns the validated amount, or 0 after showing a toast, and callers treat 0 as invalid.
     * For example, "150" gives 150, "12.5" or "abc" fail parsing and give 0, "-3" gives 0, and
     * "250000" is capped to 99999 rather than rejected.
     */
    private int checkAmt() {
        if (TextUtils.isEmpty(etAmt.getText().toString().trim())) {
            ToastUtil.showShort(mContext, "请填写收入金额");
            return 0;
        }

        int amt = 0;
        try {
            amt = Integer.valueOf(etAmt.getText().toString().trim());
        } catch (Exception e ) {
            ToastUtil.showShort(mContext, "收入金额格式出错，请正确填写");
            return 0;
        }

        if (amt <= 0) {
            ToastUtil.showShort(mContext, "收入金额要大于0哦~");
            return 0;
        }

        if (amt >= 100000) {
            amt = 99999;
        }

        return amt;
    }

    /**
     * Checks run in order (source, amount, picture), and the first failure shows its toast and
     * stops. After these checks the wait dialog stays up until a result callback hides it.
     */
    private void doSubmit() {
        if (TextUtils.isEmpty(etEnt.getText().toString().trim())) {
            ToastUtil.showShort(mContext, "请填写收入来源");
            return;
        }

        // The amount is scaled by 100 here and again at save time, so 150 is sent as 15000. A 0
        // result means checkAmt already explained the problem.
        if (checkAmt() * 100 == 0) {
            return;
        }

        if (TextUtils.isEmpty(etAmt.getText().toString().trim())) {
            ToastUtil.showShort(mContext, "请填写收入金额");
            return;
        }

        if (TextUtils.isEmpty(mPath)) {
            ToastUtil.showShort(mContext, "请添加凭证照片");
            return;
        }

        showWaitDialog(getString(R.string.uploading));

        String compressedPath = "";
        // Camera pictures are uploaded as taken.
        if (picFrom == PIC_FROM_ALBUM) {
            compressedPath = compressPic(mPath);
        }

        String path = compressedPath;
        // compressPic returns an empty string on failure, and the original file is then uploaded.
        if (!TextUtils.isEmpty(path)) {
            mPath = path;
        }

        // Requests one upload target with extension jpg; the reply comes to
        // getAliyunUploadFileUrlsSuccess, or to showError on failure.
        mPresenter.requestUploadUrls(8, 1, "jpg");
    }

    @Override
    public void getAliyunUploadFileUrlsSuccess(GetUploadFileUrlsRsp rsp) {
        List<UploadFileInfo> list = new ArrayList<>();
        // One URL was requested, so exactly one record is expected; a missing list, an empty list
        // or several records abort with a toast.
        if (rsp == null || rsp.getRecordList() == null || rsp.getRecordList().size() != 1) {
            hideWaitDialog();
            ToastUtil.showShort(mContext, "图片上传失败");
            return;
        }

        GetUploadFileUrlsRspItem item = rsp.getRecordList().get(0);
        // Pairs the server's bucket, URL, object and content type with the local file at mPath.
        UploadFileInfo info = new UploadFileInfo(item.getBucket(), item.getFileUrl(), item.getFileObj(), item.getContentType(), mPath);
        list.add(info);

        AliyunUploader.getInstance(mContext).upload(list, new UploadCallback<ArrayList<String>>() {
            @Override
            public void onResult(int code, String msg, ArrayList<String> result) {
                // A non-zero code means the upload failed; 0 goes on to saving the record.
                if (code != 0) {
                    hideWaitDialog();
                    ToastUtil.showShort(mContext, "图片上传失败");
                    return;
                }

                // checkAmt re-reads the amount field at this point. result.get(0) is the single
                // uploaded file's returned string, stored as the record's link.
                mPresenter.insertSalaryRecord(checkAmt() * 100, etEnt.getText().toString(), result.get(0));
            }
        });
    }

    @Override
    public void InsertSalaryRecordSuccess() {
        AnalyticsUtils.trackEvent("XXF-03-BY");
        hideWaitDialog();
        ToastUtil.showShort(mContext, "上传成功");
        finish();
    }

    @Override
    public void InsertSalaryRecordFailed(String error) {
        hideWaitDialog();
        ToastUtil.showShort(mContext, "上传失败：" + error);
    }

    @Override
    public void showError(String msg) {
        hideWaitDialog();
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // picture taken with the camera screen
        if (requestCode == CameraActivity.REQUEST_CODE && resultCode == CameraActivity.RESULT_CODE) {
            mPath = data.getStringExtra("path");

            // show picture
            showPic(PIC_FROM_CAMERA);

        } else if (requestCode == REQUEST_ALBUM_CODE && resultCode == RESULT_OK) {
            // The gallery returns a content Uri that FilePathUtil turns into a path; an empty
            // result keeps the previous picture.
            String path = FilePathUtil.getFilePath(this, data.getData());
            if (!TextUtils.isEmpty(path)) {
                mPath = path;

                showPic(PIC_FROM_ALBUM);
            }
        }
    }

    /**
     * picFrom changes only when a path exists, so a failed pick keeps the earlier source.
     */
    private void showPic(int from) {
        if (!TextUtils.isEmpty(mPath)) {
            picFrom = from;
            ImageLoader.load(mContext, mPath, ivPic);
        }
    }

    private void checkPermissionCamera() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            showPermissionDialogTips("相机权限使用说明：", "用于拍摄照片等场景");
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA}, 1004);
        }
    }

    /**
     * Taking a photo needs storage permission first; once it is granted (through code 1009 if
     * asked), the flow moves on to the camera check.
     */
    private void checkPermissionStorage() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            checkPermissionCamera();
        } else {
            showPermissionDialogTips("存储权限使用说明：", "用于访问或存储照片等场景");
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1009);
        }
    }

    private void choosePhotoRequest() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            choosePhoto();
        } else {
            showPermissionDialogTips("存储权限使用说明：", "用于访问或存储照片等场景");
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_ALBUM_CODE);
        }
    }

    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_ALBUM_CODE);
    }

    /**
     * Builds a new dialog on each tap. The take-photo action starts the storage-then-camera chain,
     * and the select action starts the gallery chain.
     */
    private void initAddPhotoDialog() {
        zxxSelectPhotoDialog = new PhotoPickerDialog(mContext);
        zxxSelectPhotoDialog.show();

        zxxSelectPhotoDialog.setTakePhotoListener(this::checkPermissionStorage);
        zxxSelectPhotoDialog.setSelectPhotoListener(this::choosePhotoRequest);
    }

    private void openCamera() {
        PackageManager pm = getPackageManager();
        boolean permission = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
        if (permission) {
            CameraActivity.toCameraActivity(mContext, "技能证书");
        } else {
            ToastUtil.showShort(mContext, "系统相机出错");
        }
    }

    /**
     * Each code resumes the step that was waiting: 1004 opens the camera, 1009 goes on to the
     * camera permission check, and REQUEST_ALBUM_CODE opens the gallery. A denial or an empty
     * result shows a toast instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        dismissPermissionDialogTips();
        if (requestCode == 1004) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ToastUtil.showShort(mContext, "相机权限被禁用无法正常使用");
            }
        } else if (requestCode == 1009) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkPermissionCamera();
            } else {
                ToastUtil.showShort(mContext, "读写权限被禁用相机无法正常使用");
            }
        } else if (requestCode == REQUEST_ALBUM_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            } else {
                ToastUtil.showShort(mContext, "请开启读写权限哦~");
            }
        }
    }

    /**
     * Keeps the picture path and both fields so they survive recreation, for example while another
     * screen is in front.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path", mPath);
        outState.putString("amt", etAmt.getText().toString());
        outState.putString("ent", etEnt.getText().toString());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPath = savedInstanceState.getString("path");
        etEnt.setText(savedInstanceState.getString("ent"));
        etAmt.setText(savedInstanceState.getString("amt"));
        // The restored picture is marked as a gallery picture, so it is compressed on submit
        // whatever its real source.
        showPic(PIC_FROM_ALBUM);
    }

    /**
     * Encodes the decoded file as JPEG at quality 100, then retries at lower quality until the
     * size fits. It writes the result to a new image file and returns its path; any exception
     * shows a toast and returns an empty string.
     */
    private String compressPic(String srcPath) {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);
            int q = 90;
            // Integer division stops the loop once the size is below 1025 × 1024 bytes. For
            // example, a 3 MB encoding is retried at 90, then 80, and so on until it fits.
            while (b.toByteArray().length / 1024 > 1024) {
                b.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, q, b);
                q -= 10;
            }

            File file = CameraHelper.createImageFile(mContext, "salary");
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(b.toByteArray());
            fos.flush();
            fos.close();
            b.flush();
            b.close();
            return file.getAbsolutePath();
        } catch (Exception ex) {
            ToastUtil.showShort(mContext, "保存照片失败，请检查存储权限");
            return "";
        }
    }
}
