/*
 * Compares a server version response with the installed version, offers an update dialog, and
 * downloads and installs the new APK. showUpdateDialog gets the force and has-new flags from
 * computeUpdateFlags; choosing "update now" shows the progress dialog and runs an ApkDownloadTask
 * on a new thread, whose status messages come back to handler. On SUCCESSFUL the handler checks
 * the file's package name and signatures against this app before starting the installer. The
 * static helpers further down are independent and use none of this state.
 */
package com.wallet.app.mywallet.utils;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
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

import com.talrator.tu.base.app.App;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.eventbus.VersionUpEventBean;
import com.wallet.app.mywallet.entity.resmodle.AppVersionResBean;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

import app.dialog.DownloadDialog;
import bus.EventBusHelper;
import app.util.AppInfo;
import app.util.ToastUtil;

public class AppUpdater {
    private Context context;
    /**
     * Created lazily by showProgress and reused; the handler's SUCCESSFUL and RUNNING cases use it
     * without a null check, which holds because startApkDownload shows it before the download
     * thread starts.
     */
    private DownloadDialog progressDialog;

    public AppUpdater(Context context) {
        this.context = context;
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this AppUpdater,
     * so the download thread's messages are handled there and may touch dialogs.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // PENDING can arrive on every poll; showProgress only shows the dialog when it is
                // not already visible, so dialogs never stack.
                case DownloadManager.STATUS_PENDING:
                    showProgress();
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    progressDialog.setProgress(100);
                    dismissProgress();
                    AppInfo.init(context) ;
                    File apkFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+"/app-demo-release.apk");
                    // The install intent is sent only when the downloaded archive has this app's
                    // package name and the same signer set; otherwise a toast is shown and the
                    // file stays in place.
                    if (!isSignedLikeThisApp(apkFile)) {
                        ToastUtil.showShort(context, "安装包校验失败");
                        break;
                    }
                    Toast.makeText(context, R.string.upload_finish_str, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
                        Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                                new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+"/app-demo-release.apk"));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                        context.startActivity(intent);
                    } else {
                        intent.setDataAndType(Uri.fromFile(new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+"/app-demo-release.apk")),
                                "application/vnd.android.package-archive");
                        context.startActivity(intent);
                    }
                    break;
                case DownloadManager.STATUS_FAILED:
                    // Only the dialog is closed here; the error toast, when there is one, comes
                    // from ApkDownloadTask when building the request fails.
                    dismissProgress();
                    break;
                case DownloadManager.STATUS_RUNNING:
                    // obj is the Integer percent sent by ApkDownloadTask; PAUSED has no case and
                    // is ignored.
                    progressDialog.setProgress((Integer) msg.obj);
                    break;
            }
        }
    };

    private void dismissProgress(){
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 校验下载的安装包与当前应用包名及签名一致
     */
    private boolean isSignedLikeThisApp(File apkFile) {
        if (!apkFile.exists()) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // A file that cannot be parsed as an APK yields null archive info and fails the check, as
        // does any other package name.
        if (archiveInfo == null || !context.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] archiveSigs = archiveInfo.signatures;
            Signature[] installedSigs = installedInfo.signatures;
            if (archiveSigs == null || installedSigs == null || archiveSigs.length == 0) {
                return false;
            }
            // Sets ignore order and duplicates: the same single certificate on both sides gives
            // true, while an extra or different signer on either side gives false.
            return new HashSet<>(Arrays.asList(archiveSigs)).equals(new HashSet<>(Arrays.asList(installedSigs)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 检查当前客户端版本是否低于最新版本
     */
    private boolean isClientVersionOutdated(AppVersionResBean appInfoResBean) {
        int comparison = AppInfo.compareVersions(appInfoResBean.getClientVer(), AppInfo.getVersionName());//判断当前版本是否小于最新版本
        // Arguments are (latest, current); only a result of exactly -1 counts as outdated, so 0, 1
        // or any other value means no new version.
        return comparison == -1;
    }

    /**
     * 检查当前版本应该使用的交互逻辑
     *
     * @return [0]:是否强制更新, [1]:是否有新版本
     */
    private boolean[] computeUpdateFlags(AppVersionResBean appInfoResBean) {
        // Example: if compareVersions(minUpdateVer, current) returns -1 the result is {true, true}
        // without looking at clientVer; 0 or 1 gives {false, isClientVersionOutdated}; any other
        // value leaves the default {false, false}.
        boolean[] updateFlags = new boolean[2];
        int forceUpdate = AppInfo.compareVersions(appInfoResBean.getMinUpdateVer(), AppInfo.getVersionName()); //优先判断最低版本号
        if (forceUpdate == -1) {//强制更新 取消关闭
            updateFlags[0] = true;
            updateFlags[1] = true;
        } else if (forceUpdate == 0 || forceUpdate == 1) {
            updateFlags[0] = false;//是否强制更新
            updateFlags[1] = isClientVersionOutdated(appInfoResBean);//是否有新版本
        }
        return updateFlags;
    }

    public static File createApkFile(Context context) {
        File currentFile = null;
        // The name is the current epoch milliseconds, so two calls in the same millisecond return
        // the same path; the File is only a path and nothing is created on disk.
        String uuid = String.valueOf(new Date().getTime());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File path = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            currentFile = new File(path.getAbsolutePath() + File.separator + uuid + ".jpg");
        } else {
            File path = context.getCacheDir();
            currentFile = new File(path, uuid + ".jpg");
        }

        return currentFile;

    }


    private void startApkDownload(String downloadUrl) {
        // The dialog is shown before the thread starts so that handler messages always find
        // progressDialog set; each call starts a new, untracked thread.
        showProgress();
        ApkDownloadTask apkDownloadTask = new ApkDownloadTask(context, downloadUrl, handler);
        Thread thread = new Thread(apkDownloadTask);
        thread.start();
    }


    public static String formatPrice(double price){
        // At least one integer digit and exactly two decimals, e.g. 3.456 gives "3.46" and 0.5
        // gives "0.50".
        DecimalFormat decimalFormat=new DecimalFormat("######0.00");
        return decimalFormat.format(price);
    }

    public static boolean isWifiEnabled2() {
        WifiManager wifiManager =
                (WifiManager) App.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // This reports whether the Wi-Fi radio is switched on, not whether a network is connected.
        return wifiManager.isWifiEnabled();
    }

    public static boolean isEmptyDateTime(String dateTime) {
        // null, the empty string and the all-zero date-time text all count as empty.
        return TextUtils.isEmpty(dateTime) || "0000-00-00 00:00:00".equals(dateTime);
    }


    public static void setSystemAlarm(Context context, int hour, int minutes, String message, ArrayList<Integer> days){
        // EXTRA_SKIP_UI asks the clock app to create the alarm without showing its own screen;
        // days holds java.util.Calendar day constants such as Calendar.MONDAY.
        Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
        intent.putExtra(AlarmClock.EXTRA_MESSAGE, message);
        intent.putExtra(AlarmClock.EXTRA_HOUR, hour);
        intent.putExtra(AlarmClock.EXTRA_MINUTES, minutes);
        intent.putExtra(AlarmClock.EXTRA_SKIP_UI,true);
        intent.putExtra(AlarmClock.EXTRA_DAYS,days);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new DownloadDialog(context);
        }
        if (!progressDialog.isShowing()){
            progressDialog.show();
        }
    }

    /**
     * Returns whether a newer version exists; isShow set to true suppresses the "already latest"
     * toast, and false shows it.
     */
    @SuppressLint("SetTextI18n")
    public  boolean showUpdateDialog(AppVersionResBean updateInfoResponseBean, boolean isShow) {
        boolean[] booleans = computeUpdateFlags(updateInfoResponseBean);
        Log.i("AppUpdater", "showUpdateDialog boolean[0]= " + booleans[0] + ", boolean[1]= " + booleans[1]);
        boolean has_new_version = false;//是否有新版本
        if (booleans[1]) {
            has_new_version = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View contentView = inflater.inflate(R.layout.version_check_dialog, null);

            TextView version_code_tv = contentView.findViewById(R.id.update_code);
            TextView update_log_tv = contentView.findViewById(R.id.update_log);
            TextView update_later = contentView.findViewById(R.id.update_later);
            TextView update_now = contentView.findViewById(R.id.update_now);

            builder.setView(contentView);
            version_code_tv.setText("最新版本: " + updateInfoResponseBean.getClientVer());
            update_log_tv.setText("更新内容: " + "\n" + updateInfoResponseBean.getUpdateLog());
            if (booleans[0]) {
                update_later.setVisibility(View.GONE);
            } else {
                update_later.setVisibility(View.VISIBLE);
            }

            AlertDialog dialog = builder.create();
            update_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    startApkDownload(updateInfoResponseBean.getDownloadUrl());
                }
            });
            update_later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // 发送稍后更新事件
                    EventBusHelper.getInstance().post(new VersionUpEventBean(true));
                }
            });
            // In force mode the back key and outside taps cannot close the dialog and "later" is
            // hidden, so "update now" is the only way out.
            dialog.setCancelable(!booleans[0]);
            dialog.setCanceledOnTouchOutside(!booleans[0]);
            dialog.show();
        } else {  //已是最新版本
            if (!isShow){
                ToastUtil.showShort(context, "已是最新版本");
            }
        }

        return has_new_version;
    }


    /**
     * Checks only the first decimalPlaces digits, rounding each one so that a float stored just
     * below its value (1.01f is 1.0099999) still counts; e.g. 1.5 with 1 place gives true and 2.0
     * gives false.
     */
    public static boolean hasSignificantDecimals(float number, int decimalPlaces) {
        if (decimalPlaces <= 0) {
            return  false; // 没有小数部分，不需要舍弃任何小数位
        }

        // For a negative number both parts keep the sign, e.g. -1.5 gives -0.5 and then -5 after
        // one shift; the digit -5 is nonzero and still counts.
        float decimalPart = number - (int) number; // 获取小数部分
        boolean hasSignificant = false; // 记录是否有大于零的小数位

        // Example with 1.04f, stored as about 1.0399999: decimalPart is about 0.0399999; pass one
        // gives about 0.399999 and rounds to 0; pass two gives about 3.99999 and rounds to 4, so 1
        // place returns false and 2 places return true.
        for (int i = 0; i < decimalPlaces; i++) {
            decimalPart *= 10; // 将小数部分乘以 10，逐位取出小数部分的下一位
            // decimalPart keeps all shifted digits, so rounding followed by % 10 isolates the
            // newest digit.
            int digit = Math.round(decimalPart) % 10; // 取出最末位的数字
            if (digit != 0) { // 最末位不为零
                hasSignificant = true; // 说明有大于零的小数位
                break;
            }
        }

        return hasSignificant;
    }
}
