/*
 * Shows a captcha page from a bundled HTML asset in a WebView and returns the outcome to the
 * caller as an activity result. A caller launches it with start, which puts the scene id in the
 * intent. getIntentData reads the scene id back, and initView finds the views and configures the
 * WebView. When the page finishes loading, the activity calls the page's showCaptcha function with
 * the scene id. The page answers through the CaptchaBridge object registered as captchaBridge:
 * success finishes with RESULT_OK, the verify parameter and the scene id, while failure finishes
 * with RESULT_CANCELED.
 */
package com.wallet.app.mywallet.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;

public class CaptchaActivity extends BaseMvpActivity {

    /**
     * Intent extra key used twice: to read the incoming scene id and to echo it back in the
     * success result.
     */
    private static final String EXTRA_SCENE_ID = "scene_id";

    private WebView webView;
    private ImageView btnClose;
    /**
     * Passed into showCaptcha and returned with a successful result; it is null when the caller
     * left out the extra.
     */
    private String sceneId;

    /**
     * JS 回调到 Android 的桥接类
     */
    class CaptchaBridge {
        /**
         * JavaScript interface methods are not called on the main thread, so each callback moves
         * to the UI thread with runOnUiThread before setting the result or finishing.
         */
        @JavascriptInterface
        public void onSuccess(String captchaVerifyParam) {
            runOnUiThread(() -> finishWithSuccess(captchaVerifyParam));
        }

        @JavascriptInterface
        public void onFail() {
            runOnUiThread(() -> finishWithFail());
        }

        /**
         * The token goes under "captcha_verify_param" and the scene id under EXTRA_SCENE_ID, so
         * the caller gets both back together.
         */
        private void finishWithSuccess(String captchaVerifyParam) {
            Intent data = new Intent();
            data.putExtra("captcha_verify_param", captchaVerifyParam);
            data.putExtra(EXTRA_SCENE_ID, sceneId);
            setResult(RESULT_OK, data);
            finish();
        }

        private void finishWithFail() {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void backMethod() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_captcha;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        sceneId = getIntent().getStringExtra(EXTRA_SCENE_ID);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The close button finishes without calling setResult, so the caller gets the default
        // cancelled result with no data.
        btnClose.setOnClickListener(v -> finish());
    }

    @Override
    protected void initView() {
        super.initView();
        webView = findViewById(R.id.captcha_webview);
        btnClose = findViewById(R.id.btn_close);
        initWebView();
    }

    /**
     * The bridge is registered before loadUrl, so it is already in place when captcha.html runs
     * its script.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // 注册 JS 桥接对象
        webView.addJavascriptInterface(new CaptchaBridge(), "captchaBridge");

        WebSettings settings = webView.getSettings();
        // JavaScript is needed both for the injected showCaptcha call and for the page to reach
        // captchaBridge.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 页面加载完成后自动调用 showCaptcha
                webView.loadUrl("javascript:showCaptcha('" + sceneId + "')");
            }
        });

        webView.loadUrl("file:///android_asset/captcha.html");
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onBackPressed() {
        // Back finishes directly, the same way as the close button, with no explicit result.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The bridge is removed and the WebView destroyed only if it still exists. Nulling the
        // field makes a second pass skip this block.
        super.onDestroy();
        if (webView != null) {
            // 清除 WebView 历史与缓存并释放引用
            webView.clearHistory();
            webView.clearCache(true);
            webView.removeJavascriptInterface("captchaBridge");
            webView.destroy();
            webView = null;
        }
    }

    /**
     * 启动验证码页面
     *
     * @param activity     宿主 Activity
     * @param sceneId      验证码场景 id
     * @param requestCode  Activity 回调请求码
     */
    public static void start(Activity activity, String sceneId, int requestCode) {
        // startActivityForResult sends the outcome to the calling activity's onActivityResult
        // under requestCode.
        Intent intent = new Intent(activity, CaptchaActivity.class);
        intent.putExtra(EXTRA_SCENE_ID, sceneId);
        activity.startActivityForResult(intent, requestCode);
    }
}
