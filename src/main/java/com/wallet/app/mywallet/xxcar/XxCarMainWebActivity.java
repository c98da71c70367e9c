/*
 * Hosts the 薪薪车 web page in an X5WebView and links it to native features. The start URL comes from
 * the "url" extra, or from UrlConstants.xxCarUrl when that extra is empty, and each loadUrl call
 * in this class first passes the URL through UrlParameterTool.processUrl. The WebViewClient sends
 * resource loads that match the pay-rent or h5 base URL to separate activities, handles tel: and
 * alipay links natively, and reloads all other links in place. Page script reaches native code
 * through the JsBridge registered as "appModel". Saving images and dialing depend on runtime
 * permission requests, so imgUrl and pendingTel hold the pending value until
 * onRequestPermissionsResult resumes the work.
 */
package com.wallet.app.mywallet.xxcar;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.utils.DataResourceCache;
import com.wallet.app.mywallet.utils.ImageSaver;
import com.wallet.app.mywallet.utils.UrlConstants;
import com.wallet.app.mywallet.utils.UrlParameterTool;
import com.wallet.app.mywallet.web.X5WebActivity;
import com.wallet.app.mywallet.web.X5WebView;

import androidx.core.content.ContextCompat;
import app.util.ToastUtil;

/**
 * @Title 薪薪车Web页
 */

public class XxCarMainWebActivity extends BaseMvpActivity {
    private String TAG = getClass().getSimpleName();

    private final String PATH_XXC = "&activeTab=2";//薪薪车
    private final String PATH_JK = "&activeTab=0";//金卡
    /**
     * Appended to getUrl() when leaving the cashier page. It begins with '&', so it only forms a
     * valid query when the base URL already contains '?'.
     */
    private final String PATH_JK_PAY = "&activeTab=1";//金卡

    private X5WebView webView;
    private ProgressBar widget_progress_bar;
    private View backSpace;
    private TextView title, subTitle;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Script calls these methods as window.appModel.*. Only methods annotated with
        // @JavascriptInterface are visible to the page.
        webView.addJavascriptInterface(new JsBridge(mContext), "appModel");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView webView, String s) {
                // Runs for every sub-resource. The payRentUrl test comes first, so a URL that
                // contains both prefixes opens the payment screen. The current load is stopped and
                // the URL is handed to a new activity.
                if (s.contains(UrlConstants.payRentUrl)) {
                    webView.stopLoading();
                    XxCarPayWebActivity.startAct(mContext, "支付", s, 1);
                } else if (s.contains(UrlConstants.h5BaseUrl)) {
                    webView.stopLoading();
                    X5WebActivity.startAct(mContext, "薪薪车", s);
                } else {
                    super.onLoadResource(webView, s);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("xxcxxc", url);
                if (url.startsWith("tel:")) {
                    // Passes the whole "tel:..." string, which callPhone parses directly as the
                    // dial URI.
                    callPhone(url);
                } else if (url.startsWith("alipays://") || url.startsWith("alipay://")) {
                    // If no installed app handles the scheme, startActivity throws
                    // ActivityNotFoundException and the catch offers an install dialog instead.
                    try {
                        // 以alipays://打头的为支付宝的scheme协议
                        // 直接打开支付宝
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

                    } catch (Exception e) {
                        new AlertDialog.Builder(mContext)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        mContext.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                } else {
                    view.loadUrl(UrlParameterTool.processUrl(XxCarMainWebActivity.this, url));
                }
                // Every branch returns true, so the WebView never follows a link by itself. The
                // else branch has already started the rewritten load.
                return true;

            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Clearing history when the finished URL contains the start URL makes canGoBack
                // false there. Back then falls through to finish() instead of returning to pages
                // visited before.
                if (i == 100) {
                    //网页加载完毕后，回到首页时清除历史记录
                    if (webView.getUrl() != null && webView.getUrl().contains(getUrl())) {
                        webView.clearHistory();
                    }
                    widget_progress_bar.setVisibility(View.GONE);
                } else {
                    widget_progress_bar.setVisibility(View.VISIBLE);
                    widget_progress_bar.setProgress(i);
                }
            }
        });
    }

    private String getUrl() {
        return UrlConstants.xxCarUrl;
    }

    /**
     * Holds a tel: URI while CALL_PHONE is being requested. Request code 1006 in
     * onRequestPermissionsResult reads it and resets it.
     */
    private String pendingTel = "";

    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     *
     * @param tel 电话号码
     */
    private void callPhone(String tel) {


        // The dialer opens at once only when CALL_PHONE is already granted. Otherwise the URI
        // waits in pendingTel, and the 1006 callback opens the dialer whatever the user chose.
        int checkCallPhonePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
        if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse(tel);
            intent.setData(data);
            startActivity(intent);

        } else {
            pendingTel = tel;
            ActivityCompat.requestPermissions(mContext,new String[]{Manifest.permission.CALL_PHONE},1006);
        }
    }

    /**
     * 复制内容到剪切板
     *
     * @param copyStr 需要复制的内容
     */
    public static boolean copyStr(Context context, String copyStr) {
        // Any exception, such as a NullPointerException from a null manager, is caught and turned
        // into false, so callers only show their success toast when the clip was set.
        try {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Methods called from page script run on a WebView background thread, not the UI thread.
     * tradeInfo lives as long as this bridge instance.
     */
    class JsBridge {
        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }


        /**
         * 调用本地电话方法
         */
        @JavascriptInterface
        public void callPhone(String phone) {
            Log.i(TAG, "唤起拨号盘");
            // A null or empty number shows a toast and stops. Otherwise "12345" becomes the URI
            // "tel:12345".
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showShort(XxCarMainWebActivity.this, "手机号不能为空");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            startActivity(intent);
        }

        /**
         * 复制文本内容剪切板
         *
         * @param str
         */
        @JavascriptInterface
        public void copyStrToClipBoard(String str) {
            Log.i(TAG, "文本内容");
            if (XxCarMainWebActivity.this.copyStr(XxCarMainWebActivity.this, str)) {
                ToastUtil.showShort(XxCarMainWebActivity.this, "已复制到剪切板！");
            }
        }

        /**
         * 保存图片到本地
         *
         * @param url
         */
        @JavascriptInterface
        public void goSavePic(String url) {
            imgUrl = url;
            if (url.startsWith("https"))
                imgUrl = imgUrl.replaceFirst("https", "http");
            initDownloadImagePermission(XxCarMainWebActivity.this, imgUrl);

        }

        /**
         * Set only by saveTradeId. The two getters below dereference it, so script must call
         * saveTradeId before either of them.
         */
        private TradeInfo tradeInfo;

        @JavascriptInterface
        public void saveTradeId(int tradeId, int userId) {
            // The script passes (tradeId, userId), but the TradeInfo constructor takes (userId,
            // tradeId), so the arguments are swapped here.
            tradeInfo = new TradeInfo(userId, tradeId);
        }

        @JavascriptInterface
        public int callUserId() {
            return tradeInfo.getUserId();
        }

        @JavascriptInterface
        public int callTradeId() {
            return tradeInfo.getTradeId();
        }


        @JavascriptInterface
        public void payButtonVisible(int visible) {

        }
    }

    private class TradeInfo {
        private int userId;
        private int tradeId;

        public TradeInfo(int userId, int tradeId) {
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


    /**
     * Written by goSavePic and read by every save thread when it runs, rather than captured from
     * the url parameter.
     */
    String imgUrl = "";

    public void initDownloadImagePermission(Context context, String url) {
        // On API 23 and above, write permission is requested first (code 1). Read (code 2) is
        // requested only if write is already granted, so each call starts at most one request. The
        // save starts here only when both are already granted; otherwise
        // onRequestPermissionsResult continues it.
        if (Build.VERSION.SDK_INT >= 23) {
            // Android 6.0之前的版本安装时就赋予权限

            int writeStoragePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
            }

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                dismissPermissionDialogTips();
                // The save runs on a new thread, not on the calling thread.
                new Thread(() -> {
                    ImageSaver.saveImageFromUrl(XxCarMainWebActivity.this, imgUrl);
                }).start();
            }
        } else {
            dismissPermissionDialogTips();
            new Thread(() -> {
                ImageSaver.saveImageFromUrl(XxCarMainWebActivity.this, imgUrl);
            }).start();
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_car_web;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        String url = getIntent().getStringExtra("url");
        // A null or empty extra falls back to the default start page.
        if (TextUtils.isEmpty(url)) {
            url = getUrl();
        }
        // Uses webView and widget_progress_bar, so it relies on initView having run first.
        webView.loadUrl(UrlParameterTool.processUrl(this, url));
        widget_progress_bar.setProgress(0);
    }

    @Override
    protected void initView() {
        super.initView();
        webView = findViewById(R.id.web_view);
        backSpace = findViewById(R.id.backspace_btn);
        title = findViewById(R.id.title);
        title.setText("薪薪车");
        subTitle = findViewById(R.id.title_right);
        subTitle.setText("支付记录");
        subTitle.setVisibility(View.VISIBLE);
        widget_progress_bar = findViewById(R.id.widget_progress_bar);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        initWebView();
    }

    @Override
    protected void backMethod() {

    }



    @Override
    protected void initEvent() {
        super.initEvent();
        backSpace.setOnClickListener(v -> {
            // On the cashier page, back reloads the start page with PATH_JK_PAY instead of going
            // back. For a start URL ending in "?a=1", the load is "...?a=1&activeTab=1" before
            // processUrl. Elsewhere, back walks the WebView history and then closes the activity.
            if (webView.getUrl() != null && webView.getUrl().contains("mobileclientgw.alipaydev.com/cashier/mobilepay.htm?alipay_exterface_invoke_assign_target")) {
                webView.loadUrl(UrlParameterTool.processUrl(this, getUrl() + PATH_JK_PAY));
            } else if (webView.canGoBack()) {
                    webView.goBack();
            } else {
                finish();
            }
        });

        subTitle.setOnClickListener(v -> {
            // Adds the logged-in user's ID as the userId query parameter; for example, ID 42 gives
            // rentRecordUrl + "?userId=42". The page opens with mode value 3.
            String url = UrlConstants.rentRecordUrl + "?userId=" + DataResourceCache.getInstance().getLoginInfo(mContext).getUserID();
            XxCarPayWebActivity.startAct(mContext, "支付记录", url,3);
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Gives hardware back the same behaviour as the on-screen button. Only the ACTION_DOWN of
        // KEYCODE_BACK is consumed; other keys reach the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webView.getUrl() != null && webView.getUrl().contains("mobileclientgw.alipaydev.com/cashier/mobilepay.htm?alipay_exterface_invoke_assign_target")) {
                webView.loadUrl(UrlParameterTool.processUrl(this, getUrl() + PATH_JK_PAY));
            } else if (webView.canGoBack()) {
                    webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
    protected void onDestroy() {
        // The null check covers destruction that happens before initView assigned webView. Loading
        // is stopped before the view is destroyed.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The codes match the requests above: 1 for write storage, 2 for read storage, 1006 for
        // call phone.
        switch (requestCode) {
            case 1:
                // Once write is granted, a missing read permission is requested under code 2, so
                // the save then resumes from case 2. A denial shows a toast and leaves imgUrl
                // unsaved.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 判断读取文件的权限

                    int readStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (readStoragePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                    } else {
                        dismissPermissionDialogTips();
                        new Thread(() -> {
                            ImageSaver.saveImageFromUrl(XxCarMainWebActivity.this, imgUrl);
                        }).start();
                    }
                } else {
                    Toast.makeText(this, "没有存储权限，无法保存图片。", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 判断读取文件的权限
                    dismissPermissionDialogTips();
                    new Thread(() -> {
                        ImageSaver.saveImageFromUrl(XxCarMainWebActivity.this, imgUrl);
                    }).start();
                } else {
                    Toast.makeText(this, "没有存储权限，无法保存图片。", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1006:
                // 跳转拨号界面无需拨号权限
                if (!TextUtils.isEmpty(pendingTel)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(pendingTel)));
                    pendingTel = "";
                }
                break;

        }
    }

}
