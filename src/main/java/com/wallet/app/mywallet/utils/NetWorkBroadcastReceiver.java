/*
 * Listens for connectivity broadcasts, reads the Wi-Fi and mobile data states from
 * ConnectivityManager, and posts a MessageEvent code on the default EventBus. Code 1005 is posted
 * when Wi-Fi or mobile data is connected, and 1002 when both states are known and neither is
 * connected.
 */
package com.wallet.app.mywallet.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wallet.app.mywallet.entity.MessageEvent;

// 广播接收器
public class NetWorkBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //获得ConnectivityManager对象
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        //获取ConnectivityManager对象对应的NetworkInfo对象
        //获取WIFI连接的信息
        NetworkInfo.State wifi = null;
        // getNetworkInfo can return null for a network type, so the state stays null and the
        // checks below skip that type.
        if (connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null) {
            wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        }
        //获取移动数据连接的信息
        NetworkInfo.State dataNetWork = null;
        if (connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null) {
            dataNetWork = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
        }
        //当前网络获取的是移动数据的连接
        if (wifi != null && dataNetWork != null && NetworkInfo.State.CONNECTED != wifi && NetworkInfo.State.CONNECTED == dataNetWork) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(1005));
        } else if (wifi != null && dataNetWork != null && NetworkInfo.State.CONNECTED != wifi && NetworkInfo.State.CONNECTED != dataNetWork) {   //设备网络连接不成功
            // Needs both states present, so with no mobile info and Wi-Fi down, no branch matches
            // and no event is posted.
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(1002));
        } else if (wifi != null && NetworkInfo.State.CONNECTED == wifi) {        //当前网络获取的是wifi连接
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(1005));
        }
    }
}
