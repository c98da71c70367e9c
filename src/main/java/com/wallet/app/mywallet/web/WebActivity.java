package com.wallet.app.mywallet.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.utils.UrlParameterTool;

/**
 * 网页界面。extras: title（标题，空时用网页自己的标题）、url、type（返回方式）、userParams（1 内部域名追加
 * UserID/Token，0 原样打开）。以 startActivityForResult 打开时，网页加载完成过则返回 RESULT_PAGE_FINISHED。
 */
public class WebActivity extends BaseMvpActivity {

    //1 普通界面返回，有历史记录则逐级返回，到第一页后关闭
    public final static int BACK_ACTION_TYPE_MAIN = 1;

    //2 互动界面返回，直接关闭
    public final static int BACK_ACTION_TYPE_FINISH = 2;

    //网页加载完成过的返回码
    public final static int RESULT_PAGE_FINISHED = 10086;

    private WebView webView;
    private TextView title;
    private View backSpace;
    private View btClose;
    private ProgressBar progressBar;

    private String mUrl;
    private String mTitle;
    private int mBackAction = BACK_ACTION_TYPE_MAIN;
    private boolean appendUserParams = true;
    private boolean pageFinished = false;

    public static void goActivity(Context context, String title, String url) {
        goActivity(context, title, url, BACK_ACTION_TYPE_MAIN);
    }

    public static void goActivity(Context context, String title, String url, int type) {
        Intent intent = buildIntent(context, title, url, type, 1);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goActivity(Context context, String title, String url, int type, int requestCode) {
        goActivity(context, title, url, type, 1, requestCode);
    }

    /**
     * Started for a result when context is an Activity; the result comes back under requestCode.
     */
    public static void goActivity(Context context, String title, String url, int type, int userParams, int requestCode) {
        Intent intent = buildIntent(context, title, url, type, userParams);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private static Intent buildIntent(Context context, String title, String url, int type, int userParams) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.putExtra("userParams", userParams);
        return intent;
    }

    @Override
    protected void initInject() {
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void backMethod() {
    }

    @Override
    protected void initView() {
        super.initView();
        webView = findViewById(R.id.web_view);
        backSpace = findViewById(R.id.backspace_btn);
        btClose = findViewById(R.id.bt_close);
        title = findViewById(R.id.title);
        progressBar = findViewById(R.id.widget_progress_bar);
        initWebView();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        mBackAction = getIntent().getIntExtra("type", BACK_ACTION_TYPE_MAIN);
        appendUserParams = getIntent().getIntExtra("userParams", 1) == 1;
        title.setText(mTitle);
        progressBar.setProgress(0);
        if (!TextUtils.isEmpty(mUrl)) {
            webView.loadUrl(appendUserParams ? UrlParameterTool.processUrl(this, mUrl) : mUrl);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        backSpace.setOnClickListener(view -> doBack());
        btClose.setOnClickListener(view -> finish());
    }

    private void doBack() {
        if (mBackAction == BACK_ACTION_TYPE_FINISH) {
            finish();
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            doBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // 以 startActivityForResult 打开时告诉调用方网页是否加载完成过
        if (getCallingActivity() != null) {
            setResult(pageFinished ? RESULT_PAGE_FINISHED : RESULT_CANCELED);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 开启localStorage+sessionStorage
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                if (TextUtils.isEmpty(mTitle)) {
                    title.setText(pageTitle);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageFinished = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(appendUserParams ? UrlParameterTool.processUrl(WebActivity.this, url) : url);
                    return true;
                }
                // tel:、alipays:// 等交给系统处理，拨号只打开拨号界面
                try {
                    Intent intent = new Intent(url.startsWith("tel:") ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }
}
