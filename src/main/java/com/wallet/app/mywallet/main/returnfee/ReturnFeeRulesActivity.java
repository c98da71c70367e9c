/*
 * Shows the return-fee rules page in a WebView and enables the agree checkbox only after a
 * successful main-frame load. initView finds the views, reads the date bean from the intent and
 * installs the WebView client. getIntentData then loads the page, so it relies on initView having
 * run first. The client sets isError on a main-frame error, and onPageFinished reads and clears
 * that flag before showing either the checkbox or a status message. Checking the box enables the
 * submit button, which records the user's agreement and opens ReturnFeeActivity with the same date
 * bean.
 */
package com.wallet.app.mywallet.main.returnfee;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.utils.DataResourceCache;
import com.wallet.app.mywallet.utils.SerializedPrefsStore;
import com.wallet.app.mywallet.utils.UrlParameterTool;
import app.calendar.model.ReturnFeeDateBean;

import java.util.Map;

public class ReturnFeeRulesActivity extends BaseMvpActivity {

    private View backspaceBtn;
    private TextView title;
    private Button btSubmit;
    private CheckBox ckAgree;
    private WebView webView;
    private TextView tvSts;
    private ReturnFeeDateBean dateBean;
    private boolean isSuccess = false;
    /**
     * Set by onReceivedError for main-frame failures and cleared after each onPageFinished, so
     * each load is judged only on its own errors.
     */
    private boolean isError=false;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // With no cache, the rules are fetched again on each load. The wide viewport with overview
        // mode fits the page to the screen width, and zoom is turned off.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        String url = getUrl();
        webView.loadUrl(UrlParameterTool.processUrl(this, url));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        backspaceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ckAgree.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Submit is enabled exactly while the box is checked. The box itself becomes
                // enabled only after a successful load.
                btSubmit.setEnabled(isChecked);
            }
        });
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remember that the current user has agreed to the rules
                Map<String, Integer> returnFeeRules = SerializedPrefsStore.getReturnFeeRules(mContext);
                // The key is the user ID as a string and the value is 1, so each user who agrees
                // keeps a separate entry in the same stored map.
                returnFeeRules.put(DataResourceCache.getInstance().getLoginInfo(mContext).getUserID() + "", 1);
                SerializedPrefsStore.saveReturnFeeRules(mContext, returnFeeRules);

                Intent i = new Intent(mContext, ReturnFeeActivity.class);
                // Passes on the bean read in initView; it is null if the starting intent had no
                // "bean" extra.
                i.putExtra("bean", dateBean);
                startActivity(i);
                finish();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_returnfee_rules;
    }

    @Override
    public void showError(String message) {

    }

    @Override
    protected void backMethod() {

    }

    @Override
    protected void initInject() {
    }

    @Override
    protected void initView() {
        super.initView();
        // The result is set to OK as soon as the screen opens, so the caller receives OK whether
        // or not the user agrees.
        setResult(RESULT_OK);
        backspaceBtn = findViewById(R.id.backspace_btn);
        title = findViewById(R.id.title);
        title.setText(R.string.return_fee);
        btSubmit = findViewById(R.id.bt_submit);
        ckAgree = findViewById(R.id.ck_agree);
        webView = findViewById(R.id.web_view);
        tvSts = findViewById(R.id.tv_sts);
         dateBean = (ReturnFeeDateBean) getIntent().getSerializableExtra("bean");
        initWebView();

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation inside the page goes through processUrl and loads in this same
                // WebView. Returning true stops the WebView's default handling of the URL.
                view.loadUrl(UrlParameterTool.processUrl(ReturnFeeRulesActivity.this, url));
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if(!isError){
                    isSuccess=true;
                    ckAgree.setEnabled(true);
                    tvSts.setVisibility(View.GONE);
                    ckAgree.setVisibility(View.VISIBLE);
                }else{
                    isSuccess=false;
                    ckAgree.setEnabled(false);
                    ckAgree.setVisibility(View.GONE);
                    tvSts.setVisibility(View.VISIBLE);
                    tvSts.setText("返费条例加载失败，检查手机网络后重试");
                }
                isError=false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Subresource errors are ignored; only a failed main-frame load marks the rules as
                // unavailable.
                if (request.isForMainFrame()) {
                    isError=true;
                    isSuccess=false;
                }
            }
        });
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
     * Fixed page address. getIntentData passes it through UrlParameterTool.processUrl before
     * loading.
     */
    private String getUrl() {
        return "http://www.baicu.com";
    }

}
