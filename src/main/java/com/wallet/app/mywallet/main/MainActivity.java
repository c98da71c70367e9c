/*
 * Home screen that gathers the worker's job, pay, credit, message and clock-in data from
 * MainPresenter and sends each tap to a feature screen. initView builds the views, registers for
 * bus events, builds a three-view recycling calendar pager and fires the first presenter requests;
 * onResume repeats the handshake, token refresh, job info and message loads on every return to the
 * screen. Results come back through the MainView callbacks, which fill the widgets and set shared
 * fields such as idCardSts, bankCardSts and workCardSts that the click handlers read before they
 * navigate. Request codes given to startActivityForResult tie each child screen to the reload that
 * onActivityResult runs when it returns.
 */
package com.wallet.app.mywallet.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.talrator.tu.base.app.App;
import com.talrator.tu.base.base.BaseMvpActivity;
import com.umeng.analytics.MobclickAgent;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.calendar.view.ContainerLayout;
import com.wallet.app.mywallet.camera.camera.CameraActivity;
import com.wallet.app.mywallet.entity.eventbus.OffClockEventBean;
import com.wallet.app.mywallet.entity.eventbus.VersionUpEventBean;
import com.wallet.app.mywallet.entity.resmodle.AppInfoResBean;
import com.wallet.app.mywallet.entity.resmodle.CheckDeviceMobileRsp;
import com.wallet.app.mywallet.entity.resmodle.GetAlipayUserRegisterRsp;
import com.wallet.app.mywallet.entity.resmodle.GetCurrentJobInfoResBean;
import com.wallet.app.mywallet.entity.resmodle.GetMayComplainStateRes;
import com.wallet.app.mywallet.entity.resmodle.GetRetrunFeeListResBean;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRspItem;
import com.wallet.app.mywallet.entity.resmodle.GetUserCreditRseBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserMsgInfoResBean;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthDetailResBean;
import com.wallet.app.mywallet.entity.resmodle.LoginResBean;
import com.wallet.app.mywallet.entity.resmodle.MessageResBean;
import com.wallet.app.mywallet.entity.resmodle.RefreshTokenRes;
import com.wallet.app.mywallet.entity.resmodle.TipDialogShowBean;
import com.wallet.app.mywallet.entity.resmodle.WeekBillResBean;
import com.wallet.app.mywallet.login.LoginActivity;
import com.wallet.app.mywallet.main.bank.AddBankActivity;
import com.wallet.app.mywallet.main.bank.BankActivity;
import com.wallet.app.mywallet.main.credit.CreditV2Activity;
import com.wallet.app.mywallet.main.detail.DetailActivity;
import com.wallet.app.mywallet.main.idcard.AddIDCardRetryActivity;
import com.wallet.app.mywallet.main.payroll.PayrollActivity;
import com.wallet.app.mywallet.main.repairclock.RepairClkActivity;
import com.wallet.app.mywallet.main.returnfee.ReturnFeeActivity;
import com.wallet.app.mywallet.main.returnfee.ReturnFeeOrderActivity;
import com.wallet.app.mywallet.main.sign.SignActivity;
import com.wallet.app.mywallet.main.workcard.CardActivity;
import com.wallet.app.mywallet.main.worktime.WorkTimeActivity;
import com.wallet.app.mywallet.setting.SettingActivity;
import com.wallet.app.mywallet.setting.introduce.IntroduceActivity;
import com.wallet.app.mywallet.setting.newscenter.NewsCenterActivity;
import com.wallet.app.mywallet.utils.AnalyticsUtils;
import com.wallet.app.mywallet.utils.AppUpdater;
import com.wallet.app.mywallet.utils.DataResourceCache;
import com.wallet.app.mywallet.utils.LogUtil;
import com.wallet.app.mywallet.utils.SerializedPrefsStore;
import com.wallet.app.mywallet.utils.UrlConstants;
import com.wallet.app.mywallet.web.WebActivity;
import com.wallet.app.mywallet.wdals.utils.JsonUtils;
import com.wallet.app.mywallet.xxcar.XxCarMainWebActivity;
import com.wallet.app.mywallet.http.ZxxRetrofitHelper;

import app.util.DateUtil;
import app.util.DensityUtil;
import app.util.PrefsUtil;
import app.util.ToastUtil;

import app.calendar.CalendarGridView;
import app.calendar2.CalendarPagerAdapter;
import app.dialog.CallDialog;
import app.dialog.ClockRecordDialog;
import app.dialog.ContentActionDialog;
import app.dialog.CountdownDialog;
import app.dialog.MessageImageDialog;
import app.dialog.SingleButtonDialog;
import app.dialog.SubsidyTipDialog;
import app.dialog.TitleTipDialog;
import app.dialog.VerifyModeDialog;
import app.handshake.TokenRefresher;
import app.handshake.WdalsHandshake;
import app.handshake2.WdAlsBean;

import callback.RefreshTokenCallback;
import callback.WdalsCallback;

import floatwindow.FloatView;

import upload.AliyunUploader;
import upload.UploadCallback;
import upload.UploadFileInfo;

import androidx.core.content.ContextCompat;

import app.calendar.model.CalendarDateFormatter;
import app.calendar.model.ReturnFeeDateBean;

import bus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the MainView for the MainPresenter built in initInject; each presenter request is
 * answered through one of the success or error callbacks below, which all return void and only
 * update this screen.
 */
public class MainActivity extends BaseMvpActivity<MainPresenter> implements
        MainView {

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at zero,
     * so the first press is always more than 2000 ms later and only shows the toast.
     */
    private long exitTime;
    private View setBtn, signBtn, bankBtn, cardBtn, phoneBtn, payrollBtn, workTimeBtn, repairClkBtn, qaClkBtn,
            detailBtn, zxxBtn, seeDetailBtn, ffBtn, introduceDetailBtn, creditClkBtn, carClkBtn, btCalLeft, btCalRight;
    private ContainerLayout containerView;
    private ViewPager vpCalender;
    private CalendarPagerAdapter adapter;
    private CalendarGridView mCurCalendarView;
    private TextView numBank, userName, weekMoney, weekSubsidy, cardStatus, messageText, companyName, allWeekMoney, chooseDayText, scrollText, btCreditLevel, creditNotify, complainNotify;
    private ImageView scrollImage;
    /**
     * mPath is the photo path returned by the camera screen; it survives recreation through
     * onSaveInstanceState, is the local file for the ID-card upload, and is reset to empty after a
     * successful upload. entPayFeeStr is the job info show text for the advance-pay dialog and
     * stays empty until job info arrives.
     */
    private String mPath, entPayFeeStr = "";
    /**
     * Flags derived from each job info result: bankCardSts becomes 1 when the bank card count is
     * above zero, workCardSts is 0 for audit status 0 and 1 for statuses 1 to 3, and idCardSts is
     * copied as is. An idCardSts of 3 or 4 makes checkNeedIDCard block most actions.
     */
    private int workCardSts = 0, bankCardSts = 0, idCardSts = 0;
    /**
     * Read from the launching intent's "come_type" extra and left at -1 when there are no extras;
     * a value of 0 skips the update dialog check in getCurrentJobInfoSuccess.
     */
    private int comeType = -1;

    private FloatView zxxFloatView;
    private List<View> calenderViews = new ArrayList<>();
    /**
     * Start page of the calendar pager, 10 * 12 = 120, which leaves room to page left from the
     * first page. Pages map to the three recycled grid views by position % 3, and 120 % 3 = 0, so
     * the first page uses grid view 0.
     */
    private final int INIT_PAGER_INDEX = 10 * 12;
    /**
     * The latest clock records and return-fee records. Each is cleared and refilled by its own
     * success callback, and the two are always passed to the grid together, so whichever result
     * arrives second repaints with both.
     */
    private List<GetZxxClockMonthDetailResBean.RecordsBean> signRecords = new ArrayList<>();
    private List<GetRetrunFeeListResBean.RecordsBean> returnFeeList = new ArrayList<>();
    /**
     * Credit info, first loaded from prefs in initView and replaced by getUserCreditSuccess; the
     * credit-level tap and initCreditNotifyShow read it.
     */
    private GetUserCreditRseBean mCreditBean;
    /**
     * Built once, on the first call to showDeviceIdChangeDialog, and shown again on later calls.
     */
    private TitleTipDialog deviceDialog=null;
    private AppUpdater appUpdater;

    /**
     * One-shot flags for the startup popups: isShowUpdate lets the update check run once, and
     * isShowTip lets job info trigger the user-message request once.
     */
    private boolean isShowUpdate;
    /**
     * Set while the ID-card dialog is up so that later job info results do not open it again;
     * onStop and uploadSuccess clear it.
     */
    private boolean idCardIsShow;
    private boolean isShowTip;
    /**
     * Last job info result; the work card button reads its audit status and work card fields.
     */
    private GetCurrentJobInfoResBean getCurrentJobInfoResBean;

    /**
     * On a new thread, when the stored credit version flag is 0, it logs the user ID and stores 1,
     * so the log runs only while the flag is still 0.
     */
    private void checkCreditNewVersion() {
        new Thread(() -> {
                if (SerializedPrefsStore.getCreditNewVersion(mContext) == 0) {
                    LogUtil.logInfo("" + DataResourceCache.getInstance().getLoginInfo(mContext).getUserID());
                    SerializedPrefsStore.saveCreditNewVersion(mContext, 1);
                }
        }).start();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void backMethod() {
    }

    @Override
    protected void initInject() {

        // The presenter is created here, and every request in this class goes through it.
        mPresenter = new MainPresenter();
    }

    @Override
    protected void initView() {
        // The base class runs first; the lookups below need the activity's layout in place.
        super.initView();

        appUpdater = new AppUpdater(mContext);

        // Reset the popup flags for this activity instance: updates may be checked, the message
        // tip may be requested, and no ID-card dialog is up.
        isShowUpdate = true;
        idCardIsShow = false;
        isShowTip = true;
        containerView = findViewById(R.id.container);
        vpCalender = findViewById(R.id.vp_calender);
        setBtn = findViewById(R.id.set_layout);
        signBtn = findViewById(R.id.sign_btn);
        bankBtn = findViewById(R.id.bank_layout);
        cardBtn = findViewById(R.id.card_layout);
        payrollBtn = findViewById(R.id.pay_layout);
        detailBtn = findViewById(R.id.detail_layout);
        creditClkBtn = findViewById(R.id.credit_layout);
        repairClkBtn = findViewById(R.id.repair_clock_layout);
        carClkBtn = findViewById(R.id.xx_car_btn);
        phoneBtn = findViewById(R.id.phone_btn);
        zxxBtn = findViewById(R.id.zxx_btn);
        ffBtn = findViewById(R.id.ff_btn);
        numBank = findViewById(R.id.num_bank);
        userName = findViewById(R.id.user_name);
        weekMoney = findViewById(R.id.week_money);
        weekSubsidy = findViewById(R.id.week_subsidy);
        btCreditLevel = findViewById(R.id.bt_credit_level);
        cardStatus = findViewById(R.id.card_status);
        messageText = findViewById(R.id.message_text);
        companyName = findViewById(R.id.company_name);
        allWeekMoney = findViewById(R.id.all_week_money);
        seeDetailBtn = findViewById(R.id.look_detail_btn);
        chooseDayText = findViewById(R.id.choose_day_text);
        scrollImage = findViewById(R.id.zxx_up_image);
        scrollText = findViewById(R.id.scroll_text);
        introduceDetailBtn = findViewById(R.id.introduce_detail_btn);
        workTimeBtn = findViewById(R.id.time_layout);
        creditNotify = findViewById(R.id.credit_notify);
        complainNotify = findViewById(R.id.complain_notify);
        btCalLeft = findViewById(R.id.bt_cal_left);
        btCalRight = findViewById(R.id.bt_cal_right);
        qaClkBtn = findViewById(R.id.qa_clk_btn);
        // Built before any job info result can arrive, because getCurrentJobInfoSuccess changes
        // the float view's visibility.
        initFloatView();

        // The extra is read only when the intent carries extras; otherwise comeType keeps -1.
        if (getIntent().getExtras() != null) {
            comeType = getIntent().getExtras().getInt("come_type", -1);
        }

        // Needed for the @Subscribe methods offlineClock and showBraodcastDialog to receive
        // events; onDestroy unregisters it.
        EventBusHelper.getInstance().register(mContext);

        // The calendar is set up before the requests below because their callbacks post to
        // vpCalender and read adapter.
        initCalendar();

        // Return-fee and clock-record loads both end in a grid repaint with the two lists
        // together, so they can finish in either order.
        mPresenter.getRetrunFeeList();
        getCalendarSignList();

        // Shows the stored credit info straight away, until getUserCredit returns fresh data.
        mCreditBean = SerializedPrefsStore.getUserCreditInfo(mContext);
        mPresenter.getUserCredit();
        // The car entry is always shown and the Q&A entry always hidden on this screen.
        carClkBtn.setVisibility(View.VISIBLE);
        qaClkBtn.setVisibility(View.GONE);

        checkCreditNewVersion();
        mPresenter.checkVersion("ZXX", 1);

    }

    /**
     * Runs on every onResume, but only when a stored login with a non-empty token exists. Each
     * callback branch passes its work to runOnUiThread before it touches prefs, caches or views.
     */
    public void refreshToken(){
        LoginResBean loginResBean =SerializedPrefsStore.getLoginRes(mContext);
        boolean isTokenValid = loginResBean != null && !TextUtils.isEmpty(loginResBean.getToken()) ;
        //验证 token 是否失效
        if (isTokenValid){
            TokenRefresher.refreshTokenAsync(loginResBean.getToken(), new RefreshTokenCallback() {
                @Override
                public void onSuccess(RefreshTokenRes response) {
                    runOnUiThread(() -> handleSuccess(response));
                }
                @Override
                public void onTokenRejected() {
                    runOnUiThread(this::handleLogout);
                }
                @Override
                public void onFailure(RefreshTokenRes response) {
                    runOnUiThread(() -> handleError(response));
                }
                private void handleSuccess(RefreshTokenRes response) {
                    // Reads the stored login again rather than reusing the one captured above,
                    // sets the new token and expiry, and saves it to both the prefs and the
                    // in-memory cache so later requests use the new token.
                    LoginResBean loginRes = SerializedPrefsStore.getLoginRes(mContext);
                    loginRes.setToken(response.getToken());
                    loginRes.setTokenExpireTimeStamp(response.getExpire().intValue());
                    SerializedPrefsStore.saveLoginRes(mContext, loginRes);
                    DataResourceCache.getInstance().setLoginInfo(loginRes);
                }
                // A refresh error (no answer, or an answer other than a rejection) keeps the stored
                // login, whose token may still be valid; only a rejection logs out.
                private void handleError(RefreshTokenRes response) {
                    MainActivity.this.showError(response.getDesc());
                }
                // Clears the stored login, the cached login and the session data, then opens the
                // login screen from the application context; NEW_TASK is required when starting
                // from a non-activity context, and CLEAR_TASK removes this screen from the back
                // stack.
                private  void handleLogout() {
                    SerializedPrefsStore.saveLoginRes(mContext, null);
                    DataResourceCache.getInstance().setLoginInfo(null);
                    SerializedPrefsStore.clearSessionData(App.getInstance());
                    Intent loginIntent = new Intent(App.getInstance(), LoginActivity.class);
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    App.getInstance().startActivity(loginIntent);
                }
            });
        }
    }

    /**
     * Runs the handshake on every onResume. On success the result is stored as JSON in prefs under
     * ZxxRetrofitHelper.AAS_INFO; on failure it is logged and a toast is shown, and nothing is
     * stored.
     */
    public void initWdals(){
        WdalsHandshake.startHandshake(this, new WdalsCallback() {
            @Override
            public void onSuccess(WdAlsBean aasInfo) {
                Log.i("WDALS", "WDALS 获取成功===>" + aasInfo.toString());
                PrefsUtil.putString(MainActivity.this, ZxxRetrofitHelper.AAS_INFO, JsonUtils.toJson(aasInfo));
            }

            @Override
            public void onFailure(String err) {
                Log.e("WDALS", "WDALS 请求失败！" + err);
                // Only the failure toast is sent to the UI thread; the success branch writes prefs
                // directly.
                runOnUiThread(this::showRequestFailed);
            }

            private void showRequestFailed() {
                showError("WDALS 请求失败！");
            }
        });

    }

    /**
     * Calendar widget init
     */
    private void initCalendar() {
        // Three grid views are created with index 0 to 2 and the current year and month; the pager
        // adapter reuses them for every page.
        Calendar calendar = Calendar.getInstance();
        chooseDayText.setText(CalendarDateFormatter.format(calendar.getTime()));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        for (int i = 0; i < 3; i++) {
            CalendarGridView view = new CalendarGridView(mContext, i, year, month);
            // Chooses what a day tap does from how far the day lies from now. Dialog type 1 later
            // leads to the clock-in screen, type 2 to the repair clock screen and type 3 to a "too
            // long ago" message. Any tap is blocked first when the ID-card dialog is required.
            view.setOnCalendarClickListener((calendarPos, bean) -> {
                if (checkNeedIDCard(0)) {
                    return;
                }

                sensorsTrack(bean.getSubsidy());
                long now = System.currentTimeMillis();
                long diff = now - bean.getDate().getTime();
                // A date after now: days whose status is 1 or 2 show the record dialog, and other
                // days open the clock-in screen directly.
                if (diff < 0) {
                    if (bean.getStatus() == 1 || bean.getStatus() == 2) {
                        initClockInfoDialog(bean, 1);
                    } else {
                        Intent intent = new Intent(mContext, SignActivity.class);
                        startActivityForResult(intent, 1011);
                    }
                } else {
                    // Whole days elapsed, truncated by integer division by 86,400,000 ms: 36 hours
                    // gives 1 and 23 hours gives 0. The name says weeks, but the value counts
                    // days.
                    int weekCount = ((int) (diff / (24 * 60 * 60 * 1000)));
                    if (weekCount > 0) {
                        if(weekCount == 1){
                            if(!TextUtils.isEmpty(bean.getClockInTime()) && TextUtils.isEmpty(bean.getClockOutTime())){
                                // Builds noon of the clock-in's own date from the first ten
                                // characters of its time string. With a clock-in but no clock-out,
                                // a clock-in at or after noon gives type 1 and an earlier one
                                // gives type 2.
                                if(!DateUtil.isBefore(bean.getClockInTime(),bean.getClockInTime().substring(0, 10) + " 12:00:00")){
                                    initClockInfoDialog(bean, 1);
                                }else{
                                    initClockInfoDialog(bean, 2);
                                }
                            }else{
                                initClockInfoDialog(bean, 2);
                            }
                        }else{
                            // Days at least two days back: a day before the start of the current
                            // week gets type 3, and a day later in the week gets type 2.
                            if(DateUtil.weekStartMillis(new Date()) > bean.getDate().getTime()){
                                initClockInfoDialog(bean, 3);
                            }else{
                                initClockInfoDialog(bean, 2);
                            }
                        }
                    } else {
                        // Less than one day elapsed: the record dialog shows for status 1 or 2 or
                        // when both times exist, and the clock-in screen opens when either time is
                        // missing.
                        if (bean.getStatus() == 1 || bean.getStatus() == 2) {
                            initClockInfoDialog(bean, 1);
                        } else {
                            if (TextUtils.isEmpty(bean.getClockInTime()) || TextUtils.isEmpty(bean.getClockOutTime())) {
                                Intent intent = new Intent(mContext, SignActivity.class);
                                startActivityForResult(intent, 1011);
                            } else {
                                initClockInfoDialog(bean, 1);
                            }
                        }
                    }
                }
            });
            // Row count for the container comes from the first grid: its color data position
            // divided by 7, truncated, so 35 gives 5 rows.
            if (i == 0) {
                containerView.setRowNum(view.getColorDataPosition() / 7);
            }
            calenderViews.add(view);
        }

        // The adapter gets the start index and today's calendar, and the pager opens on that same
        // index.
        adapter = new CalendarPagerAdapter(mContext, calenderViews, INIT_PAGER_INDEX, calendar);
        vpCalender.setAdapter(adapter);
        vpCalender.setCurrentItem(INIT_PAGER_INDEX);
        vpCalender.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selects the recycled grid for this page; position 121 gives view 1.
                CalendarGridView curCalendarView = (CalendarGridView) calenderViews.get(position % 3);
                int rowNum = 0;
                // Every page change sets the row count to 0 and selects position 0 in the new grid
                // before the page is tracked as current.
                containerView.setRowNum(rowNum);
                curCalendarView.selectPosition(0);
                mCurCalendarView = curCalendarView;
                if (!TextUtils.isEmpty(curCalendarView.getCurrentDay())) {
                    String curDate = curCalendarView.getCurrentDay();
                    chooseDayText.setText(curDate);
                }

                if (curCalendarView.getCurrentDate() != null) {
                    Date curDate = curCalendarView.getCurrentDate();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(curDate);
                    // Calendar.MONTH counts from 0, hence the +1: March gives 3. The range ends
                    // are passed as [1] then [0], the same order getCalendarSignList uses.
                    String[] week = DateUtil.weekRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
                    mPresenter.getCalendarSignList(week[1], week[0]);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The arrows move the pager by one page, which fires onPageSelected and reloads that
        // page's records.
        btCalLeft.setOnClickListener(v -> vpCalender.setCurrentItem(vpCalender.getCurrentItem() - 1));
        btCalRight.setOnClickListener(v -> vpCalender.setCurrentItem(vpCalender.getCurrentItem() + 1));
    }

    /**
     * Maps the day's subsidy sign to the event fields: a subsidy of 50 logs "是" with "加薪", -50
     * logs "是" with "减薪", and 0 logs "否" with an empty status.
     */
    private void sensorsTrack(int subsidy) {
        boolean isSubsidy = true;
        String subsidyStatus;
        if (subsidy > 0) {
            subsidyStatus = "加薪";
        } else if (subsidy < 0) {
            subsidyStatus = "减薪";
        } else {
            isSubsidy = false;
            subsidyStatus = "";
        }
        LogUtil.logEventWithExtra("Home_SeeClock", "Is_Subsiby", isSubsidy ? "是" : "否", "Subsiby_Sts", subsidyStatus);
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        containerView.setOnContainerScrollState(state -> {
            // State 0 shows the down hint and icon; any other state shows the up hint.
            if (state == 0) {
                scrollText.setText("下滑");
                scrollImage.setBackgroundResource(R.drawable.icon_down);
            } else {
                scrollText.setText("上滑");
                scrollImage.setBackgroundResource(R.drawable.icon_up);
            }

        });

        zxxBtn.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, IntroduceActivity.class);
            startActivity(intent);
            LogUtil.logWarning("Home_ImportantExplanation");
        });

        ffBtn.setOnClickListener(view -> {
            if (checkNeedIDCard(0)) {
                return;
            }
            Intent intent = new Intent(MainActivity.this, ReturnFeeOrderActivity.class);
            startActivity(intent);
        });

        // 周薪预支说明
        introduceDetailBtn.setOnClickListener(view -> {
            LogUtil.logWarning("Home_CashAdvance");
            AnalyticsUtils.trackEvent("YZBZ-01");
            // Inflated with no parent, so the layout params are set by hand, giving full width and
            // a height of 300 dp.
            View detailView = LayoutInflater.from(mContext).inflate(R.layout.zxx_dialog_pay_fee, null);
            ((TextView) detailView.findViewById(R.id.tv_detail)).setText(entPayFeeStr);
            detailView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(mContext, 300)));
            ContentActionDialog dialog = new ContentActionDialog(mContext);
            dialog.show();
            dialog.setContent(detailView);
            dialog.setButtons("我知道了");
            dialog.setActionListener(new ContentActionDialog.ContentActionListener() {
                // The acknowledgement opens the subsidy tip dialog without a score, unlike the
                // credit-level tap, which passes the current score.
                @Override
                public void onYes() {
                    SubsidyTipDialog subsidyTipDialog = new SubsidyTipDialog(mContext);
                    subsidyTipDialog.setTitleText("周薪浮动说明");
                    subsidyTipDialog.setTqTitle("实际预支标准");
                    subsidyTipDialog.show();
                }

                @Override
                public void onNo() {

                }

                @Override
                public void onCancel() {

                }
            });
        });

        // 消息查看详情
        seeDetailBtn.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, NewsCenterActivity.class);
            startActivity(intent);
            LogUtil.logWarning("Home_MessageCenter");
        });

        phoneBtn.setOnClickListener(view -> {
            // The button stays disabled until getAppInfoSuccess or getAppInfoError enables it
            // again, so repeated taps do not send more requests while one is pending.
            phoneBtn.setEnabled(false);
            mPresenter.getAppInfo();
            LogUtil.logWarning("Home_ServiceTel");
            AnalyticsUtils.trackEvent("DH");
        });

        setBtn.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
            startActivity(intent);
            LogUtil.logWarning("Home_Setting");
        });

        signBtn.setOnClickListener(view -> {
            if (checkNeedIDCard(0)) {
                return;
            }
            Intent intent = new Intent(MainActivity.this, SignActivity.class);
            // Request code 1011 makes onActivityResult reload the calendar when the clock-in
            // screen returns RESULT_OK.
            startActivityForResult(intent, 1011);
            LogUtil.logWarning("Home_Clock");
        });

        workTimeBtn.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, WorkTimeActivity.class);
            startActivity(intent);
            LogUtil.logWarning("Home_WorkHour");
        });

        bankBtn.setOnClickListener(view -> {
            if (checkNeedIDCard(0)) {
                return;
            }
            Intent intent = new Intent(MainActivity.this, BankActivity.class);
            startActivity(intent);
            LogUtil.logWarning("Home_BankCard");
        });

        cardBtn.setOnClickListener(view -> {
            if (checkNeedIDCard(0)) {
                return;
            }
            Intent intent = new Intent(MainActivity.this, CardActivity.class);
            Bundle bundle = new Bundle();
            // Work card details go to the card screen only for audit status 1 or 2; otherwise it
            // gets an empty bundle.
            if (getCurrentJobInfoResBean != null) {
                if (getCurrentJobInfoResBean.getAuditSts() == 2 || getCurrentJobInfoResBean.getAuditSts() == 1) {
                    bundle.putString("WorkCardName", getCurrentJobInfoResBean.getWorkEntName());
                    bundle.putString("WorkCardUrl" , getCurrentJobInfoResBean.getWorkCardUrl());
                    bundle.putLong("WorkEntId", getCurrentJobInfoResBean.getWorkEntId());
                }
            }
            intent.putExtras(bundle);
            startActivity(intent);
            LogUtil.logWarning("Home_WorkCard");
        });

        detailBtn.setOnClickListener(view -> {
            if (checkNeedIDCard(0)) {
                return;
            }
            Intent intent = new Intent(MainActivity.this, DetailActivity.class);
            startActivity(intent);
            LogUtil.logWarning("Home_AccountDetails");
        });

        payrollBtn.setOnClickListener(view -> {
            if (checkNeedIDCard(0)) {
                return;
            }
            Intent intent = new Intent(MainActivity.this, PayrollActivity.class);
            startActivity(intent);
            LogUtil.logWarning("Home_Payroll");
        });

        repairClkBtn.setOnClickListener(view -> {
            if (checkNeedIDCard(0)) {
                return;
            }
            Intent intent = new Intent(MainActivity.this, RepairClkActivity.class);
            // Request code 1012 reloads the calendar on RESULT_OK, like a clock-in.
            startActivityForResult(intent, 1012);
            LogUtil.logWarning("Home_ClockExtra");
        });

        creditClkBtn.setOnClickListener(v -> {
            if (checkNeedIDCard(1)) {
                return;
            }
            Intent intent = new Intent(MainActivity.this, CreditV2Activity.class);
            // Request code 1015 reloads credit info whatever the result code.
            startActivityForResult(intent, 1015);
            LogUtil.logWarning("Home_Credit");
        });

        btCreditLevel.setOnClickListener(v -> {
            SubsidyTipDialog subsidyTipDialog = new SubsidyTipDialog(mContext);
            subsidyTipDialog.setTitleText("周薪浮动说明");
            subsidyTipDialog.setTqTitle("实际预支标准");
            subsidyTipDialog.updateMessageForScore(mCreditBean.getScore());
            subsidyTipDialog.show();
            // The score decides the logged status: 700 and above logs "加薪", below 300 logs "减薪",
            // and 300 to 699 logs nothing.
            if(mCreditBean.getScore() >= 700){
                LogUtil.logEvent("Home_WeeklyFloating", "Subsiby_Sts", "加薪");
            }else if(mCreditBean.getScore() < 300){
                LogUtil.logEvent("Home_WeeklyFloating", "Subsiby_Sts", "减薪");
            }
        });

        qaClkBtn.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, WebActivity.class);
            intent.putExtra("title", "疑问解答");
            intent.putExtra("url", UrlConstants.qaUrl);
            startActivity(intent);
        });

        carClkBtn.setOnClickListener(v -> {
            if (checkNeedIDCard(2)) {
                return;
            }

            // The app-data tracking call goes out before the car screen opens.
            mPresenter.trackAppData(1);

            Intent intent = new Intent(MainActivity.this, XxCarMainWebActivity.class);
            startActivity(intent);
        });

        // Must run after the detail and payroll listeners above are set, because both device check
        // callbacks replace those two listeners.
        checkDevice();
    }

    /**
     * Uses the current page's date when a page has been selected, and today otherwise; it also
     * reloads the week bill, so the clock results and the pay summary refresh together.
     */
    private void getCalendarSignList() {
        Calendar calendar = Calendar.getInstance();
        if (mCurCalendarView != null && mCurCalendarView.getCurrentDate() != null) {
            calendar.setTime(mCurCalendarView.getCurrentDate());
        }
        String[] week = DateUtil.weekRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        mPresenter.getCalendarSignList(week[1], week[0]);

        mPresenter.getWeekBill();
    }

    private void checkDevice() {
        checkPermissionPhoneStatus();
    }

    /**
     * Returns true and shows the ID-card dialog for idCardSts 3 or 4; callers return at once on
     * true. idCardSts starts at 0, so nothing is blocked until job info arrives.
     */
    private boolean checkNeedIDCard(int type) {
        if (idCardSts == 3 || idCardSts == 4) {
            initZxxAddIdCardDialog(type);
            return true;
        }
        return false;
    }

    private VerifyModeDialog zxxAddIdCardDialog;

    private void initZxxAddIdCardDialog(int type) {
        // Returns while a dialog is already showing, so repeated taps do not stack dialogs.
        if (zxxAddIdCardDialog != null && zxxAddIdCardDialog.isShowing()) return;

        zxxAddIdCardDialog = new VerifyModeDialog(mContext);
        Window window = zxxAddIdCardDialog.getWindow();
        zxxAddIdCardDialog.show();
        // The flag is set as soon as the dialog shows. The close button only dismisses, leaving
        // the flag true, so later job info results do not reopen the dialog until onStop or
        // uploadSuccess clears it.
        idCardIsShow = true;
        if (window != null) {
            // Styled as a bottom sheet: full width, content height, anchored to the bottom, with
            // the background dimmed by half.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            params.dimAmount = 0.5f;
            window.setAttributes(params);
        }
        zxxAddIdCardDialog.setCloseListener(() -> zxxAddIdCardDialog.dismiss());

        zxxAddIdCardDialog.setIdCardListener(() -> {
            Intent intent = new Intent(mContext, AddIDCardRetryActivity.class);
            startActivity(intent);
        });
        zxxAddIdCardDialog.setAliListener(() -> {
            // The wait dialog stays up until getAlipayUserRegisterSuccess or showError hides it.
            showWaitDialog();
            mPresenter.getAlipayUserRegister();
        });
    }

    /**
     * Floating shortcut that opens the bank card screen while no bank card exists, then the work
     * card screen while workCardSts is 0, and does nothing once both are set. It stays hidden
     * until job info shows that one of them is missing.
     */
    private void initFloatView() {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(R.drawable.pic_qushangchuan);
        imageView.setOnClickListener(view -> {
            if (checkNeedIDCard(0)) {
                return;
            }
            if (bankCardSts == 0) {
                Intent intent = new Intent(mContext, AddBankActivity.class);
                intent.putExtra("bankCardSts", bankCardSts);
                intent.putExtra("workCardSts", workCardSts);
                startActivity(intent);
            } else if (workCardSts == 0) {
                Intent intent = new Intent(mContext, CardActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Draggable, left-anchored, 240 in size and 500 down from the top, holding the image built
        // above.
        zxxFloatView = new FloatView.FloatViewBuilder()
                .setContext(MainActivity.this)
                .setGravity(FloatView.GRAVITY_LEFT)
                .setOffsetY(500)
                .setDraggable(true)
                .setSize(240)
                .setView(imageView).build();
        zxxFloatView.setVisible(false);
    }

    private ClockRecordDialog zxxDialog;
    /**
     * A new dialog is built on every call and kept in zxxDialog so the listener can dismiss it.
     * The type passed in decides where confirm leads: 1 opens the clock-in screen, 2 the repair
     * screen, and any other value the "too long ago" message.
     */
    private void initClockInfoDialog(final ReturnFeeDateBean bean, final int type) {
        zxxDialog = new ClockRecordDialog(mContext);
        zxxDialog.show();
        zxxDialog.bindRecord(bean, type);
        zxxDialog.setListener(new ClockRecordDialog.RecordActionListener() {
            @Override
            public void onCancel() {
                zxxDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                zxxDialog.dismiss();
                if(type == 1){
                    Intent intent = new Intent(mContext, SignActivity.class);
                    startActivityForResult(intent, 1011);
                }else if(type == 2){
                    //去补卡
                    Intent intent = new Intent(mContext, RepairClkActivity.class);
                    startActivityForResult(intent, 1012);
                }else{
                    initConfirmDialog();
                }
            }

            @Override
            public void onFeeClick(ReturnFeeDateBean returnFeeDateBean) {
                zxxDialog.dismiss();
                Intent intent = new Intent(mContext, ReturnFeeActivity.class);
                intent.putExtra("bean", returnFeeDateBean);
                // Request code 1014 reloads the return-fee list on RESULT_OK.
                startActivityForResult(intent, 1014);
                LogUtil.logWarning("Home_Calendar_ReturnFee");
            }
        });
    }


    /**
     * Single message dialog with an image, closed by its own button.
     */
    private void initConfirmDialog() {
        final MessageImageDialog dialog = new MessageImageDialog(mContext);
        dialog.setShowImage(true);
        dialog.setMessage("时间过去太久不能补哦~");
        dialog.show();
        dialog.setListener(dialog::dismiss);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission tip shown before each request is removed first, whichever result arrives.
        dismissPermissionDialogTips();
        // 1004 is the camera request: a grant opens the camera. 1009 is the storage request: a
        // grant goes on to the camera check. 1005 is the phone state request: a grant sends the
        // device check. A denial of any of them only shows a toast.
        if (requestCode == 1004) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ToastUtil.showShort(mContext, "相机权限被禁用无法正常使用");
            }
        } else if (requestCode == 1009) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkPermissionCamera();
            } else {
                ToastUtil.showShort(mContext, "读写权限被禁用相机无法正常使用");
            }
        } else if (requestCode == 1005) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mPresenter.checkDeviceMobile(DataResourceCache.getInstance().getLoginInfo(mContext).getMobile(),
                        DataResourceCache.getInstance().getDeviceId());
            } else {
                ToastUtil.showShort(mContext, "获取手机状态信息权限被禁用，APP可能无法正常使用");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera screen returns the photo path, which becomes the upload source.
        if (requestCode == CameraActivity.REQUEST_CODE && resultCode == CameraActivity.RESULT_CODE) {
            mPath = data.getStringExtra("path");
        }

        // Clock-in (1011) and repair (1012) reload the calendar only on RESULT_OK.
        if (resultCode == RESULT_OK && (requestCode == 1011
                || requestCode == 1012)) {
            getCalendarSignList();
        }

        if (resultCode == RESULT_OK && requestCode == 1014) {
            mPresenter.getRetrunFeeList();
        }

        // Credit (1015) and complaint (1016) results reload whatever the result code.
        if (requestCode == 1015) {
            mPresenter.getUserCredit();
        }

        if (requestCode == 1016) {
            mPresenter.getMayComplainState();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the photo path if the activity is rebuilt while the camera screen is open.
        outState.putString("path", mPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPath = savedInstanceState.getString("path");

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 双击退出函数
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit. Pressing at 10,000 ms shows the toast and stores
        // 10,000; a press at 11,500 gives a gap of 1,500 and exits; a press at 12,500 instead
        // gives 2,500 and shows the toast again. Both paths return true, so the default back
        // action never runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), R.string.exit_app_one_more, Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                // The analytics agent is told before System.exit kills the process.
                MobclickAgent.onKillProcess(this);
                System.exit(0);
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing here and clearing the flag lets the next job info result show the dialog
        // again after the user returns.
        if (zxxAddIdCardDialog != null) {
            idCardIsShow = false;
            zxxAddIdCardDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These run on every resume, so the handshake, the token, the credit badge from cached
        // data, job info and the first message line are refreshed each time the screen comes back.
        initWdals();
        refreshToken();
        initCreditNotifyShow();
        mPresenter.getCurrentJobInfo();
        mPresenter.loadMessageList(1, 1, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (zxxAddIdCardDialog != null && zxxAddIdCardDialog.isShowing()) {
            zxxAddIdCardDialog.dismiss();
        }
        // Pairs with the register call in initView.
        EventBusHelper.getInstance().unregister(mContext);
    }

    /**
     * Delivered on the main thread; a successful offline clock reloads the calendar and week bill.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void offlineClock(OffClockEventBean bean) {
        if (bean.isSuccess()) {
            getCalendarSignList();
        }
    }

    /**
     * A successful version event requests the user message info, which can end in the countdown
     * image dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBraodcastDialog(VersionUpEventBean bean){
        if (bean.isSuccess()){
            mPresenter.getUserMsgInfo(SerializedPrefsStore.getLoginRes(mContext).getUserID());
        }
    }

    /**
     * Ends the ID-card upload: hides the wait dialog, closes the ID dialog and clears its flag,
     * clears the photo path, and reloads job info so idCardSts reflects the upload.
     */
    @Override
    public void uploadSuccess() {
        hideWaitDialog();
        zxxAddIdCardDialog.dismiss();
        idCardIsShow = false;
        ToastUtil.showShort(mContext, getString(R.string.upload_success));
        mPath = "";
        mPresenter.getCurrentJobInfo();
    }

    @Override
    public void uploadError(String message) {
        hideWaitDialog();
        ToastUtil.showShort(mContext, message);
    }

    @Override
    public void getCalendarSignListSuccess(GetZxxClockMonthDetailResBean resBean) {
        // The list is replaced rather than appended, so each result fully replaces the previous
        // month's records.
        signRecords.clear();
        signRecords.addAll(resBean.getRecords());
        // Queued on vpCalender so the grid changes on the UI thread after work already queued for
        // the pager. Until a page is selected, grid 0 of the adapter gets the records, which
        // matches the start page since 120 % 3 = 0.
        vpCalender.post(() -> {
            if(mCurCalendarView == null){
                adapter.getGridView(0).setRecords(signRecords, returnFeeList);
            }else{
                mCurCalendarView.setRecords(signRecords, returnFeeList);
            }
        });
    }

    @Override
    public void getCalendarSignListError(String message) {

    }

    @Override
    public void error(String message) {

    }

    @Override
    public void showError(String message) {
        // Any pending wait dialog is hidden before the message is shown.
        hideWaitDialog();
        ToastUtil.showShort(mContext, message);
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @SuppressWarnings("deprecation")
    @Override
    public void getCurrentJobInfoSuccess(GetCurrentJobInfoResBean res) {
        Log.i("MainTrace", "getCurrentJobInfoSuccess");
        DataResourceCache.getInstance().setCurrentJobInfo(res);
        userName.setText(res.getRealName());
        getCurrentJobInfoResBean = res;
        companyName.setText(res.getEntShortName());
        // Shows the bank card count with the unit "张", e.g. 2 gives "2张".
        numBank.setText(res.getBankCardCount() + "张");
        entPayFeeStr = res.getShowTxt();
        // The advance-pay explanation button shows only when the server sent text for it.
        if(!TextUtils.isEmpty(res.getShowTxt())){
            introduceDetailBtn.setVisibility(View.VISIBLE);
        }else{
            introduceDetailBtn.setVisibility(View.GONE);
        }
        bankCardSts = res.getBankCardCount() > 0 ? 1 : 0;
        idCardSts = res.getIdCardSts();
        // Each audit status sets the card badge text, colors and background; an unknown status
        // leaves the badge and workCardSts as they were.
        switch (res.getAuditSts()) {
            case 0:
                workCardSts = 0;
                cardStatus.setVisibility(View.VISIBLE);
                cardStatus.setText(R.string.no_upload);
                cardStatus.setTextColor(getResources().getColor(R.color.zxx_background_6));
                cardStatus.setBackground(getResources().getDrawable(R.drawable.bg_rectangle_corner_3));
                break;
            case 1:
                workCardSts = 1;
                cardStatus.setVisibility(View.VISIBLE);
                cardStatus.setText(R.string.no_check);
                cardStatus.setTextColor(getResources().getColor(R.color.zxx_text_color_5));
                cardStatus.setBackground(getResources().getDrawable(R.drawable.bg_rectangle_corner_1));
                break;
            case 2:
                workCardSts = 1;
                cardStatus.setVisibility(View.VISIBLE);
                cardStatus.setText(R.string.pass);
                cardStatus.setTextColor(getResources().getColor(R.color.zxx_background_5));
                cardStatus.setBackground(getResources().getDrawable(R.drawable.bg_rectangle_corner_2));
                break;
            case 3:
                workCardSts = 1;
                cardStatus.setVisibility(View.VISIBLE);
                cardStatus.setText(R.string.no_pass);
                cardStatus.setTextColor(getResources().getColor(R.color.zxx_background_6));
                cardStatus.setBackground(getResources().getDrawable(R.drawable.bg_rectangle_corner_3));
                break;
            default:
                break;
        }

        // The float shows while there is no bank card or no work card.
        zxxFloatView.setVisible(res.getBankCardCount() == 0 || workCardSts == 0);

        // The ID-card dialog opens without a tap when it is required and not already up.
        if ((idCardSts == 3 || idCardSts == 4) && !(idCardIsShow)) {
            initZxxAddIdCardDialog(0);
        }

        Log.i("MainTrace", "isShowUpdate= " + isShowUpdate);
        Log.i("MainTrace", "comeType= " + comeType);
        // The update check runs once, only when comeType is not 0. The message request follows
        // only if no update dialog showed. If one did show, isShowTip stays true and the next job
        // info result, usually on the next resume, sends the message request through the else
        // branch. With comeType 0 the message request goes out on the first result.
        if (isShowUpdate && comeType != 0) {
            boolean show = appUpdater.showUpdateDialog(DataResourceCache.getInstance().getAppVersion(), true);
            Log.i("MainTrace", "showUpdateDialog=" + show);
            isShowUpdate = false;
            if (!show && isShowTip) {
                isShowTip = false;
                mPresenter.getUserMsgInfo(SerializedPrefsStore.getLoginRes(mContext).getUserID());
            }
        } else if (isShowTip) {
            isShowTip = false;
            mPresenter.getUserMsgInfo(SerializedPrefsStore.getLoginRes(mContext).getUserID());
        }
    }

    @Override
    public void getCurrentJobInfoError(String err) {
        Log.i("MainTrace", "getCurrentJobInfoError err = " + err);
        // Only error text containing 990008 shows the non-cancelable re-login dialog; any other
        // error is only logged.
        if (err.contains(String.valueOf(990008))) {
            final SingleButtonDialog dialog = new SingleButtonDialog(mContext);
            dialog.setCancelable(false);
            dialog.setButtonText("确认");
            dialog.setMessage("登录失效，请重新登录");
            dialog.setConfirmListener(() -> {
                dialog.dismiss();
                Intent intent = new Intent(mContext, LoginActivity.class);
                // The login screen gets the logout extra set to 1999.
                intent.putExtra(getString(R.string.logout_str), 1999);
                startActivity(intent);
            });
            dialog.show();
        }
    }

    private void checkPermissionStorage() {
        checkPermissionCamera();
    }

    /**
     * Opens the camera when permission is already held; otherwise it shows the usage tip and asks
     * with code 1004, and onRequestPermissionsResult continues the flow.
     */
    private void checkPermissionCamera() {
        int permissionCheck = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            showPermissionDialogTips("相机权限使用说明：","用于拍摄照片等场景");
            ActivityCompat.requestPermissions(mContext,
                    new String[]{Manifest.permission.CAMERA},
                    1004);
        }
    }

    private void openCamera() {
        // The camera screen opens only on devices with a camera and is labeled "身份证"; its result
        // comes back through onActivityResult with CameraActivity.REQUEST_CODE.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            CameraActivity.toCameraActivity(mContext, "身份证");
        } else {
            ToastUtil.showShort(mContext, "系统相机出错");
        }
    }

    /**
     * Asks for no permission; it sends the cached mobile number and device ID straight to the
     * device check.
     */
    private void checkPermissionPhoneStatus() {
        mPresenter.checkDeviceMobile(DataResourceCache.getInstance().getLoginInfo(mContext).getMobile(),
                DataResourceCache.getInstance().getDeviceId());
    }

    @Override
    public void checkDeviceMobileSuccess(CheckDeviceMobileRsp res) {
        // When isDisplay is 1, the detail and payroll taps show the device-change dialog instead
        // of opening their screens; any other value, or a failed check, restores the normal
        // navigation, though the ID-card check still comes first.
        if (res.getIsDisplay() == 1) {
            detailBtn.setOnClickListener(view -> {
                if (checkNeedIDCard(0)) {
                    return;
                }
                showDeviceIdChangeDialog();
            });
            payrollBtn.setOnClickListener(view -> {
                if (checkNeedIDCard(0)) {
                    return;
                }
                showDeviceIdChangeDialog();
            });
        } else {
            detailBtn.setOnClickListener(view -> {
                if (checkNeedIDCard(0)) {
                    return;
                }
                Intent intent = new Intent(MainActivity.this, DetailActivity.class);
                startActivity(intent);
                LogUtil.logWarning("Home_AccountDetails");
            });

            payrollBtn.setOnClickListener(view -> {
                if (checkNeedIDCard(0)) {
                    return;
                }
                Intent intent = new Intent(MainActivity.this, PayrollActivity.class);
                startActivity(intent);
                LogUtil.logWarning("Home_Payroll");
            });
        }
    }

    @Override
    public void checkDeviceMobileFailed(String message) {

        detailBtn.setOnClickListener(view -> {
            if (checkNeedIDCard(0)) {
                return;
            }
            Intent intent = new Intent(MainActivity.this, DetailActivity.class);
            startActivity(intent);
            LogUtil.logWarning("Home_AccountDetails");
        });

        payrollBtn.setOnClickListener(view -> {
            if (checkNeedIDCard(0)) {
                return;
            }
            Intent intent = new Intent(MainActivity.this, PayrollActivity.class);
            startActivity(intent);
            LogUtil.logWarning("Home_Payroll");
        });
    }

    /**
     * The dialog is built and configured once; later calls only show it again.
     */
    public void showDeviceIdChangeDialog() {
        if (deviceDialog==null) {
            deviceDialog = new TitleTipDialog(mContext);
            deviceDialog.setTitle("信息安全申明");
            deviceDialog.setMessage("亲爱的会员宝宝，为了您的账户安全，切换手机号登录后，五天内不可查看工资单和到账明细哦～");
            deviceDialog.show();
            deviceDialog.setButtons("我知道了");
        }else{
            deviceDialog.show();
        }
    }

    @Override
    public void getRetrunFeeListSuccess(GetRetrunFeeListResBean returnFeeResBean) {
        // A hidden or empty result returns early and leaves the previous return-fee list on the
        // grid.
        if (returnFeeResBean.getIsDisplay() != 1 || returnFeeResBean.getRecordList() == null) {
            return;
        }

        returnFeeResBean.getRecordList().size();

        returnFeeList.clear();
        returnFeeList.addAll(returnFeeResBean.getRecordList());
        // Repaints the same way as the clock records, so the grid always receives both lists.
        vpCalender.post(() -> {
            if (mCurCalendarView == null) {
                adapter.getGridView(0).setRecords(signRecords, returnFeeList);
            } else {
                mCurCalendarView.setRecords(signRecords, returnFeeList);
            }
        });
    }

    @Override
    public void getRetrunFeeListError() {
    }

    @Override
    public void getUserCreditSuccess(GetUserCreditRseBean creditRseBean) {
        if (creditRseBean != null) {
            // Compares against the stored credit info before saving the new one. When both are
            // certified (value 2) and the score changed, e.g. from 650 to 700, sendCreditMsg is
            // called with 650 and 700.
            GetUserCreditRseBean oldBean = SerializedPrefsStore.getUserCreditInfo(mContext);
            mCreditBean = creditRseBean;
            if (oldBean.getIsCerted() == 2 && mCreditBean.getIsCerted() == 2
                    && oldBean.getScore() != mCreditBean.getScore()) {
                mPresenter.sendCreditMsg(oldBean.getScore(), mCreditBean.getScore());
            }

            // Saved after the comparison, so the next result is compared with this one.
            SerializedPrefsStore.saveUserCreditInfo(mContext, creditRseBean);
            initCreditNotifyShow();
        }
    }

    private void initCreditNotifyShow() {
        // Only certified credit (value 2) shows the level text and a score badge such as "720分";
        // otherwise the badge is hidden and the level text is left unchanged.
        if (mCreditBean != null && mCreditBean.getIsCerted() == 2) {
            btCreditLevel.setText(mCreditBean.getCreditLevel());

            creditNotify.setVisibility(View.VISIBLE);
            creditNotify.setText(String.format("%d分", mCreditBean.getScore()));
        } else {
            creditNotify.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUserCreditFailed() {
    }

    @Override
    public void getMessageList(MessageResBean messageResBean) {
        List<MessageResBean.RecordListBean> recordListBeans = messageResBean.getRecordList();
        // Shows only the newest record's content; with no records the detail button hides but the
        // old text stays.
        if (recordListBeans != null && recordListBeans.size() > 0) {
            MessageResBean.RecordListBean bean = recordListBeans.get(0);
            messageText.setText(bean.getMsgContent());
            seeDetailBtn.setVisibility(View.VISIBLE);
        } else {
            seeDetailBtn.setVisibility(View.GONE);
        }

    }

    @Override
    public void sendCreditMsgSuccess() {

        // Reloads the message line so a newly sent credit message appears.
        mPresenter.loadMessageList(1, 1, 0);
    }

    @Override
    public void sendCreditMsgFailed() {
    }

    @Override
    public void getAppInfoError(String err) {
        phoneBtn.setEnabled(true);

    }

    @Override
    public void getAppInfoSuccess(AppInfoResBean res) {
        // Turns the phone button back on, since its tap disabled it.
        phoneBtn.setEnabled(true);
        final CallDialog callDialog = new CallDialog(mContext);
        callDialog.show();
        callDialog.setPhoneNumber(res.getHotLine());
        callDialog.setCallListener(phoneNumber -> {
            callDialog.dismiss();
            int permissionCheck = ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.CALL_PHONE);
            // With CALL_PHONE granted, the dial screen opens with a tel: URI for the chosen
            // number; otherwise the tip shows and the permission is requested with code 1006.
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
                LogUtil.logWarning("Home_ServiceTel_Dail");
                AnalyticsUtils.trackEvent("DH-01");
            } else {
                showPermissionDialogTips("拨打电话权限使用说明：","用于唤起拨号盘，拨打客服或相关工作人员电话");
                ActivityCompat.requestPermissions(mContext,
                        new String[]{Manifest.permission.CALL_PHONE},
                        1006);
            }
        });

        callDialog.setCancelListener(callDialog::dismiss);
    }

    public void getAliyunUploadFileUrlsSuccess(GetUploadFileUrlsRsp res) {
        // 上传文件
        List<UploadFileInfo> uploadList = new ArrayList<>();
        // Continues only when the server returns exactly one upload target. The photo at mPath
        // goes to that bucket and object, and the first returned string is passed to uploadIdCard.
        // The wait dialog stays up until uploadSuccess or uploadError, or a failure toast here.
        if (res != null && res.getRecordList() != null && res.getRecordList().size() == 1) {
            GetUploadFileUrlsRspItem bean = res.getRecordList().get(0);
            UploadFileInfo uploadBean = new UploadFileInfo(bean.getBucket(), bean.getFileUrl(),
                    bean.getFileObj(), bean.getContentType(), mPath);
            uploadList.add(uploadBean);
            AliyunUploader.getInstance(mContext).upload(uploadList, new UploadCallback<ArrayList<String>>() {
                @Override
                public void onResult(int status, String message, ArrayList<String> data) {
                    if (status == 0) {
                        mPresenter.uploadIdCard(data.get(0));
                    } else {
                        hideWaitDialog();
                        ToastUtil.showShort(mContext, "图片上传失败");
                    }
                }
            });
        } else {
            hideWaitDialog();
            ToastUtil.showShort(mContext, "图片上传失败");
        }
    }

    @Override
    public void getWeekBillSuccess(WeekBillResBean weekBillResBean) {
        //本周薪资
        int thisSalary = weekBillResBean.getToWeekClockSalary() / 100;
        //上周薪资
        int lastSalary = weekBillResBean.getYesWeekSalary() / 100;
        weekMoney.setText(String.format("%d", thisSalary));
        allWeekMoney.setText(String.format("%d", lastSalary));


        int subsidy = weekBillResBean.getToWeekSubsidy() / 100;
        // A positive subsidy gets an explicit "+", while a negative one already carries its minus
        // sign. A nonzero subsidy shows both the subsidy text and the credit-level button, and
        // zero hides both.
        if (subsidy > 0) {
            weekSubsidy.setVisibility(View.VISIBLE);
            weekSubsidy.setText(String.format("+%d", subsidy));
            btCreditLevel.setVisibility(View.VISIBLE);
        } else if (subsidy < 0){
            weekSubsidy.setVisibility(View.VISIBLE);
            weekSubsidy.setText(String.format("%d", subsidy));
            btCreditLevel.setVisibility(View.VISIBLE);
        } else {
            weekSubsidy.setVisibility(View.GONE);
            btCreditLevel.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMayComplainStateError(String err) {
        complainNotify.setVisibility(View.GONE);
    }

    @Override
    public void getMayComplainStateSuccess(GetMayComplainStateRes res) {
        // The complaint badge shows only when mayComplain is 1; an error also hides it.
        if (res.getMayComplain() == 1) {
            complainNotify.setVisibility(View.VISIBLE);
        } else {
            complainNotify.setVisibility(View.GONE);
        }
    }

    @Override
    public void getAlipayUserRegisterSuccess(GetAlipayUserRegisterRsp res) {
        hideWaitDialog();
        // A null response or empty register URL only hides the wait dialog.
        if (res == null || res.getRegisterUrl().isEmpty()) {
            return;
        }

        try {
            // Appends the out register number and fixed return parameters to the server URL before
            // opening it.
            String alipayUrl = res.getRegisterUrl() + "&outRegisterNo=" + res.getOutRegisterId() +
                    "&thirdPartSchema=alipaysZXX://result&startMultApp=YES&appClearTop=false";

            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(alipayUrl);
            intent.setData(content_url);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showShort(mContext, "跳转支付宝失败");
        }
    }

    @Override
    public void addUserTextMsgSuccess() {
        // After the user acknowledges the image message, the message line reloads and the stored
        // tip is marked hidden, so isShowUserMsgDialog stops showing that message ID.
        mPresenter.loadMessageList(1,1,0);
        TipDialogShowBean tipDialogShowBean = SerializedPrefsStore.getTipDialogShow(mContext);
        tipDialogShowBean.setHide(1);
        SerializedPrefsStore.saveTipDialogShow(mContext, tipDialogShowBean);
    }

    @Override
    public void getUserMsgInfoError(String err) {

    }

    @Override
    public void getUserMsgInfoSuccess(final GetUserMsgInfoResBean res) {

        // This local isShowTip is separate from the field of the same name; it only says whether
        // this message should pop up now.
        boolean isShowTip = isShowUserMsgDialog(res);

        if(isShowTip && !TextUtils.isEmpty(res.getUrl())){
            final CountdownDialog dialog = new CountdownDialog(mContext);
            dialog.show();
            // Closing the countdown reports the user ID and message ID through addUserTextMsg.
            dialog.setListener(() -> mPresenter.addUserTextMsg(DataResourceCache.getInstance().getLoginInfo(mContext).getUserID(), res.getUserPicMsgId()));
            // The image URL is built from the OSS base URL and the message path, with a resize to
            // width 706.
            String img = UrlConstants.ossUrl + "/" + res.getUrl() + "?x-oss-process=image/resize,w_706";
            dialog.loadImage(img);
        }
    }

    /**
     * Decides whether the image message shows, counting shows per day in prefs. "now" adds the
     * stored time step, read as seconds. Outside the begin and end window it returns false and
     * saves nothing.
     */
    private boolean isShowUserMsgDialog(GetUserMsgInfoResBean res) {
        TipDialogShowBean tipDialogShowBean = SerializedPrefsStore.getTipDialogShow(mContext);
        long endTm = DateUtil.parseDateTime(res.getEndTm());
        long beginTm = DateUtil.parseDateTime(res.getBeginTm());
        long sysInit = SerializedPrefsStore.getTimeStep(mContext);
        long now = System.currentTimeMillis() + sysInit * 1000;
        String nowDay = DateUtil.formatDayTwo(now);
        String savedDay = DateUtil.formatDayTwo(tipDialogShowBean.getDate());
        int times = tipDialogShowBean.getNum();
        boolean isShowTip = false;
        if (now >= beginTm && now <= endTm) {
            // For the same message ID: a hidden message never shows. On the same day it shows
            // while the count is below maxPopCnt and the count goes up; with a maximum of 2, the
            // counts 1 and then 2 allow one more show and then none. On a new day it shows and the
            // count starts at 1 again.
            if (res.getUserPicMsgId() == tipDialogShowBean.getId()) {
                if(tipDialogShowBean.getHide() == 1){
                    isShowTip = false;
                }else{
                    if (DateUtil.isSameDay(nowDay, savedDay)) {
                        if (times < res.getMaxPopCnt()) {
                            isShowTip = true;
                            tipDialogShowBean.setNum(times + 1);
                            SerializedPrefsStore.saveTipDialogShow(mContext, tipDialogShowBean);
                        }
                    } else {
                        isShowTip = true;
                        tipDialogShowBean.setNum(1);
                        tipDialogShowBean.setDate(now);
                        SerializedPrefsStore.saveTipDialogShow(mContext, tipDialogShowBean);
                    }
                }
            } else {
                // A different message ID replaces the stored entry: it is unhidden, its count is
                // 1, today is its date, and it shows.
                isShowTip = true;
                tipDialogShowBean.setId(res.getUserPicMsgId());
                tipDialogShowBean.setHide(0);
                tipDialogShowBean.setNum(1);
                tipDialogShowBean.setDate(now);
                SerializedPrefsStore.saveTipDialogShow(mContext, tipDialogShowBean);
            }
        }
        return isShowTip;
    }
}
