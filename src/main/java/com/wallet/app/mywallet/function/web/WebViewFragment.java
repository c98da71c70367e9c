/*
 * Embeds the in-page browser inside a fragment, with the same WebView settings as WebViewActivity.
 * newInstance stores the URL and title in the arguments. initView inflates the layout, configures
 * the toolbar and the WebView, loads the URL and attaches a progress listener. Links open inside
 * the WebView and reveal a back/forward bar, whose buttons walk the WebView history. No page-title
 * handler is installed, so the toolbar keeps the title passed in.
 */
package com.wallet.app.mywallet.function.web;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BaseFragment;

public class WebViewFragment extends BaseFragment {

    /**
     * The keys must match those read in initView. Creating the fragment any other way leaves
     * getArguments null.
     */
    public static WebViewFragment newInstance(String web_url, String web_title) {
        Bundle args = new Bundle();
        args.putString("web_url", web_url);
        args.putString("web_title",web_title);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.backImageButton, R.id.forwardImageButton})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.backImageButton:
                // Back and forward do nothing when there is no history in that direction.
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


    @Bind(R.id.fragment_web_view)
    WebView fragment_web_view;
    @Bind(R.id.widget_progress_bar)
    ProgressBar widget_progress_bar;
    @Bind(R.id.common_toolbar)
    Toolbar common_toolbar;
    @Bind(R.id.bottomNavLayout)
    View bottomNavLayout;

    /**
     * JavaScript and DOM storage are on, there is no cache, pages fit to width and zoom is off.
     */
    private void initWebView(){
        fragment_web_view.getSettings().setJavaScriptEnabled(true);
        fragment_web_view.setScrollBarStyle(0);
        fragment_web_view.getSettings().setDefaultTextEncodingName("UTF-8");
        fragment_web_view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        fragment_web_view.getSettings().setBuiltInZoomControls(false);
        fragment_web_view.getSettings().setSupportMultipleWindows(false);
        fragment_web_view.getSettings().setUseWideViewPort(true);
        fragment_web_view.getSettings().setLoadWithOverviewMode(true);
        fragment_web_view.getSettings().setSupportZoom(false);
        fragment_web_view.getSettings().setPluginState(WebSettings.PluginState.ON);
        fragment_web_view.getSettings().setDomStorageEnabled(true);
        fragment_web_view.getSettings().setLoadsImagesAutomatically(true);
        fragment_web_view.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,String url){
                view.loadUrl(url);
                bottomNavLayout.setVisibility(View.VISIBLE);
                return true;
            }
        });

    }

    @Override
    public void initPresenter() {
        // The fragment has no presenter of its own, so only the base setup runs.
        super.initPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        setContentLayout(R.layout.fragment_web_view);
        setupToolbar(common_toolbar,true);
        // Hidden until the first link inside the page is followed.
        bottomNavLayout.setVisibility(View.GONE);
        initWebView();

        // Expects the bundle from newInstance; without it this line throws.
        Bundle bundle = getArguments();
        String web_title = bundle.getString("web_title");
        common_toolbar.setTitle(web_title);
        String web_url = bundle.getString("web_url");
        fragment_web_view.loadUrl(web_url);

        // Reset so the bar starts from empty for the first load.
        widget_progress_bar.setProgress(0);
        fragment_web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Reaching 100 hides the bar; a later page's lower values make it visible again.
                if (newProgress==100 ){
                    widget_progress_bar.setVisibility(View.GONE);
                }else {
                    widget_progress_bar.setVisibility(View.VISIBLE);
                    widget_progress_bar.setProgress(newProgress);
                }
            }
        });
    }
}
