/*
 * Hosts the app's fragments in activity_content_fl, starting with the login screen, and handles
 * app-wide events around them. onCreate sets up analytics and the status bar colour, and creates a
 * MainPresenter that refreshes at creation and on each later onStart. It also registers a receiver
 * for closing system dialogs and dispatches any notification type carried by the launch intent.
 * Later intents can show a fresh login screen after logout, open ID card verification, or dispatch
 * another notification. Back presses need two taps to quit while p() returns a MainFragment.
 */
package com.wallet.app.mywallet.function.main;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.common.app.base.utils.AppState;
import com.common.app.base.commonwidget.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.app.WalletApp;
import com.wallet.app.mywallet.base.MvpFragment;
import com.wallet.app.mywallet.entity.MessageEvent;
import com.wallet.app.mywallet.function.idcardverify.IdCardVerifyFragment;
import com.wallet.app.mywallet.function.login.LoginFragment;

public class MainActivity extends me.b.a.d_2 implements MvpFragment.ActivityView,MainContract.MainView
{

    private MainContract.MainPresenter presenter;

    /**
     * Set at the end of onCreate and cleared by the first onStart, so that onStart skips the
     * refresh onCreate already made.
     */
    private boolean isFirstStart;

    /**
     * Static, so the exit window is shared by all instances of this activity in the process;
     * exitHandler clears it two seconds after the first back press.
     */
    private static boolean exitPending = false;//是否准备退出应用

    /**
     * -1 means no notification and is also the default when the intent extra is absent.
     */
    private int notificationType = -1;

    private MainReceiver receiver;

    /**
     * 根据推送到来的通知类型做进一步的派发处理
     */
    private void dispatchNotificationEvent() {
        // Only type 103 does anything: it posts a MessageEvent built with 1013 after a one-second
        // delay. -1 and every other type are ignored.
        if (this.notificationType != -1) {
            switch (this.notificationType) {
                case 103:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {//延时

                            org.a.a.c_2.a().c(new MessageEvent(1013));
                        }
                    }, 1000);
                    break;
            }
        }
    }

    Handler exitHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            exitPending = false;
        }
    };

    private void handleBackPress() {
        // Example: a first press at 0 ms shows the toast and arms the flag. A second press before
        // 2000 ms finishes and exits the process, while one after 2000 ms starts the cycle again.
        if(!exitPending){
            exitPending = true;

            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitHandler.sendEmptyMessageDelayed(0,2000);

        }else{
            this.finish();
            System.exit(0);
        }
    }

    @Override
    public void onLogout(String message) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void j() {
        super.j();
    }

    @Override
    public me.b.a.a.b_2 k() {
        return new me.b.a.a.a_2();
    }

    @Override
    public void goToMainFragment() {
        a(MainFragment.newInstance());
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        if(savedInstanceState == null){
            // Added only on a fresh start, so restored fragments are kept after recreation; no
            // entry is passed, so LoginFragment may skip to main for an existing login.
            a(R.id.activity_content_fl,LoginFragment.newInstance());
        }

        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.colorPrimary));
        com.tencent.tinker.app.b_2.a(true);
        presenter = new MainPresenterImpl();
        presenter.attachView(this);
        presenter.refresh(this,true);
        isFirstStart = true;

        this.notificationType = getIntent().getIntExtra("extra_notification_type",-1);
        dispatchNotificationEvent();

        receiver = new MainReceiver();
        // Registered here and unregistered in onDestroy, so each created instance holds one
        // receiver.
        IntentFilter intentFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");//关闭系统提示框
        registerReceiver(receiver,intentFilter);
        WalletApp.getInstance().mIsFromBackground = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.a.a.c_2.a().b();
        b.a.a.a_2.a(this);
        unregisterReceiver(receiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bResult = false;
        // When this branch runs, false is returned after handleBackPress; other keys, or any other
        // result from p(), go to the superclass.
        if ((this.p() instanceof MainFragment) && keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
        } else {
            bResult = super.onKeyDown(keyCode, event);
        }
        return bResult;
    }

    /**
     * Called when new intent is delivered.
     */
    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        // Logout is checked before ID card verification, and a notification type is read only when
        // neither flag is set; newInstance(1) makes the new login screen clear stored login info.
        if(intent.getBooleanExtra("extra_log_out",false)){
            a(R.id.activity_content_fl,LoginFragment.newInstance(1),false);
        }else if(intent.getBooleanExtra("extra_verify_id_card",false)){
            //跳转到认证身份界面
            a(R.id.activity_content_fl, IdCardVerifyFragment.newInstance(), false);
        }else{
            notificationType = intent.getIntExtra("extra_notification_type",-1);
            dispatchNotificationEvent();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
        AppState.setInBackground(true);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
        AppState.setInBackground(false);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Skips the start that follows onCreate, then refreshes on every later start.
        if(!isFirstStart){
            presenter.refresh(this,true);
        }
        isFirstStart = false;
    }
}
