/*
 * Runs a clock-in and clock-out screen that sends the current coordinates, address and device id
 * through the presenter and reacts to its results. initView binds the views, loads cached credit
 * and login data, starts location once both location permissions are granted, asks for server
 * time, and shows cached banner ads before refreshing them. onResume fetches a popup ad and a
 * fresh token on every resume. The button handlers read fields that the callbacks fill in:
 * coordinates and address from the location listener, and the day strings and repeat flag from the
 * time and record callbacks. A successful clock-out can pass through the credit checks and the
 * subsidy dialog before the success dialog, and a failed request is stored once as an offline
 * record.
 */
package com.wallet.app.mywallet.main.sign;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.reqmodle.ZxxOfflineClockBean;
import com.wallet.app.mywallet.entity.resmodle.ClockSubsidyDialogInfoBean;
import com.wallet.app.mywallet.entity.resmodle.GetAdDataForAppRsp;
import com.wallet.app.mywallet.entity.resmodle.GetClockIsClosedInfoResBean;
import com.wallet.app.mywallet.entity.resmodle.GetCreditOnOffResBean;
import com.wallet.app.mywallet.entity.resmodle.GetURCObtainQuestionRsp;
import com.wallet.app.mywallet.entity.resmodle.GetUserCreditRseBean;
import com.wallet.app.mywallet.entity.resmodle.GetWageSysTokenInfoRes;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthDetailResBean;
import com.wallet.app.mywallet.entity.resmodle.ServerTimeResBean;
import com.wallet.app.mywallet.entity.resmodle.ZxxClockResBean;
import com.wallet.app.mywallet.main.credit.CreditActivity;
import com.wallet.app.mywallet.utils.AnalyticsUtils;
import com.wallet.app.mywallet.utils.AppUpdater;
import com.wallet.app.mywallet.utils.DataResourceCache;
import com.wallet.app.mywallet.utils.LogUtil;
import com.wallet.app.mywallet.utils.MiniProgramLauncher;
import com.wallet.app.mywallet.utils.RecentItemsList;
import com.wallet.app.mywallet.utils.SerializedPrefsStore;
import com.wallet.app.mywallet.utils.UrlConstants;
import com.wallet.app.mywallet.web.WebActivity;

import app.dialog.ClockAdDialog;
import app.dialog.ContentActionDialog;
import app.dialog.DeleteConfirmDialog;
import app.dialog.GoldRewardDialog;
import app.dialog.MessageImageDialog;
import app.dialog.TitleTipDialog;
import app.dialog.TripleButtonDialog;

import app.util.DateUtil;
import app.util.ThrottledClickListener;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;
import location.LocationService;
import androidx.core.content.ContextCompat;

/**
 * Clock-in/clock-out screen. Server time drives the date strings, then getSignList runs, and the
 * presenter's results come back through the SignView callbacks below. Every sign request first
 * shows the wait dialog, and the success, error and credit callbacks are what hide it and
 * re-enable the buttons.
 */
public class SignActivity extends BaseMvpActivity<SignPresenter>
        implements SignView {

    private TextView title;

    /**
     * The three banner slots. adImg1 sits in the adView card and the other two sit in the adView2
     * row. initAdView shows one to three of them to match adList.size().
     */
    private ImageView adImg1;
    private ImageView adImg2;
    private ImageView adImg3;
    private CardView adView;
    private LinearLayout adView2;
    /**
     * 定位纬度
     */
    private double latitude;
    /**
     * 定位经度
     */
    private double longitude;
    /**
     * 上班打卡
     */
    private View upBtn;
    /**
     * 下班打卡
     */
    private View downBtn;
    /**
     * 返回button
     */
    private View backspaceBtn;
    /**
     * 打卡记录button
     */
    private View signRecord;

    /**
     * 考勤设置
     */
    private View setClock;
    /**
     * 日期文本
     */
    private TextView dateText;
    /**
     * 时间文本
     */
    private TextView timeText;
    /**
     * 星期文本
     */
    private TextView weekText;
    /**
     * 签到地点文本
     */
    private TextView locationText;
    /**
     * 签到地点
     */
    private String address;
    /**
     * 签到时间
     */
    private String signInTimeStr;
    /**
     * 签退时间
     */
    private String signOutTimeStr;

    /**
     * Set from yesterday's record in getSignListSuccess. When both this and isMorningNow are
     * true, clock-in asks for confirmation before sending.
     */
    private boolean isShowInRepeat = false;
    /**
     * Set by getServerTimeSuccess or getServerTimeError through DateUtil.isMorning, and false
     * until one of them runs. Clock-in only asks for confirmation when this and isShowInRepeat are
     * both true.
     */
    private boolean isMorningNow = false;
    /**
     * 1代表上班打卡 2代表下班打卡
     */
    private int clockType = 0;

    /**
     * Restarts location when both permissions are held, and otherwise requests them directly
     * without the prompt dialog that getLocationPermission shows first.
     */
    private TextView btRefresh;

    /**
     * Read once from prefs in initView. showCreditDialog reads its score and subsidy flag after a
     * successful clock-out.
     */
    private GetUserCreditRseBean creditBean;
    /**
     * 用来判断定位的时候是否是上班定位还是下班定位
     */
    private boolean isUpClock;
    /**
     * 当无网络时第一次打卡记录到缓存
     */
    private boolean isFirstOffLine;

    /**
     * Both start at the sentinel "1999-01-01" until a time callback replaces them.
     * initClockSuccessDialog and getClockIsClosedInfoSuccess skip the record refresh while
     * nowTimeStr still holds the sentinel, and the click handlers compare nowTimeStr with
     * signInTimeStr and signOutTimeStr.
     */
    private String nowTimeStr;
    private String yesterdayTimeStr;

    /**
     * Taken from the login info in initView, and used both to request the questionnaire and to
     * report its result.
     */
    private int userId;
    /**
     * openUrcTm is stamped when the questionnaire page is opened and closeUrcTm when its result
     * returns. onActivityResult uploads the difference in milliseconds and then resets both fields
     * to 0.
     */
    private long openUrcTm = 0L;
    private long closeUrcTm = 0L;

    /**
     * Reloaded from prefs on every showCreditDialog call. initCreditDialog bumps its show count
     * and date, sets its hidden flag, and writes it back with saveClockSubsidyDialogInfo.
     */
    private ClockSubsidyDialogInfoBean dialogInfoBean;

    /**
     * The "don't show again" box inside the subsidy dialog. If it is checked when either button is
     * pressed, the dialog info is marked hidden.
     */
    private CheckBox ckAgree;

    /**
     * Kept index-aligned with adList, so loadAd puts adList.get(i) into advs[i] for i below 3.
     */
    private ImageView[] advs;

    /**
     * Starts from the cached list in initAdData. getPageAdDataSuccess replaces its contents and
     * writes them back to the cache.
     */
    private List<GetAdDataForAppRsp> adList = new ArrayList<>();

    @Override
    protected void initInject() {
        // The field is typed SignPresenter, and this is where the concrete SignPresenter2 is
        // chosen.
        mPresenter = new SignPresenter2();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sign;
    }

    // 定位方式SDK
    private LocationService locationService;

    /**
     * Feeds the location fields that the sign calls and signError read when they run. A network or
     * criteria failure resets the coordinates to 0,0 and clears the shown address text. Any other
     * result stores the coordinates and uses the location description, not the street address
     * string, as the address.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Only these two failure types are handled specially. Every other type, including
            // other failures, takes the success branch.
            int locType = bdLocation.getLocType();
            if (locType == BDLocation.TypeNetWorkException) {
                //网络异常导致定位失败
                locationText.setText("");
                longitude = 0.0;
                latitude = 0.0;

            } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
                //无法获取有效定位依据导致定位失败
                locationText.setText("");
                longitude = 0.0;
                latitude = 0.0;
            } else {
                Log.d("BD_location", "经度:" + bdLocation.getLongitude() + "\n纬度:" + bdLocation.getLatitude()
                        + "\n时间:" + bdLocation.getTime() + "\n地址:" + bdLocation.getAddrStr()
                        + "\n语义:" + bdLocation.getLocationDescribe() + "\ntype:" + bdLocation.getLocType());
                longitude = bdLocation.getLongitude();
                latitude = bdLocation.getLatitude();
                String addst = bdLocation.getAddrStr();
                String site = bdLocation.getLocationDescribe();
                // TextUtils.isEmpty also covers null, so after a fix address is at worst the empty
                // string and is never null.
                if (TextUtils.isEmpty(site)) {
                    site = "";
                }
                if (TextUtils.isEmpty(addst)) {
                }
                address = site;
                locationText.setText(address);
            }
        }
    };

    /**
     * Loads the image from UrlConstants.ossUrl + "/" + imgUrl and attaches a throttled click
     * handler. On click, an empty jump URL does nothing. Otherwise jumpPathType picks the target:
     * 1 opens a web page, 2 treats the URL as an activity class name, 3 launches a mini program,
     * and 5 logs an event before opening a web page with extra arguments. Any other type does
     * nothing.
     */
    private void loadAd(ImageView view, GetAdDataForAppRsp adData) {

        Log.i("liming", "adUrl = " + adData.getJumpUrl() + "--type = " + adData.getJumpPathType());

        ImageLoader.load(mContext, UrlConstants.ossUrl + "/" + adData.getImgUrl(), view);
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (TextUtils.isEmpty(adData.getJumpUrl())) {
                    return;
                }

                switch (adData.getJumpPathType()) {
                    case 1:
                        WebActivity.goActivity(mContext, "", adData.getJumpUrl());
                        break;
                    case 2:

                        // The class is loaded reflectively. When the name does not resolve, the
                        // exception is printed, intent stays null, and nothing starts.
                        Intent intent = null;
                        try {
                            intent = new Intent(mContext, Class.forName(adData.getJumpUrl()));
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (intent != null) {
                            mContext.startActivity(intent);
                        }
                        break;
                    case 3:
                        MiniProgramLauncher.launchMiniProgram(mContext, "wx_app_id_placeholder", adData.getJumpUrl());
                        break;
                    case 5:
                        AnalyticsUtils.trackEvent("ZBGG");
                        String data = adData.getJumpUrl();
                        WebActivity.goActivity(mContext, "", data, 1, 0, 999);
                        break;
                }
            }
        });
    }

    /**
     * Chooses which slots are visible, then fills them. For example, with a size of 2 the card and
     * row show, adImg3 hides, and positions 0 and 1 are loaded. Sizes above 3 match no case, so
     * visibility keeps its previous state while the first three ads still load.
     */
    private void initAdView() {
        switch (adList.size()) {
            case 0:
                adView.setVisibility(View.GONE);
                break;
            case 1:
                adView.setVisibility(View.VISIBLE);
                adImg1.setVisibility(View.VISIBLE);

                adView2.setVisibility(View.GONE);
                adImg2.setVisibility(View.GONE);
                adImg3.setVisibility(View.GONE);

                break;
            case 2:
                adView.setVisibility(View.VISIBLE);
                adImg1.setVisibility(View.VISIBLE);

                adView2.setVisibility(View.VISIBLE);
                adImg2.setVisibility(View.VISIBLE);
                adImg3.setVisibility(View.GONE);

                break;
            case 3:
                adView.setVisibility(View.VISIBLE);
                adImg1.setVisibility(View.VISIBLE);

                adView2.setVisibility(View.VISIBLE);
                adImg2.setVisibility(View.VISIBLE);
                adImg3.setVisibility(View.VISIBLE);

                break;
        }


        for (int position = 0; position < adList.size(); position++) {

            // advs has only three slots, so this break stops advs[3] from throwing when the list
            // holds more ads.
            if (position == 3) break;
            loadAd(advs[position], adList.get(position));
        }
    }

    /**
     * 初始化广告
     */
    private void initAdData() {
        // Cached ads appear at once. getPageAdData then refreshes them, and its success callback
        // rebuilds the view.
        adList.addAll(DataResourceCache.getInstance().getAdList());
        initAdView();
        mPresenter.getPageAdData();
    }

    @Override
    protected void initView() {
        super.initView();
        // These resets give each instance a clean start. isFirstOffLine being true lets the first
        // failed sign be stored offline, and the sentinel dates hold until server or device time
        // arrives.
        latitude = 0;
        longitude = 0;
        signInTimeStr = "";
        signOutTimeStr = "";
        isUpClock = false;
        isFirstOffLine = true;
        nowTimeStr = "1999-01-01";
        yesterdayTimeStr = "1999-01-01";


        title = findViewById(R.id.title);
        address = "";
        upBtn = findViewById(R.id.up_sign_btn);
        setClock = findViewById(R.id.set_clock);
        dateText = findViewById(R.id.date_text);
        weekText = findViewById(R.id.week_text);
        timeText = findViewById(R.id.time_text);
        downBtn = findViewById(R.id.down_sign_btn);
        signRecord = findViewById(R.id.sign_record);
        locationText = findViewById(R.id.location_text);
        backspaceBtn = findViewById(R.id.backspace_btn);
        adView = findViewById(R.id.card_ad);
        adView2 = findViewById(R.id.ad_view_2);
        adImg1 = findViewById(R.id.ad_1);
        adImg2 = findViewById(R.id.ad_2);
        adImg3 = findViewById(R.id.ad_3);
        // Built only after the three image views are found, because initAdView and loadAd index
        // into this array.
        advs = new ImageView[]{adImg1, adImg2, adImg3};
        btRefresh = findViewById(R.id.bt_refresh);
        title.setText(R.string.sign_str);
        creditBean = SerializedPrefsStore.getUserCreditInfo(mContext);
        userId = DataResourceCache.getInstance().getLoginInfo(mContext).getUserID();
        // -----------location config ------------
        locationService = new LocationService(getApplicationContext());
        //注册监听
        locationService.registerListener(mListener);
        // Location and the server-time request start independently. A user can tap a button before
        // either finishes, in which case 0,0 and an empty address are sent.
        getLocationPermission();
        mPresenter.getServerTime();


        LogUtil.logWarning("Clock_Entry");
        AnalyticsUtils.trackEvent("DWDK-01");

        initAdData();
    }

    /**
     * Asks the running service for a fix. The result arrives asynchronously in mListener.
     */
    private void requestLocation() {
        locationService.requestLocation();
    }

    /**
     * The service has to be started before requestLocation is called.
     */
    private void startLocation() {
        locationService.start();
        requestLocation();

    }

    /**
     * Requires both coarse and fine location. Without them a dialog opens, and only its onNo
     * callback shows the usage tip and requests the permissions with code 1003. onYes and onCancel
     * do nothing, which leaves the coordinates at 0,0.
     */
    private void getLocationPermission() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            TripleButtonDialog tripleDialog = new TripleButtonDialog(mContext);
            tripleDialog.setTitle("温馨提示");
            tripleDialog.setMessage("定位信息不准确可能会导致打卡位置异常，是否更新您的当前定位？");
            tripleDialog.show();
            tripleDialog.setButtons("取消", "更新定位");
            tripleDialog.setActionListener(new TripleButtonDialog.TripleActionListener() {
                @Override
                public void onYes() {

                }

                @Override
                public void onNo() {
                    showPermissionDialogTips("定位权限使用说明：", "用于获取定位后打卡");

                    ActivityCompat.requestPermissions(
                            mContext,
                            new String[]{
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                            },
                            1003);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The usage tip shown before the request is dismissed first, whatever the request code.
        dismissPermissionDialogTips();
        switch (requestCode) {
            case 1003:
                // Only the first result, coarse location, is checked. An empty result array, as
                // happens when the request is interrupted, counts as a denial.
                if (grantResults.length > 0
                        && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    startLocation();
                } else {
                    locationText.setText("");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销定位监听
        // The listener is removed and location is stopped here.
        locationService.unregisterListener(mListener);
        locationService.stop();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The result is set to OK before any branch, so the caller sees OK even when nothing is
        // sent. An existing clock-in for today leads to the repeat dialog. Otherwise, when
        // yesterday's shift looks open and it is morning, a confirmation is shown first. Only the
        // direct path disables the button, and the sign callbacks re-enable it.
        upBtn.setOnClickListener(view -> {
            setResult(Activity.RESULT_OK);
            LogUtil.logWarning("Clock_In");
            clockType = 1;
            if (nowTimeStr.equals(signInTimeStr)) {//今天已打过上班卡
                showRepeatSignDialog(getString(R.string.repeat_up_str), 1, true);
            } else {
                if (isShowInRepeat && isMorningNow) {
                    showRepeatSignDialog(getString(R.string.repeat_if_str), 1, false);
                } else {
                    showWaitDialog();
                    // signError reads isUpClock to decide whether the offline record is type 1 or
                    // type 2.
                    isUpClock = true;
                    mPresenter.sign(latitude, longitude, 1, address, DataResourceCache.getInstance().getDeviceId());
                    upBtn.setClickable(false);
                }
            }
        });

        // Clock-out has no yesterday check; only an existing clock-out for today triggers the
        // repeat dialog.
        downBtn.setOnClickListener(view -> {
            setResult(Activity.RESULT_OK);
            LogUtil.logWarning("Clock_Out");
            clockType = 2;
            if (nowTimeStr.equals(signOutTimeStr)) {
                showRepeatSignDialog(getString(R.string.repeat_down_str), 2, true);
            } else {
                showWaitDialog();
                isUpClock = false;
                mPresenter.sign(latitude, longitude, 2, address, DataResourceCache.getInstance().getDeviceId());
                downBtn.setClickable(false);
            }
        });

        backspaceBtn.setOnClickListener(view -> finish());
        signRecord.setOnClickListener(view -> {
            LogUtil.logWarning("Clock_Record");
            startActivity(new Intent(mContext, SignRecordActivity.class));
        });

        setClock.setOnClickListener(view -> {
            startActivity(new Intent(mContext, SetClockActivity.class));
        });
        btRefresh.setOnClickListener(view -> {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                startLocation();
            } else {

                showPermissionDialogTips("定位权限使用说明：", "用于获取定位后打卡");
                ActivityCompat.requestPermissions(
                        mContext,
                        new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                        },
                        1003);
            }
        });
    }

    /**
     * Cancel sends nothing and only records isUpClock and logs. Confirm sets isUpClock from the
     * type, shows the wait dialog, and sends the sign with the current location fields. The
     * buttons stay clickable on this path.
     */
    private void showRepeatSignDialog(String msg, int type, boolean isTodaySign) {
        DeleteConfirmDialog dialog = new DeleteConfirmDialog(mContext);
        dialog.setShowImage(true);
        dialog.setMessage(msg);
        dialog.show();
        dialog.setCancelListener(() -> {
            dialog.dismiss();
            if (type == 1 && isTodaySign) {//点了上班打卡，但是数据中已经有打卡记录
                isUpClock = true;
                LogUtil.logWarning("Clock_In_Repeated_NO");
            } else {
                isUpClock = false;
                LogUtil.logWarning("Clock_Out_Repeated_NO");
            }
        });
        dialog.setConfirmListener(() -> {
            dialog.dismiss();
            if (type == 1) {//点了上班打卡
                isUpClock = true;
                if (isTodaySign) {
                    LogUtil.logWarning("Clock_In_Repeated_OK");
                }
            } else {
                isUpClock = false;
                if (isTodaySign) {
                    LogUtil.logWarning("Clock_Out_Repeated_OK");
                }
            }
            showWaitDialog();
            mPresenter.sign(latitude, longitude, type, address, DataResourceCache.getInstance().getDeviceId());
        });
    }

    @Override
    public void getServerTimeSuccess(ServerTimeResBean serverTimeResBean) {
        // The server timestamp is in seconds and is multiplied by 1000 for the DateUtil calls. For
        // example, 1,700,000,000 becomes 1,700,000,000,000 ms, and yesterday is 86,400,000 ms
        // earlier, at 1,699,913,600,000.
        weekText.setText(DateUtil.getWeekdayFullName(serverTimeResBean.getTimeTimeStamp() * 1000L));
        timeText.setText(DateUtil.formatTime(serverTimeResBean.getTimeTimeStamp() * 1000L));
        dateText.setText(DateUtil.formatDay(serverTimeResBean.getTimeTimeStamp() * 1000L));
        nowTimeStr = DateUtil.formatDayTwo(serverTimeResBean.getTimeTimeStamp() * 1000L);
        yesterdayTimeStr = DateUtil.formatDayTwo(serverTimeResBean.getTimeTimeStamp() * 1000L - 24 * 60 * 60 * 1000L);
        isMorningNow = DateUtil.isMorning(DateUtil.formatDateTime(serverTimeResBean.getTimeTimeStamp() * 1000L));

        mPresenter.getSignList(nowTimeStr, yesterdayTimeStr);
    }

    @Override
    public void getServerTimeError(String error) {
        // Device time fills the same fields, so the record lookup still runs when the server time
        // call fails.
        weekText.setText(DateUtil.getWeekdayFullName(System.currentTimeMillis()));
        timeText.setText(DateUtil.formatTime(System.currentTimeMillis()));
        dateText.setText(DateUtil.formatDay(System.currentTimeMillis()));
        nowTimeStr = DateUtil.formatDayTwo(System.currentTimeMillis());
        yesterdayTimeStr = DateUtil.formatDayTwo(System.currentTimeMillis() - 24 * 60 * 60 * 1000L);
        isMorningNow = DateUtil.isMorning(DateUtil.formatDateTime(System.currentTimeMillis()));

        mPresenter.getSignList(nowTimeStr, yesterdayTimeStr);
    }

    @Override
    public void getChangeTokenSuccess(GetWageSysTokenInfoRes getWageSysTokenInfoRes) {
        Log.i("signActivity", getWageSysTokenInfoRes.toString());
        // Uid and zxxBase64Token are assigned only here and in getChangeTokenFaild. The token is
        // the Base64 of the string's bytes, and Base64.DEFAULT adds line breaks.
        Uid = getWageSysTokenInfoRes.getUid();
        byte[] base64 = getWageSysTokenInfoRes.getToken().getBytes();
        zxxBase64Token = Base64.encodeToString(base64, Base64.DEFAULT);
        Log.i("signActivity", "zxx token updated");
    }

    @Override
    public void getChangeTokenFaild(String msg) {
        // A failed token refresh clears the stored values and shows the message as a toast.
        Uid = 0;
        zxxBase64Token = "";
        showError(msg);
    }

    @Override
    public void getSignListSuccess(GetZxxClockMonthDetailResBean getZxxClockMonthDetailResBean) {
        // Each record is matched by its clockDt against nowTimeStr or yesterdayTimeStr. Records
        // for other days are ignored, and the flags keep their values when no matching record
        // comes back.
        List<GetZxxClockMonthDetailResBean.RecordsBean> recordsBeans = getZxxClockMonthDetailResBean.getRecords();
        for (int index = 0; index < recordsBeans.size(); index++) {
            GetZxxClockMonthDetailResBean.RecordsBean record = recordsBeans.get(index);
            if (record.getClockDt().equals(nowTimeStr)) {//今天
                if (!TextUtils.isEmpty(record.getClockInTm())) {
                    // Both times are reduced to a day string so the click handlers can compare
                    // them with nowTimeStr.
                    signInTimeStr = DateUtil.formatDay(DateUtil.parseDateTime(record.getClockInTm()));//上班打卡时间
                }
                if (!TextUtils.isEmpty(record.getClockOutTm())) {
                    signOutTimeStr = DateUtil.formatDay(DateUtil.parseDateTime(record.getClockOutTm()));//下班打卡时间
                }
            } else if (record.getClockDt().equals(yesterdayTimeStr)) {//昨天 ，这里全是逻辑判断
                // isShowInRepeat marks a shift from yesterday that is still open. With a
                // clock-out, it is true when the clock-in was not in the morning and
                // DateUtil.isBefore(clockOut, clockIn) holds. Without a clock-out, it is true
                // whenever a clock-in exists and was not in the morning. For example, yesterday's
                // clock-in in the evening with no clock-out makes the flag true.
                if (!AppUpdater.isEmptyDateTime(record.getClockOutTm())) {//昨天下班打卡了
                    if (AppUpdater.isEmptyDateTime(record.getClockInTm())) {
                        isShowInRepeat = false;
                    } else {
                        isShowInRepeat = !DateUtil.isMorning(record.getClockInTm()) && DateUtil.isBefore(record.getClockOutTm(), record.getClockInTm());
                    }
                } else {//昨天没有下班打卡
                    if (AppUpdater.isEmptyDateTime(record.getClockInTm())) {
                        isShowInRepeat = false;
                    } else {
                        isShowInRepeat = !DateUtil.isMorning(record.getClockInTm());
                    }
                }
            }
        }
    }

    /**
     * On failure the in and out strings keep their earlier values ("" on first load), so neither
     * button asks about a repeat.
     */
    @Override
    public void getSignListError(String error) {
    }

    @Override
    public void SignSuccess(ZxxClockResBean zxxClockResBean) {
        // A non-empty message later selects the reward dialog instead of the plain success dialog.
        if (TextUtils.isEmpty(zxxClockResBean.getMsgStr())) {
            clockMsg = "";
        } else {
            clockMsg = zxxClockResBean.getMsgStr();
        }
        // When the subsidy prompt may apply, the wait dialog stays up while the on/off and closed
        // checks run. Each of their callbacks then ends in either initClockSuccessDialog or
        // initCreditDialog.
        if (showCreditDialog()) {
            mPresenter.getCreditOnOff();// 成功打卡后去判断是否是需要显示补贴的dialog的
            return;
        }
        initClockSuccessDialog();
    }

    /**
     * Set by SignSuccess and read by initClockSuccessDialog.
     */
    private String clockMsg = "";


    /**
     * The presenter's answer arrives in getURCObtainQuestionSuccess, which prompts only when a URL
     * is returned.
     */
    private void checkShowQA() {
        // The questionnaire check runs only after a clock-out (clockType 2).
        if (clockType == 2) {
            mPresenter.getURCObtainQuestion(userId);
        }
    }

    /**
     * The shared end of a successful sign. It hides the wait dialog, refreshes today's record so a
     * second tap is seen as a repeat, re-enables both buttons, and shows a dialog that finishes
     * the activity when closed. It then starts the questionnaire check.
     */
    private void initClockSuccessDialog() {
        hideWaitDialog();
        if (!"1999-01-01".equals(nowTimeStr)) {
            //打卡成功后，需要根据重新更新Token
            mPresenter.getSignList(nowTimeStr, nowTimeStr);
        }
        upBtn.setClickable(true);
        downBtn.setClickable(true);
        if (TextUtils.isEmpty(clockMsg)) {
            initNormalDialog();
        } else {
            initGoldDialog(clockMsg);
        }

        checkShowQA();
    }


    private void initCreditDialog() {

        // The count rises at most once per calendar day. For example, if the dialog was shown with
        // a count of 2 earlier today, showing it again leaves 2; on the next day it becomes 3, and
        // after that showCreditDialog returns false.
        if (dialogInfoBean.getShowDate() == 0L || !DateUtil.formatDay(dialogInfoBean.getShowDate()).equals(DateUtil.today())) {//当当前时间和上次显示不是一天，或者弹框一次都没显示过时则记录一次显示
            dialogInfoBean.setShowTimes(dialogInfoBean.getShowTimes() + 1);//显示次数+1
            dialogInfoBean.setShowDate(System.currentTimeMillis());//记录显示时间
            SerializedPrefsStore.saveClockSubsidyDialogInfo(mContext, dialogInfoBean);
        }
        LogUtil.logWarning("Clock_In_Success_Privileges");
        // The view is inflated without a parent because ContentActionDialog hosts it through
        // setContent.
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(mContext).inflate(R.layout.zxx_dialog_sign_subsidy, null);

        ckAgree = contentView.findViewById(R.id.ck_agree);

        ContentActionDialog contentActionDialog = new ContentActionDialog(mContext);
        contentActionDialog.setTouchOutsideCancel(false);
        contentActionDialog.show();

        contentActionDialog.setContent(contentView);
        contentActionDialog.setTouchOutsideCancel(false);
        contentActionDialog.setButtons("立即开启", "暂不开启");
        contentActionDialog.setActionListener(new ContentActionDialog.ContentActionListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onYes() {
                // Turns the privilege on. Success opens CreditActivity, failure offers this dialog
                // again.
                mPresenter.setCreditSubsidy();

                LogUtil.logWarning("Clock_In_Success_Privileges_YES");

                // The hidden flag is saved whether or not setCreditSubsidy later succeeds.
                if (ckAgree.isChecked()) {
                    LogUtil.logEvent("Clock_In_Success_Privileges_Check", "IsChecked", "是");
                    dialogInfoBean.setHidden(true);//不再显示
                    SerializedPrefsStore.saveClockSubsidyDialogInfo(mContext, dialogInfoBean);
                } else {
                    LogUtil.logEvent("Clock_In_Success_Privileges_Check", "IsChecked", "否");
                }
            }

            @Override
            public void onNo() {

                LogUtil.logWarning("Clock_In_Success_Privileges_NO");

                // Declining also triggers the questionnaire check here, because
                // getClockIsClosedInfoSuccess skips the one in initClockSuccessDialog.
                if (ckAgree.isChecked()) {
                    LogUtil.logEvent("Clock_In_Success_Privileges_Check", "IsChecked", "是");
                    dialogInfoBean.setHidden(true);//不再显示
                    SerializedPrefsStore.saveClockSubsidyDialogInfo(mContext, dialogInfoBean);
                } else {
                    LogUtil.logEvent("Clock_In_Success_Privileges_Check", "IsChecked", "否");
                }

                checkShowQA();
            }
        });
    }

    /**
     * Any way of dismissing the reward dialog finishes the activity.
     */
    private void initGoldDialog(String msg) {
        GoldRewardDialog dialog = new GoldRewardDialog(mContext);
        dialog.setMessage(msg);
        dialog.show();
        dialog.setOnDismissListener(dialog1 -> finish());
    }

    private void initNormalDialog() {
        MessageImageDialog messageImageDialog = new MessageImageDialog(mContext);
        messageImageDialog.setShowImage(true);
        messageImageDialog.setMessage(getString(R.string.sign_success));
        messageImageDialog.show();
        // Only the dialog's button listener finishes the activity here.
        messageImageDialog.setListener(() -> {
            messageImageDialog.dismiss();
            finish();
        });
    }

    @Override
    public void signError(String error) {
        hideWaitDialog();
        // Stores the attempt as an offline record made from the current location fields, device
        // time and device id. Only the first failure per instance is saved and shown as a success
        // with its message hidden. Later failures only re-enable the buttons, and the error is not
        // shown as a toast.
        ZxxOfflineClockBean zxxOfflineClockBean = new ZxxOfflineClockBean();
        zxxOfflineClockBean.setLat(latitude);
        zxxOfflineClockBean.setLnt(longitude);
        zxxOfflineClockBean.setWorkAddress(address);
        // isUpClock, not clockType, picks the type, so the repeat dialog's choice is what is
        // recorded.
        if (isUpClock) {
            zxxOfflineClockBean.setType(1);
        } else {
            zxxOfflineClockBean.setType(2);
        }
        zxxOfflineClockBean.setClockTime(DateUtil.now());
        zxxOfflineClockBean.setDevice(DataResourceCache.getInstance().getDeviceId());
        // The stored list is read, appended to and saved back, so earlier offline records stay in
        // it.
        RecentItemsList<ZxxOfflineClockBean> recentItemsList = SerializedPrefsStore.getOfflineClockList(mContext);
        if (isFirstOffLine) {
            recentItemsList.add(zxxOfflineClockBean);
            SerializedPrefsStore.saveOfflineClockList(mContext, recentItemsList);

            MessageImageDialog messageImageDialog = new MessageImageDialog(mContext);
            messageImageDialog.setShowImage(true);
            messageImageDialog.setMessage(getString(R.string.sign_success));
            messageImageDialog.show();
            messageImageDialog.tvMsg.setVisibility(View.GONE);
            messageImageDialog.setListener(() -> {
                messageImageDialog.dismiss();
                finish();
            });
            isFirstOffLine = false;
        }

        upBtn.setClickable(true);
        downBtn.setClickable(true);
    }

    @Override
    public void showError(String error) {
        // Used by getChangeTokenFaild to surface the message as a short toast.
        ToastUtil.showShort(this, error);
    }

    @Override
    public void getURCObtainQuestionSuccess(GetURCObtainQuestionRsp data) {
        if (null != data) {
            // The user id is appended as a path segment, so a returned URL "u" with userId 42
            // becomes "u/42".
            if (!TextUtils.isEmpty(data.getUrl()))
                initURCQuestionDialog(data.getUrl() + "/" + userId);
        }
    }

    @Override
    public void getURCObtainQuestionFailed(String msg) {

    }

    /**
     * Confirming the prompt stamps openUrcTm and opens the web page with request code 10086, which
     * onActivityResult matches.
     */
    private void initURCQuestionDialog(String url) {
        MessageImageDialog messageImageDialog = new MessageImageDialog(mContext);
        messageImageDialog.setShowImage(true);
        messageImageDialog.setMessage("跳转");
        messageImageDialog.show();
        messageImageDialog.setListener(() -> {
            messageImageDialog.dismiss();
            openUrcTm = System.currentTimeMillis();
            WebActivity.goActivity(mContext, "薪薪互动", url, 2, 10086);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The status is 2 when the page returns result code 10086 and 1 for any other result,
        // including back. The duration is close minus open in milliseconds; for example, 12,345 ms
        // is uploaded as 12345.
        if (requestCode == 10086) {
            closeUrcTm = System.currentTimeMillis();
            int status = 1;
            if (resultCode == 10086) {
                status = 2;
            }
            mPresenter.uploadURCQuestionSts(userId, (int) (closeUrcTm - openUrcTm), status);
            openUrcTm = 0;
            closeUrcTm = 0;
        }
    }

    @Override
    protected void backMethod() {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These calls run on every resume, including a return from another screen, so the popup ad
        // can appear again.
        mPresenter.getClockAdData();
        mPresenter.changeToken(DataResourceCache.getInstance().getLoginInfo(this).getMobile());
    }


    @Override
    public void getClockAdDataSuccess(List<GetAdDataForAppRsp> getAdDataForAppRspList) {

        // Only the first element is used. Unlike loadAd, jump type 5 is not handled here, and the
        // dialog is dismissed after any click.
        if (getAdDataForAppRspList != null && getAdDataForAppRspList.size() > 0) {
            ClockAdDialog dialog = new ClockAdDialog(mContext);
            dialog.show();
            dialog.loadImage(getAdDataForAppRspList.get(0).getImgUrl());
            dialog.setClickListener(() -> {
                if (TextUtils.isEmpty(getAdDataForAppRspList.get(0).getJumpUrl())) {
                    dialog.dismiss();
                    return;
                }
                switch (getAdDataForAppRspList.get(0).getJumpPathType()) {
                    case 1:
                        WebActivity.goActivity(mContext, "", getAdDataForAppRspList.get(0).getJumpUrl());
                        break;
                    case 2:

                        Intent intent = null;
                        try {
                            intent = new Intent(mContext, Class.forName(getAdDataForAppRspList.get(0).getJumpUrl()));
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (intent != null) {
                            mContext.startActivity(intent);
                        }
                        break;
                    case 3:
                        MiniProgramLauncher.launchMiniProgram(mContext, "wx_app_id_placeholder", getAdDataForAppRspList.get(0).getJumpUrl());
                        break;
                }
                dialog.dismiss();
            });
        }
    }

    @Override
    public void getClockAdDataFailed(String msg) {

    }

    @Override
    public void getPageAdDataSuccess(List<GetAdDataForAppRsp> list) {
        // A null list clears adList, which hides the card. The result is cached so the next open
        // shows it immediately.
        adList.clear();
        if (list != null) {
            adList.addAll(list);
        }
        initAdView();
        DataResourceCache.getInstance().setAdList(adList);
    }

    @Override
    public void getPageAdDataFailed(String msg) {

    }


    /**
     * 获取周薪特权开関状态
     */
    @Override
    public void getCreditOnOffSuccess(GetCreditOnOffResBean getCreditOnOffRseBean) {
        // Any value other than 2 goes straight to the success dialog, the same path
        // getCreditOnOffError takes.
        if (getCreditOnOffRseBean.getOnOff() == 2) {//周薪特权功能是开启的
            mPresenter.getClockIsClosed();
        } else {
            initClockSuccessDialog();
        }
    }

    @Override
    public void getCreditOnOffError(String error) {
        // A failed check falls back to the normal success path, so the user still sees a result.
        initClockSuccessDialog();
    }

    /**
     * 查询当前设备当前用户是否自行关闭
     */
    @Override
    public void getClockIsClosedInfoSuccess(GetClockIsClosedInfoResBean getClockIsClosedInfoResBean) {
        // For a value of 2 this repeats initClockSuccessDialog's housekeeping but shows the
        // subsidy dialog instead of the success dialog and skips the questionnaire check here.
        if (getClockIsClosedInfoResBean.getIsClockClosed() == 2) {
            hideWaitDialog();
            if (!"1999-01-01".equals(nowTimeStr)) {
                mPresenter.getSignList(nowTimeStr, nowTimeStr);
            }
            upBtn.setClickable(true);
            downBtn.setClickable(true);
            initCreditDialog();
        } else initClockSuccessDialog();
    }

    @Override
    public void getClockIsClosedInfoError(String error) {
        // A failed query falls back to the normal success path.
        initClockSuccessDialog();
    }

    public void upUserIsSubsidySuccess() {

    }

    public void upUserIsSubsidyFailed() {

    }

    @Override
    public void setCreditSubsidySuccess() {
        // The "from" extra is set to "clock" for CreditActivity, and this screen finishes after
        // starting it.
        Intent intent = new Intent(mContext, CreditActivity.class);
        intent.putExtra("from", "clock");
        startActivity(intent);
        finish();
    }

    @Override
    public void setCreditSubsidyError() {

        TitleTipDialog dialog = new TitleTipDialog(mContext);
        dialog.setTitle("特权开启失败");
        dialog.setMessage("周薪特权开启失败，请检查网络状况后重新尝试");
        dialog.show();
        dialog.setButtons("我知道了");
        // Only onCancel reopens the subsidy dialog. Its show count does not rise again on the same
        // day because initCreditDialog compares the stored show date.
        dialog.setActionListener(new TitleTipDialog.TitleTipActionListener() {
            @Override
            public void onYes() {

            }

            @Override
            public void onNo() {

            }

            @Override
            public void onCancel() {
                initCreditDialog();
            }
        });
    }

    /**
     * zxx的token
     */
    private String zxxBase64Token = "";
    /**
     * zxx的Uid
     */
    private int Uid = 0;

    /**
     * 判断下班打卡成功后是否显示周薪特权弹框
     */
    private boolean showCreditDialog() {
        // dialogInfoBean is loaded before any early return because initCreditDialog uses it later.
        // The method returns true only for clock-out, a score of at least 700, a subsidy flag
        // other than 2, a dialog not marked hidden, and fewer than three shows. For example, a
        // score of 720, subsidy flag 1, not hidden and 2 shows gives true, while a score of 699
        // gives false.
        dialogInfoBean = SerializedPrefsStore.getClockSubsidyDialogInfo(mContext);
        if (clockType != 2) {
            return false;
        }
        if (creditBean.getScore() < 700) {
            return false;
        }
        if (creditBean.getIsSubsidy() == 2) {
            return false;
        }
        if (dialogInfoBean.isHidden()) {
            return false;
        }
        return dialogInfoBean.getShowTimes() < 3;
    }

}
