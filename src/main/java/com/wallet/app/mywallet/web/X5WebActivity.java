package com.wallet.app.mywallet.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.utils.UrlParameterTool;

/**
 * X5 内核的网页界面。extras: title（空时用网页自己的标题）、url。返回键先返回网页历史，再关闭。
 */
public class X5WebActivity extends BaseMvpActivity {

    private X5WebView webView;
    private TextView title;
    private View backSpace;
    private View btClose;
    private ProgressBar progressBar;

    private String mTitle;

    public static void startAct(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, X5WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected void initInject() {
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_x5_web;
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
        String url = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        title.setText(mTitle);
        progressBar.setProgress(0);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(UrlParameterTool.processUrl(this, url));
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        backSpace.setOnClickListener(view -> doBack());
        btClose.setOnClickListener(view -> finish());
    }

    private void doBack() {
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
    protected void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

    private void initWebView() {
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
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(UrlParameterTool.processUrl(X5WebActivity.this, url));
                    return true;
                }
                // tel:、alipays:// 等交给系统处理，拨号只打开拨号界面
                try {
                    startActivity(new Intent(url.startsWith("tel:") ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }
}
