package com.wallet.app.mywallet.main.payroll;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.utils.UrlParameterTool;

/**
 * 工资单详情网页。extras: pay_roll_title（标题），pay_roll_detail（账单详情地址）。
 */
public class PayrollDetailWebActivity extends BaseMvpActivity {

    private View backspaceBtn;
    private TextView title;
    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void initInject() {
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_payroll_detail_web;
    }

    @Override
    protected void backMethod() {
    }

    @Override
    protected void initView() {
        super.initView();
        backspaceBtn = findViewById(R.id.backspace_btn);
        title = findViewById(R.id.title);
        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.widget_progress_bar);
        initWebView();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        title.setText(getIntent().getStringExtra("pay_roll_title"));
        String detailUrl = getIntent().getStringExtra("pay_roll_detail");
        if (!TextUtils.isEmpty(detailUrl)) {
            webView.loadUrl(UrlParameterTool.processUrl(this, detailUrl));
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        backspaceBtn.setOnClickListener(v -> doBack());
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

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        });
        // 账单页内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
    }
}
