/*
 * Clock-in screen: it shows a ticking clock and today's date, gets the device location through
 * LocationHelper, and submits an on-work or off-work sign through SignPresenter. The sign buttons
 * start disabled in onCreateView and are enabled by the first location result. A sign tap sets
 * signType, and checkAndSign then checks today's record in MainFragment.currentSignHistory and
 * either submits directly or asks for confirmation first. The presenter pulls the type, address
 * and coordinates back through the getters. EventBus messages, registered in onCreate and
 * unregistered in onDestroy, toggle a network warning and retry location.
 */
package com.wallet.app.mywallet.function.user.sign;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.common.app.base.util.SettingUtils;
import com.common.app.base.util.TimeUtils;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;
import com.wallet.app.mywallet.entity.MessageEvent;
import com.wallet.app.mywallet.entity.SignHistoryEntity;
import com.wallet.app.mywallet.function.main.MainFragment;
import com.wallet.app.mywallet.function.user.sign.alarm.AlarmFragment;
import com.wallet.app.mywallet.function.user.sign.mnothlist.SignMonthlyFragment;
import com.wallet.app.mywallet.function.user.sign.service.SignLocService;
import com.wallet.app.mywallet.utils.LocationHelper;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SignFragment extends BasePresenterFragment<SignPresenter> implements SignContract.SignView {

    /************************************************************************************************************
     * view
     ***********************************************************************************************************/

    @Bind(R.id.common_toolbar)
    Toolbar common_toolbar;

    @Bind(R.id.fragment_sign_tv_time)
    TextView fragment_sign_tv_time;

    @Bind(R.id.fragment_sign_tv_day)
    TextView fragment_sign_tv_day;

    @Bind(R.id.fragment_sign_tv_week)
    TextView fragment_sign_tv_week;

    @Bind(R.id.fragment_sign_tv_date)
    TextView fragment_sign_tv_date;

    @Bind(R.id.fragment_sign_tv_address)
    TextView fragment_sign_tv_address;

    @Bind(R.id.fragment_sign_btn_on_work)
    Button fragment_sign_btn_on_work;

    @Bind(R.id.fragment_sign_btn_off_work)
    Button fragment_sign_btn_off_work;

    @Bind(R.id.widget_warning_tv)
    TextView widget_warning_tv;


    /************************************************************************************************************
     * member
     ***********************************************************************************************************/

    LocationHelper locationHelper;

    //签到类型：1上班  2下班
    int signType = -1;

    private int initialSignType = -1;

    //签到的时候定位的地址
    String address;



    /**
     * Set from the latest successful fix as decimal text by string concatenation; null until then,
     * as is address.
     */
    String longitude;
    String latitude;


    /************************************************************************************************************
     * functions
     ***********************************************************************************************************/

    //每秒刷新一次时间
    private Handler timeHandler = new Handler() {
        // Each message redraws the time and schedules the next one a second later, so a single
        // message keeps the clock running until removeMessages(0) breaks the chain.
        @Override
        public void handleMessage(Message msg) {
            updateTimeText();
            timeHandler.sendEmptyMessageDelayed(0, 1000);
        }
    };


    /**
     * The two sign buttons always toggle together; they are off while locating or submitting.
     */
    private void setSignButtonsEnabled(boolean enabled) {
        fragment_sign_btn_on_work.setEnabled(enabled);
        fragment_sign_btn_off_work.setEnabled(enabled);
    }


    /**
     * Either branch starts locating; the first run also records that the location prompt has been
     * shown.
     */
    private void startLocationIfAllowed() {

        if (!SettingUtils.isLocationPrompted()) {
            SettingUtils.setLocationPrompted(true);
            startLocating();
        } else {
            startLocating();
        }
    }

    private void startLocating() {
        locationHelper.start();
    }

    private void retryLocation() {
        locationHelper.restart();
    }

    /**
     * Receives location results from LocationHelper; any result, failed or not, re-enables the
     * sign buttons.
     */
    public class LocationCallback implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            setSignButtonsEnabled(true);

            // Only the two listed location types count as failures; they change the address text
            // but leave address, longitude and latitude at their previous values.
            if (location.getLocType() == 63) {//网络定位失败

                fragment_sign_tv_address.setText("网络原因定位失败，点击重试");
            } else if (location.getLocType() == 62) {//定位失败

                fragment_sign_tv_address.setText("定位失败，关闭飞行模式");

            } else {
                Log.d("BD_location", "经度:"
                        + location.getLongitude() + "\n纬度:" + location.getLatitude() + "\n时间:"
                        + location.getTime() + "\n地址:" + location.getAddrStr() + "\n语义:"
                        + location.getLocationDescribe());


                longitude=""+location.getLongitude();
                latitude=""+location.getLatitude();

                String citystr = location.getAddrStr();
                String addrStr = location.getLocationDescribe();
                if (TextUtils.isEmpty(addrStr)) {
                    fragment_sign_tv_address.setText("定位失败,检查网络后点击重试");
                    addrStr = "";
                } else {
                    fragment_sign_tv_address.setText(location.getLocationDescribe());
                }
                // Missing parts are padded: an empty address string becomes a placeholder and an
                // empty description becomes empty. A fix with no address string and description D
                // stores the placeholder followed by ",D", and one with address string S and no
                // description stores "S,".
                citystr = TextUtils.isEmpty(citystr) ? "未获取到地址,只保存经纬度" : citystr;
                address = citystr + "," + addrStr ;
            }
        }
    }

    private void updateTimeText() {
        // Minutes are zero-padded but hours are not: 9:05 shows as "9:05" and 14:30 as "14:30".
        final Calendar c = Calendar.getInstance();

        int minute = c.get(Calendar.MINUTE);
        String minuteText = minute < 10 ? "0" + minute : "" + minute;
        fragment_sign_tv_time.setText(String.format("%d:%s", c.get(Calendar.HOUR_OF_DAY), minuteText));

    }


    /************************************************************************************************************
     * override functions
     ***********************************************************************************************************/

    /**
     * 初始化参数
     */
    public static SignFragment newInstance() {
        Bundle args = new Bundle();
        SignFragment fragment = new SignFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds the sign menu, whose detail item opens the monthly list in onOptionsItemSelected.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.sign_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // True marks the detail item as handled; any other item falls through to the parent class.
        boolean result = true;

        switch (item.getItemId()) {
            case R.id.sign_menu_detail:
                startFragment(SignMonthlyFragment.newInstance());
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        presenter = new SignPresenter();
        presenter.attachView(this);

        // The helper and its callback are set up here, before onCreateView starts locating.
        locationHelper = new LocationHelper();
        locationHelper.setCallback(new LocationCallback());

        // Registration is paired with unregister in onDestroy; onEventMessage receives the posts.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        setContentLayout(R.layout.fragment_sign);
        setupToolbar(common_toolbar, true);
        common_toolbar.setTitle("打卡签到");


        // Starts the one-second clock chain; onResume restarts it and onPause stops it.
        timeHandler.sendEmptyMessage(0);
        fragment_sign_tv_day.setText(TimeUtils.format(TimeUtils.FORMAT_DAY) + "日");
        fragment_sign_tv_week.setText(TimeUtils.convert(TimeUtils.format(TimeUtils.FORMAT_WEEK), TimeUtils.FORMAT_WEEK));
        fragment_sign_tv_date.setText(TimeUtils.format(TimeUtils.FORMAT_DATE));


        // Needed for onCreateOptionsMenu to be called.
        setHasOptionsMenu(true);

        presenter.loadStatus();
        startLocationIfAllowed();
        // The buttons stay disabled until LocationCallback delivers a result.
        setSignButtonsEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing first keeps a single message chain, so resuming never doubles the tick rate.
        timeHandler.removeMessages(0);
        timeHandler.sendEmptyMessage(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        timeHandler.removeMessages(0);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The address text doubles as a retry button; the sign buttons set signType before
     * checkAndSign reads it.
     */
    @OnClick({R.id.fragment_sign_tv_set_alarm, R.id.fragment_sign_tv_address, R.id.fragment_sign_btn_on_work, R.id.fragment_sign_btn_off_work})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.fragment_sign_tv_set_alarm:
                startFragment(AlarmFragment.newInstance());
                break;
            case R.id.fragment_sign_tv_address:
                retryLocation();
                break;
            case R.id.fragment_sign_btn_on_work:
                signType = 1;
                checkAndSign();
                break;
            case R.id.fragment_sign_btn_off_work:
                signType = 2;
                checkAndSign();
                break;
        }
    }

    public void checkAndSign() {
        // Reads the shared record kept on MainFragment; with no record, or one not created today,
        // it submits straight away.
        SignHistoryEntity history = MainFragment.currentSignHistory;

        if (history != null) {
            if (TimeUtils.isToday(history.getCreatedDate())) {

                //今天已有打卡记录
                if (signType == 1) {

                    if (history.getIsEnabled()==1) { //如果已经打过上班卡

                        showConfirmDialog("今天已经打过上班卡，继续打卡会覆盖之前的上班打卡记录哦！");

                    } else {
                        presenter.submit();
                    }
                } else {
                    if (history.getIsEnabled2()==1) {

                        showConfirmDialog("今天已经打过下班卡，继续打卡会覆盖之前的下班打卡记录哦！");
                    } else {
                        presenter.submit();
                    }
                }
            } else {
                presenter.submit();
            }
        }else {
            presenter.submit();
        }

    }

    private void showConfirmDialog(String msg) {
        new MaterialDialog.Builder(getContext())
                .title("提示")
                .content(msg)
                .positiveText("继续打卡")
                .negativeText("取消打卡")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.submit();
                    }
                })
                .show();

    }


    /**
     * The presenter reads these when submitting; before a successful fix they return null.
     */
    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getLongitude() {
        return longitude;
    }

    @Override
    public String getLatitude() {
        return latitude;
    }

    /**
     * Returns -1 until a sign button is tapped.
     */
    @Override
    public int getSignType() {
        return signType;
    }

    @Override
    public void showError(String msg) {
        // A single-button dialog that only informs the user and triggers nothing.
        new MaterialDialog.Builder(getContext())
                .title("提示")
                .content(msg)
                .positiveText("确定")
                .show();
    }

    @Override
    public void onSubmitStart() {
        // Disabling both buttons during a submission blocks a second sign until onSubmitFinished.
        showLoading();
        setSignButtonsEnabled(false);
    }

    @Override
    public void onSubmitFinished() {
        hideLoading();
        setSignButtonsEnabled(true);
    }

    @Override
    public void startLocService() {
        // Starts SignLocService through the host activity with an explicit intent.
        Intent intent = new Intent(getContext(),SignLocService.class);
        getActivity().startService(intent);
    }

    @Subscribe
    public void onEventMessage(MessageEvent event) {
        // Code 1002 shows the network warning; 1005 hides it and restarts location, which
        // re-enables the buttons once a result comes in. Other codes are ignored.
        if (event.getCode() == 1002) {

            widget_warning_tv.setVisibility(View.VISIBLE);
            widget_warning_tv.setText("网络错误，请检查网络设置");
        } else if (event.getCode() == 1005) {

            widget_warning_tv.setVisibility(View.GONE);

            retryLocation();

        }
    }
}
