/*
 * Hosts a payment web page in an X5 web view and links it to the app. startAct passes the URL,
 * title and back-action mode as extras. initView binds the views and configures the web view,
 * while getIntentData reads the extras and loads the URL; because it uses title and webView, the
 * views must be bound before it runs. Toolbar back and the hardware back key both go through
 * doBack, whose behaviour depends on mBackAction. Page script reaches the app through the appModel
 * bridge, and shouldOverrideUrlLoading decides where every navigation goes.
 */
package com.wallet.app.mywallet.xxcar;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.utils.UrlConstants;
import com.wallet.app.mywallet.utils.UrlParameterTool;
import com.wallet.app.mywallet.web.X5WebView;

import androidx.core.content.ContextCompat;


public class XxCarPayWebActivity extends BaseMvpActivity {


    private X5WebView webView;
    private TextView title;
    private TextView subTitle;
    private View backSpace;
    private View btClose;

    private ProgressBar widget_progress_bar;


    private String mUrl;
    private String mTitle;


    //1 普通界面返回，有历史记录
    public final static int BACK_ACTION_TYPE_MAIN = 1;

    //2 历史界面返回
    public final static int BACK_ACTION_TYPE_HISTORY = 2;

    //3 完成界面退出
    public final static int BACK_ACTION_TYPE_FINISH = 3;

    //返回操作 默认历史界面
    private int mBackAction = 2;


    @Override
    protected void initInject() {
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * 获取当前布局 id
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_car_web;
    }


    /**
     * The extra keys here are the ones getIntentData reads back; action is meant to be one of the
     * BACK_ACTION_TYPE constants, and any other value is handled like the history mode in doBack.
     */
    public static void startAct(Activity activity, String title, String url, int action) {
        Intent intent = new Intent(activity, XxCarPayWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("backActionType", action);
        activity.startActivity(intent);
    }

    @Override
    protected void backMethod() {

    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // When the extra is missing, the default 2 selects BACK_ACTION_TYPE_HISTORY.
        mBackAction = getIntent().getIntExtra("backActionType", 2);
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        // The intent title is shown only until a page finishes loading, when onPageFinished
        // replaces it with the page's own title.
        title.setText(mTitle);
        // The start URL goes through processUrl; doBack reloads the same processed URL in main
        // mode.
        webView.loadUrl(UrlParameterTool.processUrl(this, mUrl));
        widget_progress_bar.setProgress(0);
    }


    /**
     * 设置响应事件
     */
    @Override
    protected void initEvent() {
        super.initEvent();
        backSpace.setOnClickListener(view -> {
            doBack();
        });

        btClose.setOnClickListener(view -> {
            finish();
        });


    }

    /**
     * Main mode reloads the start URL when the current page starts with rentRecordUrl instead of
     * stepping back. Finish mode always closes. Every other value steps back through web history
     * and closes once there is none.
     */
    private void doBack() {
        if (mBackAction == BACK_ACTION_TYPE_MAIN) {
            if (webView.getUrl() != null && webView.getUrl().startsWith(UrlConstants.rentRecordUrl)) {
                webView.loadUrl(UrlParameterTool.processUrl(this, mUrl));
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        } else if (mBackAction == BACK_ACTION_TYPE_FINISH) {
            finish();
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }


    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        super.initView();
        webView = findViewById(R.id.web_view);


        backSpace = findViewById(R.id.backspace_btn);
        btClose = findViewById(R.id.bt_close);
        // The subtitle is made visible here, but onLoadResource hides it again on any page whose
        // URL lacks payRentUrl.
        btClose.setVisibility(View.VISIBLE);

        title = findViewById(R.id.title);
        subTitle = findViewById(R.id.title_right);
        subTitle.setVisibility(View.VISIBLE);


        widget_progress_bar = findViewById(R.id.widget_progress_bar);

        // initWebView uses webView, subTitle, title and the progress bar, so it must run after
        // they are bound above.
        initWebView();
    }

    @Override
    protected void onDestroy() {
        // The web view stops loading, is detached from its parent and destroyed before the
        // reference is cleared; the null check skips this when the view was never bound.
        if (webView != null) {
            webView.stopLoading();
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the key-down of the back key is consumed, so the default back handling never closes
        // the screen directly; all other keys go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            doBack();
            return true;//return true代表“我已处理完该事件，不要再传递了”，这个事件就终止掉了。
        }
        return super.onKeyDown(keyCode, event);//调用原生的实现措施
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
     * The whole tel URL is parsed as the dial URI, so the dialer opens with the number filled in
     * and the user decides whether to call; both branches start ACTION_DIAL.
     */
    private void callPhone(String tel) {
        int callPhonePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
        if (callPhonePermission == PackageManager.PERMISSION_GRANTED) {
            Intent intent1 = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse(tel);
            //应跳转到拨号界面，用户点击拨打还是取消，由用户决定
            intent1.setData(data);
            startActivity(intent1);
        } else {
            // The dial screen needs no permission, so it opens without asking.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(tel)));
        }
    }


    /**
     * Pair of ids that page script stores and later reads back through the bridge.
     */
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
     * Registered as appModel in initWebView; only the methods marked with JavascriptInterface can
     * be called from page script.
     */
    class AppModelBridge {
        private Context context;
        /**
         * Stays null until saveTradeId runs, so page script must call saveTradeId before
         * callTradeId or callUserId.
         */
        private TradeInfo tradeInfo;

        public AppModelBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public int callTradeId() {
            return tradeInfo.getTradeId();
        }

        @JavascriptInterface
        public int callUserId() {
            return tradeInfo.getUserId();
        }

        @JavascriptInterface
        public void saveTradeId(int tradeId, int userId) {
            // The script passes tradeId first, while TradeInfo takes userId first, so the
            // arguments are swapped here to keep each id in its own field.
            tradeInfo = new TradeInfo(userId, tradeId);
        }

        @JavascriptInterface
        public void setJumpUrl(String title, String url) {
            // The jump changes views, so it is posted to the UI thread instead of running on the
            // thread that made the bridge call.
            XxCarPayWebActivity.this.runOnUiThread(() -> {
                forwardJump(title, url);
            });
        }

        private void forwardJump(String title, String url) {
            setJump(title, url);
        }

    }

    /**
     * Each call replaces the subtitle text and its click listener. On click, url is appended to
     * serverUrl and sent through processUrl, so url is expected to be a path relative to the
     * server.
     */
    private void setJump(String title, String url) {
        subTitle.setText(title);
        subTitle.setOnClickListener(view -> {
            String serverUrl = UrlConstants.serverUrl + url;
            webView.loadUrl(UrlParameterTool.processUrl(XxCarPayWebActivity.this, serverUrl));
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // The bridge is added here, before getIntentData loads the first page, so page script can
        // use it from the start.
        webView.addJavascriptInterface(new AppModelBridge(this.mContext), "appModel");
        // 开启localStorage+sessionStorage。
        webView.getSettings().setDomStorageEnabled(true);
        // DOM storage, file access and the app cache are enabled, with the cache stored in the
        // app's cache directory.
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                String currentUrl = webView.getUrl();
                Log.i("PayWebView", String.valueOf(currentUrl));
                // In main mode, every progress update on a payRentUrl page clears the back
                // history, so doBack then finds nothing to go back to and closes the screen.
                if (mBackAction == BACK_ACTION_TYPE_MAIN && currentUrl != null && currentUrl.contains(UrlConstants.payRentUrl)) {
                    XxCarPayWebActivity.this.webView.clearHistory();
                }
                // At 100 the bar is hidden; any lower value shows it at that progress.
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
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
                // This runs on every resource load, so the subtitle link appears only while the
                // current page URL contains payRentUrl.
                if (webView.getUrl() != null && webView.getUrl().contains(UrlConstants.payRentUrl)) {
                    subTitle.setVisibility(View.VISIBLE);
                } else {
                    subTitle.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                title.setText(webView.getTitle());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL that starts with tel is handed to callPhone and not loaded in the web
                // view.
                if (url.startsWith("tel")) {
                    callPhone(url);
                } else if (url.startsWith("alipays://") || url.startsWith("alipay://")) {
                    // 唤起支付宝客户端，未安装时提示下载
                    try {
                        // When no installed app handles the Alipay scheme, startActivity throws,
                        // and the catch shows a dialog that can open the Alipay download page in a
                        // browser.
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(mContext)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    }
                } else if (url.contains("openapi.alipay.com/gateway.do") || url.contains("mclient.alipay.com/cashier/mobilepay.htm")) {
                    // Alipay gateway and cashier pages are loaded unchanged, without going through
                    // processUrl.
                    view.loadUrl(url);
                } else {
                    // All other URLs pass through processUrl before loading, like the start URL.
                    view.loadUrl(UrlParameterTool.processUrl(XxCarPayWebActivity.this, url));
                }

                // Returning true for every URL means the web view never navigates on its own; the
                // branches above do all loading.
                return true;
            }
        });
    }


}
