package com.wallet.app.mywallet.main.credit.additional;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.utils.DataResourceCache;
import com.wallet.app.mywallet.utils.UrlConstants;
import com.wallet.app.mywallet.utils.UrlParameterTool;

/**
 * This screen shows one authorization page or the agreement page in a WebView.
 * ApplyActivity.onActivityResult reads the result set here.
 */
public class ApplyWebActivity extends BaseMvpActivity<InsertRemitPresenter> implements
        InsertRemitView {

    private static final String API_KEY = "YOUR_API_KEY";
    private WebView webView;
    private View backSpace;

    private final String APPLY_ISP = "telecom";
    private final String APPLY_TB = "taobao";
    private final String APPLY_JD = "jingdong";
    private final String APPLY_ZM = "zm_score";
    private final String APPLY_RULE = "protocol";

    private final String TITLE_ISP = "运营商授权";
    private final String TITLE_TB = "淘宝授权";
    private final String TITLE_JD = "京东授权";
    private final String TITLE_ZM = "芝麻信用授权";
    private final String TITLE_RULE = "授权协议";

    /**
     * Any visited URL containing this path, even inside a query string, counts as a failed
     * authorization.
     */
    private final String URL_FAIL = "/h5/authorize/failure";

    private final String BASE_URL = UrlConstants.h5BaseUrl + "authorize/";
    private int remitType = 0;
    private TextView title;
    private View btClose;
    private ProgressBar widget_progress_bar;
    /**
     * This is volatile because the page callbacks write it on the UI thread while JsBridge reads
     * it on the WebView's JavaScript thread.
     */
    private volatile String currentUrl;

    /**
     * This is true only when scheme and host match BASE_URL, ignoring case; path and query are not
     * compared. A null URL, or one without a scheme or host, gives false.
     */
    private boolean isBaseHost(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        Uri base = Uri.parse(BASE_URL);
        return base.getScheme().equalsIgnoreCase(uri.getScheme())
                && base.getHost().equalsIgnoreCase(uri.getHost());
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void backMethod() {

    }

    @Override
    protected void getIntentData() {

        // This uses title, webView and widget_progress_bar, so initView must run before it.
        String url;
        int intentType = getIntent().getIntExtra("type", 0);
        String type = "";
        String titleStr = "";

        // An unknown code leaves type empty, so BASE_URL itself is loaded, and remitType stays 0.
        // APPLY_RULE also keeps remitType 0.
        switch (intentType) {
            case ApplyActivity.APPLY_ISP:
                type = APPLY_ISP;
                titleStr = TITLE_ISP;
                remitType = 5;
                break;
            case ApplyActivity.APPLY_TB:
                type = APPLY_TB;
                titleStr = TITLE_TB;
                remitType = 3;
                break;
            case ApplyActivity.APPLY_JD:
                type = APPLY_JD;
                titleStr = TITLE_JD;
                remitType = 4;
                break;
            case ApplyActivity.APPLY_ZM:
                type = APPLY_ZM;
                titleStr = TITLE_ZM;
                remitType = 2;
                break;
            case ApplyActivity.APPLY_RULE:
                type = APPLY_RULE;
                titleStr = TITLE_RULE;
                break;

        }

        title.setText(titleStr);

        // callback_function names the JavaScript function that onPageFinished injects. For
        // example, APPLY_TB gives BASE_URL +
        // "taobao?api_key=…&callback_function=callJsAlert&hide_header=true&theme=0059F1&UserID=<id>".
        url = BASE_URL + type + "?"
                + "api_key=" + API_KEY + "&"
                + "callback_function=callJsAlert&hide_header=true&"
                + "theme=0059F1&"
                + "UserID=" + DataResourceCache.getInstance()
                .getLoginInfo(mContext).getUserID();
        webView.loadUrl(UrlParameterTool.processUrl(this, url));

        widget_progress_bar.setProgress(0);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden. Any lower value shows it again, so the next navigation
                // brings it back.
                if (newProgress == 100) {
                    widget_progress_bar.setVisibility(View.GONE);
                } else {
                    widget_progress_bar.setVisibility(View.VISIBLE);
                    widget_progress_bar.setProgress(newProgress);
                }

            }

        });

    }

    @Override
    protected void initInject() {
        mPresenter = new InsertRemitPresenter();

    }

    @Override
    protected void initView() {

        super.initView();

        webView = findViewById(R.id.web_view);
        backSpace = findViewById(R.id.backspace_btn);
        btClose = findViewById(R.id.bt_close);
        title = findViewById(R.id.title);
        widget_progress_bar = findViewById(R.id.widget_progress_bar);

        initWebView();

    }

    @Override
    protected void initEvent() {

        super.initEvent();

        backSpace.setOnClickListener(v -> finish());
        btClose.setOnClickListener(v -> finish());

    }

    @Override
    public void showError(String msg) {

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        // JavaScript is needed both by the page and by the "appModel" bridge registered below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsBridge(mContext), "appModel");
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every in-page navigation is rewritten by processUrl and loaded here. Returning
                // true stops the WebView from loading the raw URL itself.
                view.loadUrl(UrlParameterTool.processUrl(ApplyWebActivity.this, url));
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                currentUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The function is injected again after every page load because a new page drops
                // earlier globals. The page calls callJsAlert(token, result), which forwards to
                // JsBridge.
                webView.loadUrl("javascript: function callJsAlert(token,result) "
                        + "{appModel.callJsAlert(token,result);}");
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

                super.doUpdateVisitedHistory(view, url, isReload);
                currentUrl = url;

                if (url.contains(URL_FAIL)) {

                    // 9999 is the failure code that ApplyActivity.onActivityResult checks. It is
                    // set before finishing so the caller receives it.
                    setResult(9999);

                    new Handler().postDelayed(() -> {
                                closeActivity();
                            },
                            200);

                }

            }

            private void closeActivity() {
                mContext.finish();
            }
        });

    }

    class JsBridge {

        private Activity activity;

        public JsBridge(Activity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void callJsAlert(String token, boolean result) {

            // This runs off the UI thread, so the dialog and the request are handed to it. The
            // token is accepted only when result is true and the current page is on BASE_URL's
            // scheme and host.
            if (result && isBaseHost(currentUrl)) {
                activity.runOnUiThread(() -> {
                    showWaitDialog();

                    // RESULT_OK is set before the insert, so the caller sees it whether the insert
                    // succeeds or fails.
                    setResult(RESULT_OK);
                    mPresenter.insertUserRemitInfo(remitType, token);
                });

            }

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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void insertUserRemitInfoSuccess() {

        // Both outcomes close the page after a 200 ms delay, first hiding the wait dialog shown by
        // the bridge.
        new Handler().postDelayed(() -> {

            hideWaitDialog();
            finish();

        }, 200);


    }

    @Override
    public void insertUserRemitInfoFailed(String msg) {

        new Handler().postDelayed(() -> {

            hideWaitDialog();
            finish();

        }, 200);

    }
}
