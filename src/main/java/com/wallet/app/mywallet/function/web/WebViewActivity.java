/*
 * Full-screen in-app browser. start packs a URL and a title into the intent. onCreate inflates the
 * layout, binds the views and runs initData, which sets up the toolbar and the WebView and then
 * loads the URL. The WebView's clients drive a progress bar and the toolbar title. They also
 * reveal a back/forward bar after the first in-page navigation, and its buttons move through the
 * WebView history.
 */
package com.wallet.app.mywallet.function.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wallet.app.mywallet.R;

import me.b.a.d_2;

public class WebViewActivity extends d_2 {

    /**
     * The two extra keys must match the ones initData reads back.
     */
    public static void start(Context context, String webUrl, String webTitle) {
        Intent intent = new Intent(context,WebViewActivity.class);
        intent.putExtra("web_url", webUrl);
        intent.putExtra("web_title", webTitle);
        context.startActivity(intent);
    }

    @OnClick({R.id.backImageButton, R.id.forwardImageButton})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.backImageButton:
                // Each button does nothing when the history has no entry in that direction.
                if (fragment_web_view.canGoBack()) {
                    fragment_web_view.goBack();
                }
                break;
            case R.id.forwardImageButton:
                if (fragment_web_view.canGoForward()) {
                    fragment_web_view.goForward();
                }
                break;
        }
    }

    /**
     * Set by setupToolbar and null until it runs.
     */
    protected ActionBar actionBar;

    /**
     * 设置toolbar
     *
     * @param tb      toolbar
     * @param canBack true 使用蓝色返回图标，false 使用白色返回图标
     */
    protected void setupToolbar(Toolbar tb, boolean canBack) {
        setSupportActionBar((tb));
        actionBar = getSupportActionBar();
        if (!canBack)
            tb.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        else
            tb.setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp);
        // Both icon variants share this handler, which passes the tap to onBackPressed rather than
        // stepping back in the page history.
        tb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Bind(R.id.fragment_web_view)
    WebView fragment_web_view;
    @Bind(R.id.widget_progress_bar)
    ProgressBar widget_progress_bar;
    @Bind(R.id.common_toolbar)
    Toolbar common_toolbar;
    @Bind(R.id.bottomNavLayout)
    View bottomNavLayout;

    private void initWebView() {
        fragment_web_view.getSettings().setJavaScriptEnabled(true);
        fragment_web_view.setScrollBarStyle(0);
        fragment_web_view.getSettings().setDefaultTextEncodingName("UTF-8");
        // No cache, so every load goes to the network.
        fragment_web_view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        fragment_web_view.getSettings().setBuiltInZoomControls(false);
        fragment_web_view.getSettings().setSupportMultipleWindows(false);
        // A wide viewport plus overview mode lays pages out at their declared width and zooms out
        // to fit the screen, with user zoom turned off.
        fragment_web_view.getSettings().setUseWideViewPort(true);
        fragment_web_view.getSettings().setLoadWithOverviewMode(true);
        fragment_web_view.getSettings().setSupportZoom(false);
        fragment_web_view.getSettings().setPluginState(WebSettings.PluginState.ON);
        fragment_web_view.getSettings().setDomStorageEnabled(true);
        fragment_web_view.getSettings().setLoadsImagesAutomatically(true);
        fragment_web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                bottomNavLayout.setVisibility(View.VISIBLE);
                return true;
            }
        });
        fragment_web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar hides; any lower value shows it again, so a later page load
                // brings it back.
                if (newProgress == 100) {
                    widget_progress_bar.setVisibility(View.GONE);
                } else {
                    widget_progress_bar.setVisibility(View.VISIBLE);
                    widget_progress_bar.setProgress(newProgress);
                }
            }

            //获取网页标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's own title replaces the title taken from the intent.
                common_toolbar.setTitle(title);
            }

        });

    }

    public void initData() {
        setupToolbar(common_toolbar, true);
        // Hidden until the user follows a link inside the page.
        bottomNavLayout.setVisibility(View.GONE);
        // The clients are installed before loadUrl, so the first load's progress and title reach
        // them.
        initWebView();

        Intent intent = getIntent();
        String web_title = intent.getStringExtra("web_title");
        common_toolbar.setTitle(web_title);
        String web_url = intent.getStringExtra("web_url");
        // Reset before loading, so the bar starts from empty.
        widget_progress_bar.setProgress(0);
        fragment_web_view.loadUrl(web_url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Binding must follow setContentView and come before initData, which uses the bound
        // fields.
        ButterKnife.bind(this);
        initData();
    }
}
