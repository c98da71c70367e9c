/*
 * Shows a web-based rental flow inside a Tencent X5 WebView and links it to the app through a
 * JavaScript bridge named appModel. initView binds the views and calls initWebView, which
 * configures the page and installs the bridge and both clients. getIntentData then loads the start
 * URL, passing it through UrlParameterTool.processUrl like every other load. Whenever the start
 * URL is showing, the progress callback shows the payment-record link and clears history. As a
 * result, going back from any deeper page returns straight to the start page, and pressing the
 * on-screen back button again finishes the activity.
 */
package com.wallet.app.mywallet.xxcar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.utils.UrlConstants;
import com.wallet.app.mywallet.utils.UrlParameterTool;

/**
 * initView must run before getIntentData and initEvent, because both use webView and the other
 * views that initView binds.
 */
public class CarWebActivity extends BaseMvpActivity {

    private View backSpace;
    private TextView title;
    private TextView subTitle;
    private WebView webView;
    private ProgressBar widget_progress_bar;


    /**
     * Start page for the initial load and for both back handlers; the progress callback reads the
     * same constant directly, so the two must stay the same value.
     */
    private String getUrl() {
        return UrlConstants.firstRentUrl;
    }

    /**
     * Settings and clients are installed before any URL loads, because getIntentData loads only
     * after initView has called this; JavaScript must stay enabled for the page to reach the
     * appModel bridge.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        //供H5调用的本地接口
        webView.addJavascriptInterface(new CarJsBridge(mContext), "appModel");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // This uses contains rather than equals, so a URL that includes the start URL as a
                // substring, for example with parameters added, still matches. Clearing history
                // here makes the start page the bottom of the stack, which is what lets canGoBack
                // turn false after a back handler reloads it.
                if (view.getUrl() != null && view.getUrl().contains(UrlConstants.firstRentUrl)) {
                    subTitle.setVisibility(View.VISIBLE);
                    webView.clearHistory();
                } else {
                    subTitle.setVisibility(View.GONE);
                }
                if (newProgress == 100) {
                    widget_progress_bar.setVisibility(View.GONE);
                } else {
                    widget_progress_bar.setVisibility(View.VISIBLE);
                    widget_progress_bar.setProgress(newProgress);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The WebView cannot load payment-app links, so they go to the system as
                // ACTION_VIEW intents; startActivity throws when no app handles the scheme, and
                // that is the case the dialog covers.
                if (url.startsWith("alipays://") || url.startsWith("alipay://")) {
                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        // The positive button opens the download page in a browser; the negative
                        // button only dismisses the dialog.
                        new AlertDialog.Builder(mContext)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        mContext.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                } else {
                    // Every other link is reloaded in this same view after passing through
                    // processUrl, so in-page navigation gets the same URL treatment as the first
                    // load.
                    view.loadUrl(UrlParameterTool.processUrl(CarWebActivity.this, url));
                }
                // Returning true tells the WebView the load was handled here, so it never loads
                // the raw url itself.
                return true;
            }
        });
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // The start page is loaded once here, and the bar is set to 0 until the progress callback
        // updates it.
        String url = getUrl();
        webView.loadUrl(UrlParameterTool.processUrl(this, url));

        widget_progress_bar.setProgress(0);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        backSpace.setOnClickListener(view -> {
            // Back does not step through history: from any deeper page it loads the start URL
            // fresh, and that page's progress callback then clears history, so the next press
            // finishes the activity.
            if (webView.canGoBack()) {
                webView.loadUrl(UrlParameterTool.processUrl(CarWebActivity.this, getUrl()));
            } else {
                finish();
            }
        });
        // The payment-record page loads in the same view; because its URL is not the start URL,
        // the progress callback hides this link again.
        subTitle.setOnClickListener(view -> {
            webView.loadUrl(UrlParameterTool.processUrl(CarWebActivity.this, UrlConstants.rentRecordUrl));
        });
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
        widget_progress_bar = findViewById(R.id.widget_progress_bar);

        // This runs after webView is bound, because initWebView configures the view directly.
        initWebView();
    }

    @Override
    protected void backMethod() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_car_web;
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before initView has bound the view; the WebView is
        // stopped and destroyed before super.onDestroy.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This mirrors the back button: when history exists it reloads the start page and consumes
        // the key; otherwise the key goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webView.canGoBack()) {
                webView.loadUrl(UrlParameterTool.processUrl(CarWebActivity.this, getUrl()));
                return true;
            }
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
    public void showError(String error) {

    }

    /**
     * 供H5 js调用的本地接口，方法须加@JavascriptInterface注解
     */
    class CarJsBridge {

        Context context;
        /**
         * Holds the latest pair sent by the page; each saveTradeId call replaces it, and both
         * getters read from it.
         */
        private CarTradeInfo tradeInfo;

        public CarJsBridge(Context context) {
            this.context = context;
        }


        /**
         * The page passes tradeId first, but CarTradeInfo takes userId first; the arguments are
         * swapped here so each value lands in its own field.
         */
        @JavascriptInterface
        public void saveTradeId(int tradeId, int userId) {
            tradeInfo = new CarTradeInfo(userId, tradeId);
        }


        @JavascriptInterface
        public int callTradeId() {
            return tradeInfo.getTradeId();
        }

        @JavascriptInterface
        public int callUserId() {
            return tradeInfo.getUserId();
        }
    }

    /**
     * Pair of user and trade ids that is never changed after construction.
     */
    private class CarTradeInfo {
        private int userId;
        private int tradeId;

        public CarTradeInfo(int userId, int tradeId) {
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
