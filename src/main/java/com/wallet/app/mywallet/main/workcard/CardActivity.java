/*
 * Lets the user pick a company for a work card and attach a photo of the card, then uploads both.
 * initView reads the starting name, image path and company id from the intent extras, and fills
 * the suggestion list from DataResourceCache or else asks the presenter for it. Typing filters
 * that list, and tapping an item sets workCardId. The photo runs through checkPermissionCamera,
 * openCamera, onActivityResult and saveImage, which leave a compressed JPEG path in mUpPath.
 * Confirming requests upload URLs; getAliyunUploadFileUrlsSuccess sends the file, and
 * uploadWorkCard with the returned string ends in uploadWorkCardSuccess.
 */
package com.wallet.app.mywallet.main.workcard;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.camera.camera.CameraHelper;
import com.wallet.app.mywallet.entity.resmodle.CompanyListResBean;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRspItem;
import com.wallet.app.mywallet.utils.AnalyticsUtils;
import com.wallet.app.mywallet.utils.DataResourceCache;
import com.wallet.app.mywallet.utils.LogUtil;
import com.wallet.app.mywallet.utils.UrlConstants;

import app.dialog.ConfirmDialog;
import app.dialog.DeleteConfirmDialog;
import app.util.DensityUtil;
import app.util.ToastUtil;

import image.ImageLoader;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import upload.AliyunUploader;
import upload.UploadCallback;
import upload.UploadFileInfo;

public class CardActivity extends BaseMvpActivity<PreCardPresenter> implements PreCardView {
    // 判断系统版本是否为Android 10及以上
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    //相机返回的图片地址
    private Uri mCameraUri;
    //保存后的本地地址
    private String mUpPath;
    /**
     * Full image URL last built by loadImgAli or loadImgWd; the local variable of the same name in
     * initView shadows this field.
     */
    private String url;
    /**
     * Id of the chosen company, where -1 means none is chosen, and confirmBtn refuses to upload in
     * that state. Typing a name never changes it; only the intent extra or a tap on a list item
     * sets it.
     */
    private long workCardId = -1;
    private TextView title;
    private View backSpace, confirmBtn, addBtn, takePhone;
    private RecyclerView recyclerView;
    private CompanyListAdapter adapter;
    /**
     * Rows the adapter shows. The adapter was given this same list, so it is cleared and refilled
     * in place and then followed by notifyDataSetChanged, never replaced.
     */
    private List<CompanyListResBean.CompanyListBean> chooseData;
    /**
     * Full company list, used as the fallback whenever a search leaves chooseData empty.
     */
    private List<CompanyListResBean.CompanyListBean> records;
    private ImageView workCard;
    private EditText companyEdit;
    private ConfirmDialog zxxCheckDialog;
    private DeleteConfirmDialog exitConfirmDialog;
    @Override
    protected int getLayout() {
        return R.layout.activity_card;
    }

    @Override
    protected void initInject() {
        this.mPresenter = new PreCardPresenter();
    }

    /**
     * Opens the camera at once if CAMERA is granted. Otherwise it shows the usage tip and requests
     * CAMERA with code 1004, and onRequestPermissionsResult dismisses the tip and continues from
     * there.
     */
    private void checkPermissionCamera() {
        if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            showPermissionDialogTips("相机权限使用说明：", "用于拍摄照片等场景");
            ActivityCompat.requestPermissions(mContext, new String[]{android.Manifest.permission.CAMERA}, 1004);
        }
    }

    private void checkPermissionStorage() {
        // Delegates straight to the camera check, so tapping take_photo only ever leads to the
        // CAMERA check here.
        checkPermissionCamera();
    }

    @Override
    protected void initView() {
        super.initView();
        backSpace = findViewById(R.id.backspace_btn);
        confirmBtn = findViewById(R.id.confirm_add_btn);
        addBtn = findViewById(R.id.add_btn);
        takePhone = findViewById(R.id.take_photo);
        recyclerView = findViewById(R.id.recycler_view);
        workCard = findViewById(R.id.work_card_image);
        companyEdit = findViewById(R.id.edit_text);
        title = findViewById(R.id.title);
        title.setText(R.string.my_work_card);
        chooseData = new ArrayList<>();
        records = new ArrayList<>();
        adapter = new CompanyListAdapter(mContext, chooseData);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The card image keeps a 337:191 ratio at the screen width minus 24dp. For a 1080px screen
        // where dp2px gives 72px, the width is 1008 and the height is 1008 * 191 / 337 ≈ 571.3,
        // which is truncated to 571.
        int width = DensityUtil.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 24.0F);
        int height = (int) (width * 191 / 337f);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        workCard.setLayoutParams(params);
        // getExtras() is used without a null check, so the starting intent must carry extras;
        // missing keys fall back to an empty name and url and to -1 for the id.
        Bundle bundle = getIntent().getExtras();
        String name = bundle.getString("WorkCardName", "");
        String url = bundle.getString("WorkCardUrl", "");
        workCardId = bundle.getLong("WorkEntId", -1);
        if (!TextUtils.isEmpty(url)) {
            // Paths starting with zxx/WorkCard get a resize query appended in loadImgAli; any
            // other non-empty path is loaded without it. Both kinds are placed under
            // UrlConstants.ossUrl.
            if (url.startsWith("zxx/WorkCard")) {//新上传图片加载阿里云的
                loadImgAli(url);
            } else {//其余图片加载自有服务器的
                loadImgWd(url);
            }
        }
        if (!TextUtils.isEmpty(name)) {
            companyEdit.setText(name);
        }
        // When the cache holds a list, it fills both records and chooseData. Otherwise
        // loadCompanyList is called, and getCompanyListSuccess or getCompanyListFailed takes over
        // later.
        if (DataResourceCache.getInstance().getCompanyList() != null && DataResourceCache.getInstance().getCompanyList().getCompanyList() != null) {
            List<CompanyListResBean.CompanyListBean> companyList = DataResourceCache.getInstance().getCompanyList().getCompanyList();
            records.addAll(companyList);
            chooseData.addAll(records);
            adapter.notifyDataSetChanged();
        } else {
            mPresenter.loadCompanyList(new int[]{1});
        }
        LogUtil.logWarning("WorkCard_Entry");
        AnalyticsUtils.trackEvent("WDGP");
    }

    private void loadImgAli(String url) {
        // The built URL is stored in the url field before loading, so the field always matches the
        // last image requested.
        this.url = UrlConstants.ossUrl + "/" + url + "?x-oss-process=image/resize,w_706";
        ImageLoader.load(mContext, this.url, workCard);
    }

    private void loadImgWd(String url) {
        this.url = UrlConstants.ossUrl + "/" + url;
        ImageLoader.load(mContext, this.url, workCard);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Gaining focus only shows the list; the list is hidden again only after an item is
        // picked.
        companyEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
        takePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPermissionStorage();
            }
        });
        // Checks run in order: company first, then the saved photo path. Only when both pass is
        // the wait dialog shown and upload URLs requested, and each later failure path hides that
        // dialog.
        confirmBtn.setOnClickListener(view -> {
            if (workCardId == -1) {
                ToastUtil.showShort(mContext, getString(R.string.please_edit_conpany_name));
            } else if (TextUtils.isEmpty(mUpPath)) {
                ToastUtil.showShort(mContext, getString(R.string.please_take_work_card));
            } else {
                showWaitDialog(getString(R.string.uploading));
                mPresenter.requestUploadUrls(3, 1, "jpg");
            }
        });
        backSpace.setOnClickListener(view -> {
            handleBack();
        });
        companyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change reruns the search and makes the list visible again.
                searchMethod();
            }
        });
        // setText comes before setVisibility(GONE) because setText fires afterTextChanged, whose
        // searchMethod makes the list visible; hiding the list last keeps it closed.
        adapter.setOnItemClickListener(bean -> {
            companyEdit.setText(bean.getEntShortName());
            workCardId = bean.getEntId();
            recyclerView.setVisibility(View.GONE);
        });
    }

    private void handleBack() {
        // A non-empty mUpPath means a photo was saved, so leaving asks for confirmation; otherwise
        // the screen closes at once. Both the back arrow and the system back key end up here.
        if (!TextUtils.isEmpty(mUpPath)) {
            showExitConfirmDialog();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    private void searchMethod() {
        // Filtering reads the DataResourceCache list, not records, and keeps names whose
        // getEntShortName contains the trimmed text. With the text Bank, only names containing
        // Bank stay; with blank text or no match, chooseData ends up empty and is refilled with
        // every entry of records.
        chooseData.clear();
        if (DataResourceCache.getInstance().getCompanyList() != null && DataResourceCache.getInstance().getCompanyList().getCompanyList() != null) {
            List<CompanyListResBean.CompanyListBean> companyList = DataResourceCache.getInstance().getCompanyList().getCompanyList();
            for (int i = 0; i < companyList.size(); i++) {
                if (!TextUtils.isEmpty(companyEdit.getText().toString().trim()) && companyList.get(i).getEntShortName().contains(companyEdit.getText().toString().trim())) {
                    chooseData.add(companyList.get(i));
                }
            }
        }
        if (chooseData.size() == 0) {
            chooseData.addAll(records);
        }
        recyclerView.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    private void initDialog() {
        // The retry dialog is built once and reused, and later failures only show it again. Retry
        // reloads the company list; cancel closes the screen.
        if (zxxCheckDialog == null) {
            zxxCheckDialog = new ConfirmDialog(mContext);
            zxxCheckDialog.show();
            zxxCheckDialog.setMessage("企业列表获取失败，是否重试？");
            zxxCheckDialog.setConfirmListener(() -> {
                zxxCheckDialog.dismiss();
                mPresenter.loadCompanyList(new int[]{1});
            });
            zxxCheckDialog.setCancelListener(() -> {
                zxxCheckDialog.dismiss();
                finish();
            });
        } else {
            if (!zxxCheckDialog.isShowing()) {
                zxxCheckDialog.show();
            }
        }
    }

    private void showExitConfirmDialog() {
        // The exit dialog is also built once; confirming closes the screen and discards the photo,
        // while cancel only dismisses the dialog.
        if (exitConfirmDialog == null) {
            exitConfirmDialog = new DeleteConfirmDialog(mContext);
            exitConfirmDialog.setMessage("现在退出，内容将不会保存");
            exitConfirmDialog.setConfirmListener(() -> {
                exitConfirmDialog.dismiss();
                finish();
            });
            exitConfirmDialog.setCancelListener(() -> {
                exitConfirmDialog.dismiss();
            });
        }
        exitConfirmDialog.show();
    }

    @Override
    public void getAliyunUploadFileUrlsSuccess(GetUploadFileUrlsRsp rsp) {
        List<UploadFileInfo> fileInfoList = new ArrayList<>();
        // Exactly one upload record is required because one photo is sent; a null response or any
        // other count ends the upload with a failure toast.
        if (rsp == null || rsp.getRecordList() == null || rsp.getRecordList().size() != 1) {
            hideWaitDialog();
            ToastUtil.showShort(mContext, "图片上传失败");
            return;
        }
        GetUploadFileUrlsRspItem item = rsp.getRecordList().get(0);
        UploadFileInfo uploadFileInfo = new UploadFileInfo(item.getBucket(), item.getFileUrl(), item.getFileObj(), item.getContentType(), mUpPath);
        fileInfoList.add(uploadFileInfo);
        AliyunUploader.getInstance(mContext).upload(fileInfoList, new UploadCallback<ArrayList<String>>() {
            @Override
            public void onResult(int i, String strMsg, ArrayList<String> object) {
                // A non-zero result code counts as failure. On zero, the first returned string
                // goes with workCardId to uploadWorkCard, whose outcome arrives at
                // uploadWorkCardSuccess or error.
                if (i != 0) {
                    hideWaitDialog();
                    ToastUtil.showShort(mContext, "图片上传失败");
                } else {
                    mPresenter.uploadWorkCard(workCardId, object.get(0));
                }
            }
        });
    }

    @Override
    public void getCompanyListFailed() {
        initDialog();
    }

    @Override
    public void getCompanyListSuccess(CompanyListResBean resBean) {
        // The fresh list replaces both records and chooseData in place; resBean.getCompanyList()
        // is used without a null check.
        records.clear();
        records.addAll(resBean.getCompanyList());
        chooseData.clear();
        chooseData.addAll(resBean.getCompanyList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void error(String s) {
        // The message is ignored here and a fixed upload-failure text is shown, unlike showError,
        // which shows the message it receives.
        hideWaitDialog();
        ToastUtil.showShort(mContext, getString(R.string.upload_card_failure));
    }

    @Override
    public void showError(String s) {
        hideWaitDialog();
        ToastUtil.showShort(mContext, s);
    }

    @Override
    public void uploadWorkCardSuccess() {
        AnalyticsUtils.trackEvent("WDGP-01-A");
        hideWaitDialog();
        ToastUtil.showShort(mContext, getString(R.string.upload_card_success));
        finish();
    }

    @Override
    protected void backMethod() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1002 with RESULT_OK is handled. The preview is set from mCameraUri,
        // then the photo is re-encoded to a local file whose path becomes mUpPath, or an empty
        // string when saving fails.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            workCard.setImageURI(mCameraUri);
            mUpPath = saveImage();
            Log.d("workcard", mUpPath);
            if (TextUtils.isEmpty(mUpPath)) {
                ToastUtil.showShort(mContext, "图片保存失败");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission tip is dismissed for every result, before the request code is checked.
        dismissPermissionDialogTips();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1004) {//相机
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ToastUtil.showShort(mContext, "相机权限被禁用无法正常使用");
            }
        } else if (requestCode == 1009) {//读写
            // When granted, code 1009 leads back to the camera check, so CAMERA is then checked or
            // requested in turn.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkPermissionCamera();
            } else {
                ToastUtil.showShort(mContext, "读写权限被禁用相机无法正常使用");
            }
        }
    }

    //拍照
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture intent starts only when the device reports a camera and CameraHelper returns
        // a non-null Uri; a null Uri returns with no message. The write and read grants let the
        // camera app write the photo to that Uri.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            mCameraUri = CameraHelper.getImageUri(mContext, "workCard");
            Log.d("workcard", String.valueOf(mCameraUri));
            if (mCameraUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(intent, 1002);
            }
        } else {
            ToastUtil.showShort(mContext, "系统相机出错");
        }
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mCameraUri and mUpPath are saved so that onActivityResult and handleBack still work if
        // the activity is recreated while the camera app is in front.
        outState.putParcelable("uri", mCameraUri);
        outState.putString("path", mUpPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mCameraUri = savedInstanceState.getParcelable("uri");
        mUpPath = savedInstanceState.getString("path");
    }

    /**
     * 读取拍摄的图片并保存到本地
     */
    private String saveImage() {
        String path = "";
        // The stream is closed by try-with-resources. An IOException leaves path empty, and
        // callers treat the empty string as failure.
        try (InputStream is = getContentResolver().openInputStream(mCameraUri)) {
            Bitmap tempBitmap = BitmapFactory.decodeStream(is);
            path = saveSignImageBox(tempBitmap);
        } catch (IOException e) {
        }

        return path;
    }

    /**
     * 压缩保存图片到本地文件
     */
    private String saveSignImageBox(Bitmap mPagebitmap) {
        try {
            // Any exception, including compress on a null bitmap when decodeStream could not
            // decode the photo, makes this method return an empty string.
            File file = CameraHelper.createImageFile(mContext, "workCard");
            try (FileOutputStream fos = new FileOutputStream(file)) {
            // The image is re-encoded as JPEG at quality 75, and the stream is flushed and closed
            // before the absolute path is returned.
            mPagebitmap.compress(Bitmap.CompressFormat.JPEG, 75, fos);
            fos.flush();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {

        }
        return "";
    }
}
