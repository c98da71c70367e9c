/*
 * Collects a bank card's bank name, area and photo, then uploads the photo and submits the card
 * details through PreAddBankPresenter. Confirm starts a chain: check the three inputs, compress
 * the photo and save it as a JPEG, ask for one upload slot, upload the file with AliyunUploader,
 * then call uploadBankCard with the uploaded URL and the area ids. A wait dialog stays up across
 * these steps, and each failure path hides it and shows a toast. The bank name and photo arrive
 * through onActivityResult, and the area arrives through AreaPickerTask's listener.
 */
package com.wallet.app.mywallet.main.bank;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrator.tu.base.base.BaseActivity;
import com.talrator.tu.base.base.BaseMvpActivity;
import com.ufo.imageselector.DWImages;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.camera.camera.CameraActivity;
import com.wallet.app.mywallet.entity.resmodle.BankConfigTipQueryRsp;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRspItem;
import com.wallet.app.mywallet.main.workcard.PreCardActivity;

import config.AppPaths;

import storage.FileUtils;
import com.wallet.app.mywallet.utils.ImageSaver;

import app.dialog.BottomPhotoDialog;
import app.dialog.DeleteConfirmDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import area.City;
import area.County;
import area.Province;

import app.util.ToastUtil;

import image.ImageLoader;

import area.AreaPickerTask;

import upload.AliyunUploader;
import upload.UploadCallback;
import upload.UploadFileInfo;

/**
 * 添加银行卡
 */
public class PreAddBankActivity extends BaseMvpActivity<PreAddBankPresenter> implements PreAddBankView {

    private View backspaceBtn;
    private View confirmAddBtn;
    private View bankChoose;
    private View backAreaChoose;
    private TextView bankName;
    private TextView bankArea;
    private TextView btRight;
    private View takePhoto;
    private View addBtn;
    private ImageView photoView;
    /**
     * Read from the launching intent, default 0; a value of 0 makes goNext open PreCardActivity
     * after a successful upload.
     */
    private int workCardSts;
    private BottomPhotoDialog zxxSelectPhotoDialog;
    /**
     * Path of the chosen photo, empty until a camera or gallery result arrives; confirm will not
     * upload while it is empty.
     */
    private String path;
    /**
     * Set only by the area picker; their ids are parsed as ints when the card is submitted.
     */
    private Province mProvince;
    private City mCity;
    private County mCounty;

    @Override
    protected void backMethod() {

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_add_bank_pre;
    }

    @Override
    protected void initInject() {
        mPresenter = new PreAddBankPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        path = "";
        workCardSts = getIntent().getIntExtra("workCardSts", 0);

        ((TextView) findViewById(R.id.title)).setText(R.string.zxx_add_bank);


        backspaceBtn = findViewById(R.id.backspace_btn);
        confirmAddBtn = findViewById(R.id.confirm_add_btn);
        bankChoose = findViewById(R.id.bank_layout);
        backAreaChoose = findViewById(R.id.area_layout);
        bankName = findViewById(R.id.bank_name);
        bankArea = findViewById(R.id.bank_area);
        btRight = findViewById(R.id.bt_right);
        btRight.setText("跳过");
        takePhoto = findViewById(R.id.take_photo);
        addBtn = findViewById(R.id.add_btn);
        photoView = findViewById(R.id.bank_photo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the image path is read from the returned intent.
        if (requestCode == CameraActivity.REQUEST_CODE && resultCode == CameraActivity.RESULT_CODE) {
            path = CameraActivity.getImagePath(data);
            ImageLoader.load(mContext, path, photoView);
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // Result from ChooseBankActivity, which was started with request code 101; the
            // bank_name extra it sets becomes the shown bank name.
            if (data.getData() == null && data.getExtras() == null) {
            } else {
                Bundle bundle = data.getExtras();
                String content = bundle.getString("bank_name");
                bankName.setText(content);
            }
        }

        // Every result also passes through here so that gallery picks are caught; only the first
        // returned path is used.
        DWImages.parserResult(requestCode, data, new DWImages.GetImagesCallback() {
            @Override
            public void onResult(List<String> arPath) {
                if (arPath.size() > 0) {
                    path = arPath.get(0);
                    ImageLoader.load(mContext, path, photoView);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pressing back shows the skip dialog instead; super is not called, so the screen does not
        // close by itself.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            skipUpload();
            return false;
        }
        return super.onKeyDown(keyCode, event);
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
    protected void initEvent() {
        super.initEvent();
        backspaceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipUpload();
            }

        });

        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipUpload();
            }
        });

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initAddPhotoDialog();
            }
        });

        bankChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ChooseBankActivity.class);
                startActivityForResult(intent, 101);
            }
        });

        backAreaChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AreaPickerTask areaPickerTask = new AreaPickerTask((BaseActivity) mContext);
                areaPickerTask.setSelectListener(new AreaPickerTask.AreaSelectListener() {
                    @Override
                    public void onAreaSelected(Province province, City city, County county) {
                        mProvince = province;
                        mCity = city;
                        mCounty = county;
                        // The three names are joined with no separator; confirm only checks that
                        // this text no longer equals the open_area placeholder.
                        bankArea.setText(province.getName() + city.getName() + county.getName());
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
            public void onClick(View view) {
                // Checks run in order: bank name, then area, then photo. The first two compare the
                // shown text with its placeholder string, so only the first missing input is
                // reported.
                if (mContext.getResources().getString(R.string.open_bank).equals(bankName.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, getString(R.string.please_choose_open_bank));
                } else if (mContext.getResources().getString(R.string.open_area).equals(bankArea.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, getString(R.string.please_choose_open_area));
                } else if (TextUtils.isEmpty(path)) {
                    ToastUtil.showShort(mContext, getString(R.string.please_take_photo_bank));
                } else {
                    // Starts the upload chain; the wait dialog shown inside stays up until a later
                    // step succeeds or fails.
                    compressPic(path);
                }
            }
        });
    }


    /**
     * Confirm closes the screen without uploading; cancel only dismisses the dialog and keeps the
     * inputs.
     */
    private void skipUpload() {
        final DeleteConfirmDialog dialog = new DeleteConfirmDialog(mContext);
        dialog.setMessage("证件缺失将无法领取周薪哦！");
        dialog.show();
        dialog.setConfirmListener(new DeleteConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                finish();
            }
        });

        dialog.setCancelListener(new DeleteConfirmDialog.CancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Called only after the card upload succeeds; the screen closes in either case.
     */
    private void goNext() {
        if (workCardSts == 0) {
            Intent intent = new Intent();
            intent.setClass(mContext, PreCardActivity.class);
            startActivity(intent);
        }
        finish();
    }


    private void initAddPhotoDialog() {
        zxxSelectPhotoDialog = new BottomPhotoDialog(mContext);
        // The window is taken before show and its attributes are set after it: full width, placed
        // at the bottom, with the background dimmed by half.
        Window addPhotoDialogWindow = zxxSelectPhotoDialog.getWindow();
        zxxSelectPhotoDialog.show();

        if (addPhotoDialogWindow != null) {
            WindowManager.LayoutParams lp2 = addPhotoDialogWindow.getAttributes();
            lp2.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp2.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp2.gravity = Gravity.BOTTOM;
            lp2.dimAmount = 0.5f;
            addPhotoDialogWindow.setAttributes(lp2);
        }

        zxxSelectPhotoDialog.setTakePhotoListener(new BottomPhotoDialog.TakePhotoListener() {
            @Override
            public void onTakePhoto() {
                // Both choices return the picked image through onActivityResult.
                CameraActivity.toCameraActivity(mContext, "银行卡");
            }
        });

        zxxSelectPhotoDialog.setSelectPhotoListener(new BottomPhotoDialog.SelectPhotoListener() {
            @Override
            public void onSelectPhoto() {
                DWImages.getImages(mContext, 0, 1);
            }
        });
    }

    /**
     * Path of the compressed copy saved for upload; the upload step reads this path, not path.
     */
    String mPath = "";

    /**
     * Decodes the whole image file; a file that cannot be decoded ends the chain with a failure
     * toast.
     */
    private void compressPic(String path) {
        showWaitDialog(getString(R.string.uploading));

        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            hideWaitDialog();
            ToastUtil.showShort(mContext, getString(R.string.upload_card_failure));
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // options holds the quality of the next pass. After the pass at 0 it becomes -10, and the
        // loop ends even if the data is still over the limit.
        int options = 90;
        // The first pass is quality 100, then 90, 80, and so on down to 0, while the result is over 1024 KB.
        // Integer division means only data of 1025 × 1024 = 1,049,600 bytes or more counts as too
        // large.
        while (baos.toByteArray().length / 1024 > 1024 && options >= 0) {  //循环判断如果压缩后图片是否大于1024kb,大于继续压缩
            baos.reset();//重置baos即让下一次的写入覆盖之前的内容
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        // The saved file holds the compressed bytes as they are.

        if(FileUtils.ensureDir(AppPaths.imageDir)){
            // The file is named with the current time in milliseconds plus .jpg, inside
            // AppPaths.imageDir.
            String fileName = System.currentTimeMillis() + "";
            mPath = AppPaths.imageDir + fileName + ".jpg";
            boolean result = ImageSaver.saveBytes(baos.toByteArray(), mPath);
            if(result){
                // Asks for a single upload slot for a jpg; the answer is handled in
                // getAliyunUploadFileUrlsSuccess.
                mPresenter.getUploadFileUrls(2, 1, "jpg");
            }else{
                hideWaitDialog();
                ToastUtil.showShort(mContext, getString(R.string.upload_card_failure));
            }
        }else{
            hideWaitDialog();
            ToastUtil.showShort(mContext, getString(R.string.upload_card_failure));
        }
    }

    @Override
    public void getAliyunUploadFileUrlsSuccess(GetUploadFileUrlsRsp rsp) {
        List<UploadFileInfo> paths = new ArrayList<>();
        // Any record count other than exactly one, the number of files requested, counts as a
        // failed upload.
        if (rsp == null || rsp.getRecordList() == null || rsp.getRecordList().size() != 1) {
            hideWaitDialog();
            ToastUtil.showShort(mContext, "图片上传失败");
        } else {
            GetUploadFileUrlsRspItem item = rsp.getRecordList().get(0);
            // The upload source is mPath, the compressed copy.
            paths.add(new UploadFileInfo(item.getBucket(), item.getFileUrl(), item.getFileObj(), item.getContentType(), mPath));


            // errcode 0 goes on to submit the card with the first uploaded URL; any other code
            // ends the chain with a toast.
            AliyunUploader.getInstance(mContext).upload(paths, new UploadCallback<ArrayList<String>>() {
                @Override
                public void onResult(int errcode, String errtag, ArrayList<String> successUploadFileUrls) {
                    if (errcode == 0) {
                        // The county id is sent as the area id, and the bank name is the shown
                        // text.
                        mPresenter.uploadBankCard(Integer.parseInt(mCounty.getId()), successUploadFileUrls.get(0), bankName.getText().toString().trim(), Integer.parseInt(mCity.getId()), Integer.parseInt(mProvince.getId()));
                    } else {
                        hideWaitDialog();
                        ToastUtil.showShort(mContext, "图片上传失败");
                    }
                }
            });
        }
    }

    /**
     * Last step of the chain: hides the wait dialog, then moves on through goNext.
     */
    @Override
    public void uploadBankCardSuccess() {
        hideWaitDialog();
        ToastUtil.showShort(mContext, getString(R.string.upload_bank_success));
        goNext();
    }

    @Override
    public void uploadError(String message) {
        hideWaitDialog();
        ToastUtil.showShort(mContext, getString(R.string.upload_bank_failure));
    }

    /**
     * Also receives the error from the upload-slot request and shows its message.
     */
    @Override
    public void showError(String message) {
        hideWaitDialog();
        ToastUtil.showShort(mContext, message);
    }

    @Override
    public void getBankTipsSuccess(BankConfigTipQueryRsp rsp) {

    }
}
