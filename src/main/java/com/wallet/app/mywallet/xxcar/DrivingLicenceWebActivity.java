/*
 * Shows a web page in an X5WebView, loading the "url" intent extra or, failing that, a default
 * server path, and answers the page through a JavaScript bridge named appModel. The bridge stores
 * trade and user ids, opens the dialer, copies text to the clipboard and starts an image save. The
 * save goes through a permission chain: goSavePic stores imgUrl on the activity,
 * initDownloadImagePermission asks for write and then read storage access, and
 * onRequestPermissionsResult continues from there. On API 23 and later the download starts on a
 * new thread only once both permissions are held. Back navigation walks WebView history and
 * finishes the activity when none is left.
 */
package com.wallet.app.mywallet.xxcar;

import com.wallet.app.mywallet.utils.UrlConstants;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.utils.ImageSaver;
import com.wallet.app.mywallet.utils.UrlParameterTool;
import com.wallet.app.mywallet.web.X5WebView;

import androidx.core.content.ContextCompat;
import app.util.ToastUtil;

public class DrivingLicenceWebActivity extends BaseMvpActivity {

    /**
     * Log tag taken from the runtime class name, used by the bridge's log calls.
     */
    private String TAG = getClass().getSimpleName();
    private View backSpace;
    private TextView title;
    private TextView subTitle;
    private X5WebView webView;
    private ProgressBar widget_progress_bar;

    /**
     * Set by goSavePic and read by every save path, including the ones started later from
     * onRequestPermissionsResult, so it carries the requested image across the permission dialogs.
     */
    String imgUrl = "";

    /**
     * Default page used when the "url" extra is missing, and also the value the progress callback
     * matches to clear history.
     */
    private String getUrl() {
        String url = UrlConstants.serverUrl + "app/xjz";
        return url;
    }

    /**
     * Puts s on the clipboard as plain text; any exception, such as a null clipboard service,
     * returns false instead of propagating.
     */
    public static boolean copyStr(Context context, String s) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", s);
            clipboard.setPrimaryClip(clip);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // JavaScript is enabled before the bridge is added and before any load, because
        // getIntentData runs only after initView has called this.
        webView.getSettings().setJavaScriptEnabled(true);
        //供H5调用的本地接口
        webView.addJavascriptInterface(new LicenceJsBridge(mContext), "appModel");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Log.d("xxcxxc", url);
                // tel: links go to the dialer instead of the WebView; resolveActivity returns null
                // when no app handles ACTION_DIAL, so startActivity is called only when an app can
                // take the intent, and otherwise a toast is shown.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(url));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        Toast.makeText(DrivingLicenceWebActivity.this, "无法找到拨号应用", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Other links are reloaded in this view after processUrl; returning true below
                    // stops the WebView from also loading the raw url.
                    webView.loadUrl(UrlParameterTool.processUrl(DrivingLicenceWebActivity.this, url));
                }
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    // History is cleared only when the finished page's URL contains the default
                    // URL; that page becomes the bottom of the stack, so going back from it
                    // finishes the activity.
                    if (view.getUrl() != null && view.getUrl().contains(getUrl())) {
                        view.clearHistory();
                    }
                    widget_progress_bar.setVisibility(View.GONE);
                } else {
                    widget_progress_bar.setVisibility(View.VISIBLE);
                    widget_progress_bar.setProgress(newProgress);
                }
            }
        });

    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // A non-empty "url" extra overrides the default page; null and "" both fall back to
        // getUrl().
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            url = getUrl();
        }
        webView.loadUrl(UrlParameterTool.processUrl(this, url));
        widget_progress_bar.setProgress(0);
    }


    /**
     * On API 23 and later, write access is requested first with code 1, and read access with code
     * 2 only when write is already held, so each call makes at most one request. Below API 23
     * there are no runtime grants, so the save starts at once. The img argument is not read; the
     * save uses the imgUrl field.
     */
    public void initDownloadImagePermission(Context context, String img) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
            }
            // This is checked again after the requests above; when a dialog has just been shown,
            // the permission is not granted yet, so nothing is saved here and the chain goes on in
            // onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                dismissPermissionDialogTips();
                // The download runs on a new thread, off the UI thread, and reads the imgUrl field
                // at the moment it runs.
                new Thread(() -> ImageSaver.saveImageFromUrl(DrivingLicenceWebActivity.this, imgUrl)).start();
            }
        } else {
            dismissPermissionDialogTips();
            new Thread(() -> ImageSaver.saveImageFromUrl(DrivingLicenceWebActivity.this, imgUrl)).start();
        }

    }


    @Override
    protected void initEvent() {
        super.initEvent();
        backSpace.setOnClickListener(view -> {
            // Unlike the start-page behaviour in the progress callback, this steps back through
            // history one page at a time before finishing.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initView() {
        super.initView();
        webView = findViewById(R.id.web_view);
        backSpace = findViewById(R.id.backspace_btn);
        title = findViewById(R.id.title);
        title.setText("驾驶证");
        subTitle = findViewById(R.id.title_right);

        subTitle.setText("");
        subTitle.setVisibility(View.VISIBLE);
        widget_progress_bar = findViewById(R.id.widget_progress_bar);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        initWebView();
    }

    @Override
    protected void backMethod() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_driving_license_web;
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The back key is always consumed here: it either steps back in history or finishes,
            // and it never reaches the default handling.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void showError(String error) {


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the write request; once it is granted, read access is requested next with code
        // 2 unless it is already held, in which case the save starts right away.
        if (requestCode == 1) {
            // 如果请求被取消，则结果数组为空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(DrivingLicenceWebActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(DrivingLicenceWebActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                } else {
                    // Permission has already been granted
                    dismissPermissionDialogTips();
                    new Thread(() -> ImageSaver.saveImageFromUrl(DrivingLicenceWebActivity.this, imgUrl)).start();
                }
            } else {
                Toast.makeText(DrivingLicenceWebActivity.this, "没有存储权限，无法保存图片。", Toast.LENGTH_SHORT).show();
            }
            return;
        } else if (requestCode == 2) {
            // 如果请求被取消，则结果数组为空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Code 2 is requested only after write access is held, so granting read here
                // completes the pair and the save starts.
                dismissPermissionDialogTips();
                new Thread(() -> ImageSaver.saveImageFromUrl(DrivingLicenceWebActivity.this, imgUrl)).start();

            } else {
                Toast.makeText(DrivingLicenceWebActivity.this, "没有存储权限，无法保存图片。", Toast.LENGTH_SHORT).show();
            }
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 供H5 js调用的本地接口，方法须加@JavascriptInterface注解
     */
    class LicenceJsBridge {

        Context context;


        /**
         * Latest ids from the page; each saveTradeId call replaces the previous pair.
         */
        private LicenceTradeInfo tradeInfo;

        public LicenceJsBridge(Context context) {
            this.context = context;
        }

        /**
         * The page passes tradeId first, but LicenceTradeInfo takes userId first; the arguments
         * are swapped here so each getter returns the matching value.
         */
        @JavascriptInterface
        public void saveTradeId(int tradeId, int userId) {
            tradeInfo = new LicenceTradeInfo(userId, tradeId);

        }

        @JavascriptInterface
        public int callTradeId() {
            return tradeInfo.getTradeId();
        }

        @JavascriptInterface
        public int callUserId() {
            return tradeInfo.getUserId();
        }


        /**
         * Opens the dialer with the number filled in rather than placing the call; a null or empty
         * number gets a toast and no intent.
         */
        @JavascriptInterface
        public void callPhone(String phone) {
            Log.i(TAG, "唤起拨号盘");
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showShort(DrivingLicenceWebActivity.this, "手机号不能为空");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + phone));
            startActivity(intent);
        }

        /**
         * The success toast appears only when copyStr returns true; a failed copy shows nothing.
         */
        @JavascriptInterface
        public void copyStrToClipBoard(String str) {
            Log.i(TAG, "文本内容");
            if (copyStr(DrivingLicenceWebActivity.this, str)) {
                ToastUtil.showShort(DrivingLicenceWebActivity.this, "已复制到剪切板！");
            }
        }

        /**
         * The URL is stored on the activity before permission is asked for, because the save may
         * run later from onRequestPermissionsResult, which reads the field rather than this
         * argument.
         */
        @JavascriptInterface
        public void goSavePic(String imgUrl) {
            DrivingLicenceWebActivity.this.imgUrl = imgUrl;
            if (imgUrl.startsWith("https")) {
                DrivingLicenceWebActivity.this.imgUrl = DrivingLicenceWebActivity.this.imgUrl.replaceFirst("https", "http");
            }
            initDownloadImagePermission(DrivingLicenceWebActivity.this, DrivingLicenceWebActivity.this.imgUrl);
        }
    }

    /**
     * Pair of user and trade ids that is never changed after construction.
     */
    private class LicenceTradeInfo {
        private int userId;
        private int tradeId;

        public LicenceTradeInfo(int userId, int tradeId) {
            this.userId = userId;
            this.tradeId = tradeId;
        }

        public int getTradeId() {
            return tradeId;
        }

        public int getUserId() {
            return userId;
        }
    }
}
