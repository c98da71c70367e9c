/*
 * Collects a work-card photo and the company it belongs to, then uploads the photo and registers
 * it with the server. The photo comes either from the camera, after a chain of camera and storage
 * permission requests, or from DWImages; both routes end in onActivityResult setting picPath and
 * showing the preview. The company comes back from EntSelectActivity as workCardId. Confirming
 * runs compressPic, then the presenter fetches an upload target, getAliyunUploadFileUrlsSuccess
 * uploads the saved file, and uploadWorkCardSuccess closes the screen; each failure branch hides
 * the wait dialog shown at the start.
 */
package com.wallet.app.mywallet.main.workcard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.ufo.imageselector.DWImages;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.CompanyListResBean;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRspItem;
import com.wallet.app.mywallet.utils.AppUpdater;

import config.AppPaths;

import storage.FileUtils;
import com.wallet.app.mywallet.utils.ImageSaver;

import app.dialog.BottomPhotoDialog;
import app.dialog.DeleteConfirmDialog;

import image.ImageLoader;

import app.util.ToastUtil;

import compressor.ImageCompressor;

import upload.AliyunUploader;
import upload.UploadCallback;
import upload.UploadFileInfo;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PreCardActivity extends BaseMvpActivity<PreCardPresenter> implements PreCardView {
    private View backSpace;
    private View confirmBtn;
    private View takePhone;
    private View addBtn;
    private ImageView workCard;
    private View entLayout;
    private TextView companyEdit;
    private TextView title;
    private TextView btRight;


    /**
     * Local path of the photo to upload; empty means none has been taken or picked yet, and the
     * confirm button then refuses to proceed.
     */
    private String picPath = "";
    /**
     * -1 marks that no company has been chosen yet; it is replaced by the entId returned from
     * EntSelectActivity.
     */
    private long workCardId = -1;
    private BottomPhotoDialog photoDialog;
    /**
     * Receives the output of ImageCompressor after a camera capture.
     */
    private File file;

    @Override
    protected void backMethod() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_card_pre;
    }

    @Override
    protected void initInject() {
        mPresenter = new PreCardPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initView() {
        super.initView();
        backSpace = findViewById(R.id.backspace_btn);
        confirmBtn = findViewById(R.id.confirm_add_btn);
        addBtn = findViewById(R.id.add_btn);
        takePhone = findViewById(R.id.take_photo);
        workCard = findViewById(R.id.work_card_image);
        companyEdit = findViewById(R.id.edit_text);
        entLayout = findViewById(R.id.layout_ent);
        title = findViewById(R.id.title);
        btRight = findViewById(R.id.bt_right);
        // The right-hand title button is labelled as a skip action and, like the back button,
        // opens the skip confirmation.
        btRight.setText("跳过");
        title.setText(R.string.my_work_card);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        dismissPermissionDialogTips();
        // Storage is checked again because the camera writes into mFile. If camera was granted and
        // storage is still missing, a second request chains on with code 1009.
        if (requestCode == 1004) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // Both permissions are now held, so the capture starts at once with request code
                // 1002.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    if (Build.VERSION.SDK_INT >= 24) {
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        mFile = AppUpdater.createApkFile(mContext);
                        Uri uri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", mFile);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    } else {
                        mFile = AppUpdater.createApkFile(mContext);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFile));
                    }
                    startActivityForResult(intent, 1002);
                } else {
                    ToastUtil.showShort(mContext, "请开启相机权限哦～");
                }
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Camera granted but storage missing: explain the storage use, then request it;
                // the 1009 branch below starts the capture.
                showPermissionDialogTips("存储权限使用说明：", "用于访问或存储照片等场景");
                ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1009);
            } else {
                ToastUtil.showShort(mContext, "请开启相机权限哦～");
            }
        } else if (requestCode == 1009) {
            // Storage granted here means the camera is also held, since 1009 is only requested
            // after the camera check has passed.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // From API 24 a file URI handed to another app throws FileUriExposedException, so
                // the file is shared through FileProvider with read permission; the authority has
                // to match the provider declared for this package.
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    mFile = AppUpdater.createApkFile(mContext);
                    Uri uri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", mFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                } else {
                    // Older versions accept the plain file URI.
                    mFile = AppUpdater.createApkFile(mContext);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFile));
                }
                startActivityForResult(intent, 1002);
            } else {
                ToastUtil.showShort(mContext, "请开启存储空间权限哦～");
            }
        }
    }

    /**
     * Target file the camera app writes into; it is set just before each capture and read in
     * onActivityResult for request 1002.
     */
    private File mFile;

    @Override
    protected void initEvent() {
        super.initEvent();
        backSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back and skip both ask for confirmation before leaving without uploading.
                skipUpload();
            }
        });
        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipUpload();
            }
        });
        takePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initAddPhotoDialog();
            }
        });
        entLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1010 routes the EntSelectActivity result back to workCardId in
                // onActivityResult.
                startActivityForResult(new Intent(mContext, EntSelectActivity.class), 1010);
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The company is checked before the photo, so with neither set only the company
                // prompt shows.
                if (workCardId == -1) {
                    ToastUtil.showShort(mContext, getString(R.string.please_edit_conpany_name));
                } else if (TextUtils.isEmpty(picPath)) {
                    ToastUtil.showShort(mContext, getString(R.string.please_take_work_card));
                } else {
                    // Starts the upload chain described at compressPic.
                    compressPic(picPath);
                }
            }
        });
    }

    /**
     * Bottom sheet offering camera capture or gallery selection; a new dialog is built on each tap
     * of takePhone.
     */
    private void initAddPhotoDialog() {
        photoDialog = new BottomPhotoDialog(mContext);
        Window window = photoDialog.getWindow();
        photoDialog.show();
        // Stretches the window to full width at the bottom of the screen, sized to its content,
        // with the background dimmed by half.
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            params.dimAmount = 0.5f;
            window.setAttributes(params);
        }
        photoDialog.setTakePhotoListener(new BottomPhotoDialog.TakePhotoListener() {
            @Override
            public void onTakePhoto() {
                // Camera is checked first: without it 1004 is requested, with camera but no
                // storage 1009 is requested, and with both the capture starts directly.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        if (Build.VERSION.SDK_INT >= 24) {
                            it.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            mFile = AppUpdater.createApkFile(mContext);
                            Uri uri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", mFile);
                            it.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        } else {
                            mFile = AppUpdater.createApkFile(mContext);
                            it.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFile));
                        }
                        // The captured image is handled under 1002 in onActivityResult.
                        startActivityForResult(it, 1002);
                    } else {
                        showPermissionDialogTips("存储权限使用说明：", "用于访问或存储照片等场景");
                        ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1009);
                    }
                } else {
                    showPermissionDialogTips("相机权限使用说明：", "用于拍摄照片等场景");
                    ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA}, 1004);
                }
            }
        });
        photoDialog.setSelectPhotoListener(new BottomPhotoDialog.SelectPhotoListener() {
            @Override
            public void onSelectPhoto() {
                // The picked path comes back through DWImages.parserResult in onActivityResult.
                DWImages.getImages(mContext, 0, 1);
            }
        });

    }


    /**
     * Path of the compressed copy written by compressPic and uploaded by
     * getAliyunUploadFileUrlsSuccess, so the save has to happen before the upload target arrives.
     */
    String imagePath = "";

    /**
     * Re-encodes the chosen photo as a JPEG of about 1 MB or less, saves it under
     * AppPaths.imageDir and asks the presenter for an upload target. A decode failure, a missing
     * directory or a failed save each hide the wait dialog and show the failure toast; on success
     * the dialog stays up until the upload chain ends.
     */
    private void compressPic(String compImgPath) {
        showWaitDialog(getString(R.string.uploading));
        int quality = 90;
        Bitmap bitmap = BitmapFactory.decodeFile(compImgPath);
        if (bitmap == null) {
            hideWaitDialog();
            ToastUtil.showShort(mContext, getString(R.string.upload_card_failure));
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first pass at quality 100 decides whether any reduction is needed at all.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Lower the quality until the image is at most 1 MB or quality 0 has been tried
        while (baos.toByteArray().length / 1024 > 1024 && quality >= 0) {
            // KB is integer division, so up to 1,049,599 bytes still passes. Retries go 90, 80, 70
            // and on until the size fits or quality 0 has been used.
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }
        // The saved file holds the compressed bytes as they are.
        String savePath = AppPaths.imageDir;
        boolean exists = FileUtils.ensureDir(savePath);
        if (exists) {
            long timeMillis = System.currentTimeMillis();
            // The file name is the current time in milliseconds, e.g. a clock value of 12345 gives
            // savePath followed by 12345.jpg.
            String fileName = timeMillis + "";
            imagePath = savePath + fileName + ".jpg";
            boolean saveSuccess = ImageSaver.saveBytes(baos.toByteArray(), imagePath);
            if (saveSuccess) {
                // The three arguments are passed unchanged into GetUploadFileUrlsReq; the reply
                // arrives in getAliyunUploadFileUrlsSuccess.
                mPresenter.requestUploadUrls(3, 1, "jpg");
            } else {
                hideWaitDialog();
                ToastUtil.showShort(mContext, getString(R.string.upload_card_failure));
            }
        } else {
            hideWaitDialog();
            ToastUtil.showShort(mContext, getString(R.string.upload_card_failure));
        }
    }

    /**
     * Warns that a missing document blocks weekly pay and leaves only if the user confirms;
     * cancelling just closes the dialog.
     */
    private void skipUpload() {
        DeleteConfirmDialog confirmDialog = new DeleteConfirmDialog(mContext);
        confirmDialog.setMessage("证件缺失将无法领取周薪哦！");
        confirmDialog.show();
        confirmDialog.setConfirmListener(new DeleteConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                finish();
            }
        });
        confirmDialog.setCancelListener(new DeleteConfirmDialog.CancelListener() {
            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
    }

    @Override
    public void showError(String error) {
        hideWaitDialog();
        ToastUtil.showShort(mContext, error);
    }

    @Override
    public void error(String error) {
        hideWaitDialog();
        ToastUtil.showShort(mContext, getString(R.string.upload_card_failure));
    }

    @Override
    public void getCompanyListSuccess(CompanyListResBean response) {

    }

    @Override
    public void getCompanyListFailed() {

    }

    @Override
    public void uploadWorkCardSuccess() {
        hideWaitDialog();
        ToastUtil.showShort(mContext, getString(R.string.upload_card_success));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1002) {
                // Whether compression succeeds or throws, picPath points at mFile and the preview
                // loads it.
                if (mFile != null) {
                    try {
                        file = new ImageCompressor(this)            //this context
                                .setMaxWidth(720)                     //max width size
                                .setMaxHeight(960)                    //max height size
                                .setQuality(75)                       //bitmap quality 0% - 100%
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)        //file format
                                .setDestinationDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())  //directory
                                .compressToFile(mFile);                //result is a File
                        Log.e("------", mFile.getAbsolutePath());
                        picPath = mFile.getAbsolutePath();
                        ImageLoader.load(mContext, mFile.getAbsolutePath(), workCard);
                    } catch (IOException e) {
                        e.printStackTrace();
                        picPath = mFile.getAbsolutePath();
                        ImageLoader.load(mContext, mFile.getAbsolutePath(), workCard);
                    }
                }
            } else if (requestCode == 1010) {
                if (data != null) {
                    CompanyListResBean.CompanyListBean entity = (CompanyListResBean.CompanyListBean) data.getSerializableExtra("bean");
                    if (entity != null) {
                        companyEdit.setText(entity.getEntShortName());
                        // The entity's id becomes workCardId, which lets the confirm check pass.
                        workCardId = entity.getEntId();
                    }
                }
            }
        }
        // Runs for every request code and result code, not only after RESULT_OK; a non-empty list
        // sets picPath to its first path and shows it.
        DWImages.parserResult(requestCode, data, new DWImages.GetImagesCallback() {
            @Override
            public void onResult(List<String> list) {
                if (list.size() > 0) {
                    picPath = list.get(0);
                    ImageLoader.load(mContext, picPath, workCard);
                }
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press opens the skip confirmation and does not reach super.onKeyDown; other
        // keys take the default path.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            skipUpload();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void getAliyunUploadFileUrlsSuccess(GetUploadFileUrlsRsp data) {
        List<UploadFileInfo> fileInfos = new ArrayList<>();
        // Exactly one record is required because one file is sent; a null reply, a null list or
        // any other count ends the chain with the upload failure toast.
        if (data != null && data.getRecordList() != null && data.getRecordList().size() == 1) {
            GetUploadFileUrlsRspItem item = data.getRecordList().get(0);
            fileInfos.add(new UploadFileInfo(item.getBucket(), item.getFileUrl(), item.getFileObj(), item.getContentType(), imagePath));
            AliyunUploader.getInstance(mContext).upload(fileInfos, new UploadCallback<ArrayList<String>>() {
                @Override
                public void onResult(int errorCode, String errorMsg, ArrayList<String> urls) {
                    if (errorCode == 0) {
                        // With error code 0 the first URL is taken as the uploaded photo's
                        // address.
                        String netPIc = urls.get(0);
                        mPresenter.uploadWorkCard(workCardId, netPIc);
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
}
