/*
 * Shows the user's payroll records in a list, with an empty state, a hotline button that loads
 * phone numbers into a picker dialog, and a banner that may appear above the list. initView builds
 * the adapter over recordBeanList and asks the presenter for the list. The presenter answers
 * through the PayrollView callbacks, which append records and switch the empty state on or off.
 * After the first non-empty list, up to ten records are sent back in a banner request, and a reply
 * with a non-empty URL loads the banner image and its click target. The banner's GIF is held in a
 * field shared with clearGif, which runs from the close button and on destroy.
 */
package com.wallet.app.mywallet.main.payroll;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetLaborMobileResBean;
import com.wallet.app.mywallet.entity.resmodle.GetURCAccBuyCarPageRsp;
import com.wallet.app.mywallet.entity.resmodle.PayrollResBean;
import com.wallet.app.mywallet.utils.AnalyticsUtils;
import com.wallet.app.mywallet.utils.DataResourceCache;
import com.wallet.app.mywallet.utils.LogUtil;
import com.wallet.app.mywallet.web.WebActivity;

import app.dialog.TelListDialog;
import androidx.core.content.ContextCompat;
import app.util.ThrottledClickListener;

import java.util.ArrayList;
import java.util.List;

public class PayrollActivity extends BaseMvpActivity<PayrollPresenter> implements PayrollView {

    private View backspaceBtn;
    private TextView title;
    private View btHotLine;
    private RecyclerView recyclerView;
    /**
     * The same list instance is handed to payrollAdapter, and this class only appends to it, so
     * the adapter sees new rows after notifyDataSetChanged.
     */
    private List<PayrollResBean.RecordListBean> recordBeanList;
    private PayrollAdapter payrollAdapter;
    private TextView tipText;
    private View defaultView;
    private ImageView ivBanner;
    private ImageView ivBannerClose;
    /**
     * Set to false on the first non-empty list, so at most one banner request is sent per activity
     * instance.
     */
    private boolean isFirstLoad = true;

    @Override
    protected void backMethod() {

    }

    @Override
    protected void initInject() {
        mPresenter = new PayrollPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_payroll;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // initEvent dereferences views and the adapter assigned in initView, so it relies on
        // initView having already run.
        backspaceBtn.setOnClickListener(v -> finish());
        // The hotline does not dial directly: it fetches the numbers first, and
        // getLaborMobileSuccess opens the picker.
        btHotLine.setOnClickListener(v -> mPresenter.requestLaborMobile());
        // The adapter passes a title and the record's bill detail URL, and both go to the detail
        // web page as extras.
        payrollAdapter.setDetailListener((billTitle, billDetail) -> {
            LogUtil.logWarning("Payroll_Details");
            Intent intent = new Intent(mContext, PayrollDetailWebActivity.class);
            intent.putExtra("pay_roll_title", billTitle);
            intent.putExtra("pay_roll_detail", billDetail);
            startActivity(intent);
        });
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    protected void initView() {
        super.initView();
        backspaceBtn = findViewById(R.id.backspace_btn);
        title = findViewById(R.id.title);
        recordBeanList = new ArrayList<>();
        tipText = findViewById(R.id.tip_text);
        btHotLine = findViewById(R.id.bt_hot_line);
        recyclerView = findViewById(R.id.recycler_view);
        ivBanner = findViewById(R.id.iv_banner);
        ivBannerClose = findViewById(R.id.iv_banner_close);
        // The banner stays hidden until a banner reply with a non-empty URL arrives.
        ivBanner.setVisibility(View.GONE);
        ivBannerClose.setVisibility(View.GONE);
        defaultView = findViewById(R.id.default_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        payrollAdapter = new PayrollAdapter(mContext, recordBeanList);
        recyclerView.setAdapter(payrollAdapter);
        // The list and adapter are created above before this request, so the success callback has
        // something to append to.
        mPresenter.requestPayrollList();
        title.setText(getResources().getString(R.string.zxx_payroll_text));
        LogUtil.logWarning("Payroll_Entry");
        AnalyticsUtils.trackEvent("GZD");
    }

    @Override
    public void getLaborMobileSuccess(GetLaborMobileResBean bLabourMonthPhone) {
        // The dialog is shown first, then the selection handler is wired, and then the dialog is
        // filled with the fetched numbers.
        TelListDialog telListDialog = new TelListDialog(mContext);
        telListDialog.show();
        telListDialog.setTelSelectListener(phoneNumber -> {
            // With CALL_PHONE granted, the chosen number opens the dialer as a tel: URI. Otherwise
            // only the permission is requested, with code 1006, and this tap dials nothing.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phoneNumber);
                intent.setData(data);
                startActivity(intent);
            } else {
                ActivityCompat.requestPermissions(mContext, new String[]{
                        android.Manifest.permission.CALL_PHONE
                }, 1006);
            }
        });
        telListDialog.populateList(bLabourMonthPhone);

    }

    @Override
    public void getLaborMobileFailed(String error) {

    }

    @Override
    public void getPayrollListSuccess(PayrollResBean payrollResBean) {
        List<PayrollResBean.RecordListBean> list = payrollResBean.getRecordList();
        // This appends rather than replaces, so a second successful load adds its records after
        // those already shown.
        recordBeanList.addAll(list);
        payrollAdapter.notifyDataSetChanged();
        // An empty result shows the default layout and the tip in place of the list.
        if (recordBeanList.size() == 0) {
            defaultView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tipText.setVisibility(View.VISIBLE);
        } else {
            defaultView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.GONE);
            // Only the first load requests the banner, with at most ten records
            if (isFirstLoad) {
                isFirstLoad = false;
                // For example, 25 records send a new response holding subList(0, 10), a view of
                // the first ten, while 7 records send the original response unchanged.
                if (recordBeanList.size() > 10) {
                    PayrollResBean payrollResBean1 = new PayrollResBean();
                    List<PayrollResBean.RecordListBean> recordListBeanList = recordBeanList.subList(0, 10);
                    payrollResBean1.setRecordList(recordListBeanList);
                    mPresenter.requestURCAccBuyCarPage(payrollResBean1);
                } else {
                    mPresenter.requestURCAccBuyCarPage(payrollResBean);
                }
            }
        }
    }

    @Override
    public void error(String message) {
        // A failed list load shows the same empty state as a list with no records.
        tipText.setVisibility(View.VISIBLE);
        defaultView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void getURCAccBuyCarPageSuccess(GetURCAccBuyCarPageRsp getURCAccBuyCarPageRsp) {
        // isEmpty is true for both null and "", so a reply without a URL leaves the banner hidden.
        if (!TextUtils.isEmpty(getURCAccBuyCarPageRsp.getUrl())) {
            initBanner(getURCAccBuyCarPageRsp);
        }
    }

    @Override
    public void getURCAccBuyCarPageFailed(String message) {

    }

    /**
     * Holds the GIF currently shown in the banner, if there is one, so clearGif can drop its
     * animation callbacks and the reference.
     */
    GifDrawable gifDrawable;

    /**
     * Hides the banner and its close button, detaches their click handlers and clears the image.
     * It runs when the close button is tapped and in onDestroy.
     */
    private void clearGif() {
        if (gifDrawable != null) {
            gifDrawable.clearAnimationCallbacks();
            gifDrawable = null;
        }
        ivBanner.setVisibility(View.GONE);
        ivBannerClose.setVisibility(View.GONE);
        ivBannerClose.setOnClickListener(null);
        ivBanner.setOnClickListener(null);
        ivBanner.setImageDrawable(null);
    }

    private void initBanner(GetURCAccBuyCarPageRsp getURCAccBuyCarPageRsp) {
        // With skipMemoryCache(true), each banner load bypasses Glide's memory cache.
        Glide.with(mContext).asDrawable()
                .load(getURCAccBuyCarPageRsp.getShowPicUrl())
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves the failure to Glide's default handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // GIF banners play once
                        if (resource instanceof GifDrawable) {
                            gifDrawable = (GifDrawable) resource;
                            gifDrawable.setLoopCount(1);
                            gifDrawable.startFromFirstFrame();
                            gifDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                @Override
                                public void onAnimationEnd(Drawable drawable) {
                                    super.onAnimationEnd(drawable);
                                }
                            });
                        }
                        // Returning false lets Glide still put the drawable into ivBanner.
                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivBanner);
        // The banner becomes visible as soon as the load starts, before the image is ready.
        ivBanner.setVisibility(View.VISIBLE);
        String param1 = String.valueOf(DataResourceCache.getInstance().getLoginInfo(mContext).getUserID());
        // The click target is the reply URL with the logged-in user's ID appended as a path
        // segment: a base of A and an ID of 42 give A/42.
        String URL = getURCAccBuyCarPageRsp.getUrl() + "/" + param1;
        initBannerEvent(URL);
    }

    private void initBannerEvent(final String url) {
        // The close button appears only while a banner is set up.
        ivBannerClose.setVisibility(View.VISIBLE);
        ivBanner.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // A tap on the banner opens the built URL in WebActivity.
                WebActivity.goActivity(mContext, "薪薪车", url, 1);
            }
        });
        ivBannerClose.setOnClickListener(v -> clearGif());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    protected void onDestroy() {
        super.onDestroy();
        // Releases the GIF callbacks and the banner handlers when the activity is destroyed.
        clearGif();
    }
}
