/*
 * Holds small standalone helpers and an in-app update flow. The static methods cover sign-record
 * checks, photo file paths, Wi-Fi state, alarm intents and number formatting. An instance, built
 * with a Context, drives the update. showUpdateDialog compares the server's minimum and latest
 * versions with the installed one and shows a dialog. On confirmation it starts ApkDownloadTask on
 * a new thread with the handler. Messages delivered to that handler open the progress dialog, move
 * its bar and, when the download is done, launch the package installer for the downloaded APK. The
 * context and downloadDialog fields are shared by the dialog, handler and download steps.
 */
package com.wallet.app.mywallet.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.AlarmClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import app.util.ToastUtil;
import app.util.AppInfo;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.ZxxApplication;
import app.dialog.DownloadDialog;
import com.wallet.app.mywallet.entity.eventbus.VersionUpEventBean;
import com.wallet.app.mywallet.entity.resmodle.AppVersionResBean;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class OtherUtil {

    private Context context;
    /**
     * Created lazily by showDownloadDialog and reused for later downloads; null until then.
     */
    private DownloadDialog downloadDialog;

    /**
     * Expected results of AppInfo.compareVersions as matched in checkVersion's switch; any other
     * value matches no case.
     */
    private static final int LESS = -1;
    private static final int EQUAL = 0;
    private static final int LARGE = 1;

    /**
     * The context is used to build AlertDialogs, inflate views, show toasts and start the
     * installer, so it must be able to host a dialog.
     */
    public OtherUtil(Context context) {
        this.context = context;
    }

    /**
     * True for null, empty, or the all-zero timestamp, which counts as no sign record; any other
     * string, even a malformed date, counts as a record.
     */
    public static boolean isNullSignRecord(String record) {
        return TextUtils.isEmpty(record) || "0000-00-00 00:00:00".equals(record);
    }

    /**
     * Only builds a path named <current millis>.jpg and creates nothing on disk. It uses the app's
     * external Downloads folder when external storage is mounted, otherwise the internal cache
     * directory.
     */
    public static File createFile(Context context) {
        File picFile;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String timeStamp = String.valueOf(new Date().getTime());
            picFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                    .getAbsolutePath() + File.separator + timeStamp + ".jpg");
        } else {
            File cacheDir = context.getCacheDir();
            String timeStamp = String.valueOf(new Date().getTime());
            picFile = new File(cacheDir, timeStamp + ".jpg");
        }

        return picFile;
    }

    /**
     * wifi是否已开启
     *
     * @return 如果已开启则返回true，否则返回false
     */
    public static boolean getWifiEnabled() {
        // Reads the Wi-Fi service through the application singleton's context, so callers pass no
        // Context.
        WifiManager wifiManager = (WifiManager) ZxxApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }

    /**
     * 设置wifi开关
     *
     * @param enable 开启或关闭wifi
     */
    public static void setWifiEnabled(boolean enable) {
        WifiManager wifiManager = (WifiManager) ZxxApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // setWifiEnabled is called only when the current state differs from the requested one; a
        // matching state makes this a no-op.
        if (enable) {
            if (!wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
            }
        } else {
            if (wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(false);
            }
        }
    }

    /**
     * Hands the alarm to the device's clock app rather than scheduling it inside this app.
     */
    public static void setAlarm(Context context, int hour, int minutes, String message, ArrayList<Integer> daysForExtra) {
        Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);

        // 设置闹钟信息
        intent.putExtra(AlarmClock.EXTRA_MESSAGE, message);
        intent.putExtra(AlarmClock.EXTRA_HOUR, hour);
        intent.putExtra(AlarmClock.EXTRA_MINUTES, minutes);
        // Asks the clock app to set the alarm without showing its own screen.
        intent.putExtra(AlarmClock.EXTRA_SKIP_UI, true);
        // daysForExtra holds Calendar day-of-week constants for the repeat days.
        intent.putExtra(AlarmClock.EXTRA_DAYS, daysForExtra);

        // 启动设置闹钟的 Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the clock app.
        context.startActivity(intent);
    }

    /**
     * 检查版本号，需要判断版本号和强制标识
     *
     * @param appVersionResBean 服务器返回的版本信息
     * @return boolean[] 下标0表示是否是强制更新
     * 下标1表示是否应该弹版本更新窗
     */
    private boolean[] checkVersion(AppVersionResBean appVersionResBean) {
        // Index 0 is the forced flag and index 1 the show-dialog flag. Both start false, and that
        // pair is what an unmatched compare result returns.
        boolean[] boolean2 = {false, false};

        String minUpdateVer = appVersionResBean.getMinUpdateVer();

        // Compares the server's minimum supported version with the installed version name.
        int result = AppInfo.compareVersions(minUpdateVer, AppInfo.getVersionName());

        switch (result) {
            // 强制更新
            case LESS:
                // A LESS result forces the update and always shows the dialog.
                boolean2[0] = true;
                boolean2[1] = true;
                break;
            // 非强制更新，检查是否有更高版本 如果有弹更新窗
            case EQUAL:
            case LARGE:
                boolean2[0] = false;
                // Otherwise the update is optional, and the dialog appears only when a newer
                // client version exists.
                boolean2[1] = checkMaxVersionState(appVersionResBean);
                break;
        }
        return boolean2;
    }

    /**
     * 检查是否有更高版本
     *
     * @param appVersionResBean
     * @return 有更高返回true 否则false
     */
    private boolean checkMaxVersionState(AppVersionResBean appVersionResBean) {
        String clientVer = appVersionResBean.getClientVer();

        // Reads LESS the same way checkVersion does, here against the latest client version; EQUAL
        // or LARGE means there is no newer release.
        int result = AppInfo.compareVersions(clientVer, AppInfo.getVersionName());

        if (result == LESS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Created without a Looper, so it runs on the thread that constructed this object. The
     * download task is handed this handler, so dialog updates happen on that thread. Codes: 1 is
     * start, 2 is progress with an Integer in obj, 8 is done and 16 is failure; other codes are
     * ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 开始下载
                case 1:
                    showDownloadDialog();
                    break;
                // 下载进度更新
                case 2:
                    // msg.obj must be an Integer, or the cast throws.
                    downloadDialog.setProgress((Integer) msg.obj);
                    break;
                // 下载完成
                case 8:
                    // Sets 100 before dismissing, so the bar ends full whatever the last progress
                    // message said.
                    downloadDialog.setProgress(100);
                    canceledDialog();
                    AppInfo.init(context);
                    Toast.makeText(context, R.string.upload_finish_str, Toast.LENGTH_SHORT).show();
                    //安装新版本
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // From API 24 a file URI cannot be handed to another app, so the APK is
                    // exposed through the FileProvider at <package>.fileprovider with temporary
                    // read permission.
                    if (Build.VERSION.SDK_INT >= 24) {  //判读版本是否在7.0以上
                        // The installer opens the fixed file app-zxx-release.apk in the app's
                        // external Downloads folder, so the download has to be saved under that
                        // name.
                        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/app-zxx-release.apk"));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");

                        context.startActivity(intent);
                    } else {
                        // Below API 24 a plain file URI is accepted.
                        intent.setDataAndType(Uri.fromFile(new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/app-zxx-release.apk")), "application/vnd.android.package-archive");
                        context.startActivity(intent);
                    }
                    break;
                // 下载异常
                case 16:
                    // On failure only the progress dialog closes; no message is shown.
                    canceledDialog();
            }
        }
    };

    /**
     * 显示更新对话框
     *
     * @param appVersionResBean 参数来自服务器相应对象 {@link AppVersionResBean}
     * @return 是否显示了对话框 true表示有更新强制或不强制更新 false表示版本号和当前的一致不显示
     */
    public boolean showUpdateDialog(AppVersionResBean appVersionResBean, boolean isSilent) {

        boolean[] boolean2 = checkVersion(appVersionResBean);

        Log.i("UpdateCheck", "showUpdateDialog boolean[0]= " + boolean2[0] + ", boolean[1]= " + boolean2[1]);

        // 不需要更新，非静默检查时提示已是最新版本
        if (!boolean2[1]) {
            // isSilent suppresses the up-to-date toast; the method still returns false.
            if (!isSilent) {
                ToastUtil.showShort(context, "已是最新版本");
            }
            return false;
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.version_check_dialog, null);
        TextView updateCode = view.findViewById(R.id.update_code);
        TextView updateLog = view.findViewById(R.id.update_log);
        TextView updateLater = view.findViewById(R.id.update_later);
        TextView updateNow = view.findViewById(R.id.update_now);

        builder.setView(view);

        updateCode.setText("最新版本: " + appVersionResBean.getClientVer());
        updateLog.setText("更新内容: " + "\n" + appVersionResBean.getUpdateLog());

        // A forced update hides the later button, and the dialog is also made non-cancelable
        // below, leaving update now as the only way out.
        if (boolean2[0]) {
            updateLater.setVisibility(View.GONE);
        } else {
            updateLater.setVisibility(View.VISIBLE);
        }

        AlertDialog versionCheckDialog = builder.create();

        updateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                versionCheckDialog.dismiss();
                // Dismisses first, then shows the progress dialog and starts the background
                // download.
                download(appVersionResBean.getDownloadUrl());
            }
        });

        // Reachable only for optional updates, since the button is hidden when the update is
        // forced.
        updateLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                versionCheckDialog.dismiss();
                // 暂不更新，通知其它逻辑
                EventBus.getDefault().post(new VersionUpEventBean(true));
            }
        });

        // Forced updates block back presses and outside taps; optional updates allow both.
        versionCheckDialog.setCancelable(!boolean2[0]);
        versionCheckDialog.setCanceledOnTouchOutside(!boolean2[0]);
        versionCheckDialog.show();

        return true;
    }

    private void download(String url) {
        // Shown before the thread starts, so downloadDialog exists by the time progress messages
        // arrive.
        showDownloadDialog();
        new Thread(new ApkDownloadTask(context, url, handler)).start();
    }

    /**
     * Creates the dialog once and shows it only if it is not already visible, so a later message 1
     * after download() does not stack dialogs.
     */
    private void showDownloadDialog() {
        if (downloadDialog == null) {
            downloadDialog = new DownloadDialog(context);
        }

        if (!(downloadDialog.isShowing())) {
            downloadDialog.show();
        }
    }

    /**
     * Does nothing when no dialog was ever created or it is already hidden.
     */
    private void canceledDialog() {
        if (downloadDialog != null) {
            if (downloadDialog.isShowing()) downloadDialog.dismiss();
        }
    }

    /**
     * 将double处理为0.00的样式
     *
     * @param num double
     * @return 返回格式化之后的字符串
     */
    public static String formatDouble(double num) {
        // Gives at least one integer digit and exactly two decimals: 3.14159 becomes 3.14, 0.5
        // becomes 0.50 and 1234 becomes 1234.00, using DecimalFormat's default half-even rounding.
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        return decimalFormat.format(num);
    }

    /**
     * 保不保留小数返回格式化
     *
     * @param value :原数
     * @return ""+String.format("%d", intValue)
     * ""+String.format("%.1f", value)
     */
    public static String formWorkHourString(float value) {
        // Tests only the first two decimal places. For example, 7.5 gives 50, so the result is
        // "7.5"; 8.004 gives 0.4, truncated to 0, so the result is "8".
        if (OtherUtil.hasFractionalPart(value, 2)) {
            return String.format("%.1f", value);
        } else {
            // The cast truncates; this branch runs only when the first two decimals are zero.
            return String.format("%d", (int) value);
        }
    }

    /**
     * 判断是否有小数
     *
     * @param value:原数
     * @param places：小数点位数
     */
    public static boolean hasFractionalPart(float value, int places) {
        // places of zero or less always reports no fraction.
        if (places <= 0) return false;
        // 取小数部分
        float scale = value - (int) value;
        // Shifts the fractional part left by places digits, so 0.25 with places 2 becomes 25.
        for (int i = 0; i < places; i++) {
            scale *= 10;
        }
        // Truncation drops everything past those digits, so only a nonzero digit within them
        // counts.
        return ((int) scale) == 0 ? false : true;
    }
}
