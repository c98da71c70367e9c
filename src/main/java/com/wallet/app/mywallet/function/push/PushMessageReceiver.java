/*
 * Handles push broadcasts from the JPush SDK. For a received notification it parses the JSON in
 * EXTRA_EXTRA into a ResultEntity and posts MessageEvents on the default EventBus, so that
 * subscribed screens can reload. Custom messages are ignored. When a notification is opened,
 * handleNotificationOpened starts MainActivity, but only for code 103.
 */
package com.wallet.app.mywallet.function.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.common.app.base.util.AppState;
import com.wallet.app.mywallet.entity.MessageEvent;
import com.wallet.app.mywallet.entity.ResultEntity;
import com.wallet.app.mywallet.function.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The bundle is read once and shared by both notification branches.
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // 自定义消息不处理
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            if (!TextUtils.isEmpty(extra)) {
                // Each code is tested in its own if, so codes other than 100, 101 and 102 post
                // nothing.
                ResultEntity resultEntity = JSON.parseObject(extra, ResultEntity.class);
                // Events are posted only when AppState.isLogin() is true. 100 maps to 1000, 101
                // maps to 1004, 102 maps to 1003 and then 1000. The withdraw screen reloads its
                // bank list on 1000.
                if (resultEntity.getCode() == 100) {
                    if (AppState.isLogin()) {
                        EventBus.getDefault().post(new MessageEvent(1000));
                    }
                }
                if (resultEntity.getCode() == 101) {
                    if (AppState.isLogin()) {
                        EventBus.getDefault().post(new MessageEvent(1004));
                    }
                }
                if (resultEntity.getCode() == 102) {
                    if (AppState.isLogin()) {
                        EventBus.getDefault().post(new MessageEvent(1003));
                        EventBus.getDefault().post(new MessageEvent(1000));
                    }
                }
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) { // 点击通知栏
            handleNotificationOpened(context, bundle);
        }
    }


    /**
     * Only code 103 has an effect. Codes 100, 101 and 102 are matched but do nothing, and other
     * codes fall through.
     */
    private void handleNotificationOpened(Context context, Bundle bundle) {
        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        if (!TextUtils.isEmpty(extra)) {
            ResultEntity resultEntity = JSON.parseObject(extra, ResultEntity.class);
            if (resultEntity.getCode() == 100) {
            } else if (resultEntity.getCode() == 101) {

            } else if (resultEntity.getCode() == 102) {

            } else if (resultEntity.getCode() == 103) {
                Intent intent = new Intent(context, MainActivity.class);
                // The code is carried under the key extra_notification_type.
                intent.putExtra("extra_notification_type", 103);
                // FLAG_ACTIVITY_NEW_TASK is needed because the receiver's Context is not an
                // Activity. CLEAR_TOP finishes any activities above an existing MainActivity in
                // the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        }
    }
}
