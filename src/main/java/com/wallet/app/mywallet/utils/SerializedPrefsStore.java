/*
 * Persists session, credit, dialog, fee-rule, offline-clock and assorted flag values through
 * PrefsUtil's static string, int, long and boolean accessors. Object values are written by Java
 * serialization into a byte buffer and then Base64 text. They are read back by the reverse path,
 * and each reader falls back to a freshly constructed default whenever the stored text is empty or
 * fails to deserialize. Several keys have the current user's ID, taken from DataResourceCache's
 * login info, appended at call time. Each save/get pair must therefore use identical key strings.
 * clearSessionData removes the login and offline-clock entries and nulls the cached login.
 */
package com.wallet.app.mywallet.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.wallet.app.mywallet.entity.reqmodle.ZxxOfflineClockBean;
import com.wallet.app.mywallet.entity.resmodle.ClockSubsidyDialogInfoBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserCreditRseBean;
import com.wallet.app.mywallet.entity.resmodle.LoginResBean;
import com.wallet.app.mywallet.entity.resmodle.TipDialogShowBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.HashMap;
import java.util.Map;

import app.util.PrefsUtil;

/**
 * Extends PrefsUtil, but every method here is static and calls PrefsUtil's static methods
 * explicitly, so no instance state is involved.
 */
public class SerializedPrefsStore extends PrefsUtil {

    /**
     * Stores the credit bean under "user_credit_info" plus the user ID, for example
     * "user_credit_info" + "42" gives "user_credit_info42". A different logged-in user therefore
     * reads a different entry through getUserCreditInfo.
     */
    public static void saveUserCreditInfo(final Context mContext, GetUserCreditRseBean getUserCreditRseBean){
        String userVscoreLogInfo = "user_credit_info";
        // The key is blanked before serializing, so if writeObject throws, for example on a
        // non-serializable field, the entry is left as "" and getUserCreditInfo returns a new
        // default bean instead of an older value.
        PrefsUtil.putString(mContext,userVscoreLogInfo+ DataResourceCache.getInstance().getLoginInfo(mContext).getUserID(),"");
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(outputStream);
            out.writeObject(getUserCreditRseBean);
            // Base64.DEFAULT turns the binary serialization into text that fits a string
            // preference. It may insert line breaks, which Base64.DEFAULT decoding in the getter
            // accepts.
            String creditInfo = new String(Base64.encode(outputStream.toByteArray(), Base64.DEFAULT));
            PrefsUtil.putString(mContext,userVscoreLogInfo+ DataResourceCache.getInstance().getLoginInfo(mContext).getUserID(),creditInfo);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            // Closes the stream when an exception skipped the close inside the try block. The
            // buffer already holds the bytes, so closing affects nothing that was stored.
            if (out != null){
                try {
                    out .close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * 保存信用积分校验版本
     */
    public static void saveCreditNewVersion(Context mContext,int currentVersion){
        String fileName = "check_credit_new_version";
        // Read back by getCreditNewVersion, which yields 0 when nothing has been stored under this
        // key.
        PrefsUtil.putInt(mContext,fileName,currentVersion);
    }
    /**
     * 存储设备号
     * */
    public static void saveUserDeviceId(Context mContext,String uuid){
        // getUserDeviceId reads the same key and returns "" when it was never saved.
        PrefsUtil.putString(mContext, "user_device_id",uuid);
    }
    public static void saveTipDialogShow(final Context mContext, TipDialogShowBean tipDialogShowBean){
        // The key is only the user ID turned into text, for example "42", with no prefix.
        // getTipDialogShow must build it the same way.
        PrefsUtil.putString(mContext,String.valueOf(DataResourceCache.getInstance().getLoginInfo(mContext).getUserID()),"");
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(outputStream);
            out.writeObject(tipDialogShowBean);
            String tipStr = new String(Base64.encode(outputStream.toByteArray(), Base64.DEFAULT));
            PrefsUtil.putString(mContext,String.valueOf(DataResourceCache.getInstance().getLoginInfo(mContext).getUserID()),tipStr);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (out != null){
                try {
                    out .close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * 存储登录信息
     */
    public static void saveLoginRes(final Context mContext, LoginResBean loginRes) {
        // The same "login_save_file" key is removed by clearSessionData and read by getLoginRes.
        String payKeySave = "login_save_file";
        PrefsUtil.putString(mContext, payKeySave, "");
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(outputStream);
            out.writeObject(loginRes);
            String signPayStr = new String(Base64.encode(outputStream.toByteArray(), Base64.DEFAULT));
            PrefsUtil.putString(mContext, payKeySave, signPayStr);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (out != null){
                try {
                    out .close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /** 存储用户是否已同意用户隐私政策标志*/
    public static void saveUserPrivacyPolicySts(Context mContext,boolean isAgreePolicy){
        // The key's spelling must match isUserPrivacyPolicySts exactly, and that getter returns
        // false when the key is absent.
        String fileName = "user_privavy_policy_sts";
        PrefsUtil.putBoolean(mContext,fileName,isAgreePolicy);
    }
    /**
     * 存储返费规则
     */
    public static void saveReturnFeeRules(final Context mContext, Map<String,Integer> defaultScoreRules) {
        // If the map or any of its values cannot be serialized, writeObject throws
        // NotSerializableException, an IOException. It is caught below, leaving the entry blank.
        String payKeySave = "return_fee_rules";
        PrefsUtil.putString(mContext, payKeySave, "");
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(outputStream);
            out.writeObject(defaultScoreRules);
            String signPayStr = new String(Base64.encode(outputStream.toByteArray(), Base64.DEFAULT));
            PrefsUtil.putString(mContext, payKeySave, signPayStr);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (out != null){
                try {
                    out .close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /** 保存单步时间*/
    public static void saveTimeStep(Context context,int stepTime){
        String fileName = "save_time_step";
        // getTimeStep returns 0 for a missing key, so a stored 0 and an absent value look the same
        // to callers.
        PrefsUtil.putInt(context,fileName,stepTime);
    }
    public static void saveLastUploadAppsInfoTime(Context context,long timeLong){
        String fileName = "LAST_UPLOAD_APPS_INFO_TIME";
        // The timestamp is kept per user: the key is "LAST_UPLOAD_APPS_INFO_TIME" followed by the
        // ID. getLastUploadAppsInfoTime builds the identical key and defaults to 0.
        PrefsUtil.putLong(context,fileName+ DataResourceCache.getInstance().getLoginInfo(context).getUserID(),timeLong);
    }
    /**
     * 移除用户登录信息及离线打卡信息
     */
    public static void clearSessionData(final Context mContext){
        String prefsPayKey = "login_save_file";
        // After this removal, getLoginRes finds an empty string and returns a new, empty
        // LoginResBean.
        PrefsUtil.remove(mContext,prefsPayKey);
        String prefsPayOfflineClock = "off_line_clock_file";
        // Offline clock records go with the session. A later getOfflineClockList returns an empty
        // RecentItemsList.
        PrefsUtil.remove(mContext,prefsPayOfflineClock);
        //释放全局内存信息
        DataResourceCache.getInstance().setLoginInfo(null);
    }
    /**
     * Returns the stored offline clock list, or a new empty list when nothing is stored or
     * deserialization fails. The result is never null unless a null was serialized.
     */
    public static RecentItemsList<ZxxOfflineClockBean> getOfflineClockList(final Context mContext) {
        RecentItemsList<ZxxOfflineClockBean> history = new RecentItemsList<>();

        String saveFileName = "off_line_clock_file";
        String payKeySave = PrefsUtil.getString(mContext, saveFileName, "");
        // Decoding happens before the emptiness check. For an empty string it yields an empty
        // array that is never used, because the block below is skipped.
        byte[] mobileBytes = Base64.decode(payKeySave.getBytes(), Base64.DEFAULT);
        if (!TextUtils.isEmpty(payKeySave)) {
            ObjectInputStream in = null;
            try {
                ByteArrayInputStream bis = new ByteArrayInputStream(mobileBytes);
                in = new ObjectInputStream(bis);
                // Unchecked cast: generics are erased, so the element type is not verified here. A
                // mismatch would surface only when elements are used.
                history = (RecentItemsList<ZxxOfflineClockBean>) in.readObject();
                in.close();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                if (in != null){
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        // On any caught exception, history still holds the empty list created at the start.
        return history;
    }
    public static void saveOfflineClockList(final Context mContext, RecentItemsList<ZxxOfflineClockBean> offlineClocks){
        String saveFileNameOffLine = "off_line_clock_file";
        // Blanking first means a failed serialization leaves an empty entry, which
        // getOfflineClockList reads as an empty list.
        PrefsUtil.putString(mContext, saveFileNameOffLine, "");
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(outputStream);
            out.writeObject(offlineClocks);
            String signPayStrOfflineClock = new String(Base64.encode(outputStream.toByteArray(), Base64.DEFAULT));
            PrefsUtil.putString(mContext, saveFileNameOffLine, signPayStrOfflineClock);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (out != null){
                try {
                    out .close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * 读取保存的广告字符串，没有读到时返回空
     */
    public static String getClockPageAdInfo(Context mContext) {
        String adShareKey = "clock_page_ad_info";
        // Plain string storage with no serialization. "" means nothing has been saved.
        return PrefsUtil.getString(mContext, adShareKey, "");
    }

    /**
     * 保存广告字符串
     */
    public static void saveClockPageAdInfo(Context mContext, String content) {
        String adShareKey = "clock_page_ad_info";
        // Overwrites any previous value under "clock_page_ad_info", the key getClockPageAdInfo
        // reads.
        PrefsUtil.putString(mContext, adShareKey, content);
    }
    public static ClockSubsidyDialogInfoBean getClockSubsidyDialogInfo(final Context mContext){
        // Default returned when the per-user entry is empty or cannot be deserialized.
        ClockSubsidyDialogInfoBean clockSubsidyDialogInfoBean = new ClockSubsidyDialogInfoBean(); ;

        String saveFileName = "clock_subsidy_dialog_info";
        // Uses the key "clock_subsidy_dialog_info" plus the user ID, matching
        // saveClockSubsidyDialogInfo.
        String payKeySave = PrefsUtil.getString(mContext, saveFileName+ DataResourceCache.getInstance().getLoginInfo(mContext).getUserID(), "");
        byte[] mobileBytes = Base64.decode(payKeySave.getBytes(), Base64.DEFAULT);
        if (!TextUtils.isEmpty(payKeySave)) {
            ObjectInputStream in = null;
            try {
                ByteArrayInputStream bis = new ByteArrayInputStream(mobileBytes);
                in = new ObjectInputStream(bis);
                // A stored object of another class would raise ClassCastException here, which none
                // of the catch clauses below handle.
                clockSubsidyDialogInfoBean = (ClockSubsidyDialogInfoBean)in.readObject();
                in.close();
            }catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                if (in != null){
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return clockSubsidyDialogInfoBean;
    }
    public static void saveClockSubsidyDialogInfo(final Context mContext, ClockSubsidyDialogInfoBean clockSubsidyDialogInfoBean){
        String SubsidyDialogInfo = "clock_subsidy_dialog_info";
        // Blanks the per-user entry first, so failed serialization leaves "" and the getter falls
        // back to a new bean.
        PrefsUtil.putString(mContext,SubsidyDialogInfo+ DataResourceCache.getInstance().getLoginInfo(mContext).getUserID(),"");
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(outputStream);
            out.writeObject(clockSubsidyDialogInfoBean);
            String creditInfo = new String(Base64.encode(outputStream.toByteArray(), Base64.DEFAULT));
            PrefsUtil.putString(mContext,SubsidyDialogInfo+ DataResourceCache.getInstance().getLoginInfo(mContext).getUserID(),creditInfo);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (out != null){
                try {
                    out .close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    @SuppressWarnings("unchecked")
    public static GetUserCreditRseBean getUserCreditInfo(final Context mContext){
        // Fallback value. A new GetUserCreditRseBean is returned when nothing is stored for this
        // user or the bytes cannot be read.
        GetUserCreditRseBean getUserCreditRseBean = new GetUserCreditRseBean();

        String userVscoreLogInfo = "user_credit_info";
        // The key must be built exactly as in saveUserCreditInfo, prefix plus user ID, or a saved
        // value will not be found.
        String payKeySave = PrefsUtil.getString(mContext, userVscoreLogInfo+ DataResourceCache.getInstance().getLoginInfo(mContext).getUserID(), "");
        byte[] mobileBytes = Base64.decode(payKeySave.getBytes(), Base64.DEFAULT);
        if (!TextUtils.isEmpty(payKeySave)) {
            ObjectInputStream in = null;
            try {
                ByteArrayInputStream bis = new ByteArrayInputStream(mobileBytes);
                in = new ObjectInputStream(bis);
                getUserCreditRseBean = (GetUserCreditRseBean)in.readObject();
                in.close();
            }catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                if (in != null){
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return getUserCreditRseBean;
    }
    /**
     * 读取信用积分校验版本，默认返回值0
     */
    public static int getCreditNewVersion(Context mContext){
        String fileName = "check_credit_new_version";
        int currentVersion = 0;
        // The local default 0 is passed in, so an absent key yields 0.
        currentVersion = PrefsUtil.getInt(mContext,fileName,currentVersion);
        return currentVersion;
    }
    /**
     * 获取设备号
     * */
    public static String getUserDeviceId(Context mContext){
        // Returns "" when no device ID has been stored.
        String deviceId = PrefsUtil.getString(mContext, "user_device_id", "");
        return deviceId;
    }
    public static TipDialogShowBean getTipDialogShow(final Context mContext){
        // Fallback returned when no entry exists under the bare user-ID key or deserialization
        // fails.
        TipDialogShowBean TipDialogShowBean = new TipDialogShowBean();

        // Looks up the key made of the user ID alone, as saveTipDialogShow writes it.
        String tipShowSaveStr = PrefsUtil.getString(mContext, String.valueOf(DataResourceCache.getInstance().getLoginInfo(mContext).getUserID()), "");
        byte[] mobileBytes = Base64.decode(tipShowSaveStr.getBytes(), Base64.DEFAULT);
        if (!TextUtils.isEmpty(tipShowSaveStr)) {
            ObjectInputStream in = null;
            try {
                ByteArrayInputStream bis = new ByteArrayInputStream(mobileBytes);
                in = new ObjectInputStream(bis);
                TipDialogShowBean = (TipDialogShowBean)in.readObject();
                in.close();
            }catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                if (in != null){
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return TipDialogShowBean;
    }
    /**
     * 读取登录信息
     */
    @SuppressWarnings("unchecked")
    public static LoginResBean getLoginRes(final Context mContext){
        // Callers get this empty bean, not null, when no login has been saved, for example right
        // after clearSessionData.
        LoginResBean loginRes = new LoginResBean();

        String saveFileName = "login_save_file";
        // Login data is stored under one fixed key, not per user, so only the most recent
        // saveLoginRes result is available.
        String payKeySave = PrefsUtil.getString(mContext, saveFileName, "");
        byte[] mobileBytes = Base64.decode(payKeySave.getBytes(), Base64.DEFAULT);
        if (!TextUtils.isEmpty(payKeySave)) {
            ObjectInputStream in = null;
            try {
                ByteArrayInputStream bis = new ByteArrayInputStream(mobileBytes);
                in = new ObjectInputStream(bis);
                loginRes = (LoginResBean)in.readObject();
                in.close();
            }catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                if (in != null){
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return loginRes;
    }
    /** 读取用户是否已同意用户隐私政策标志*/
    public static boolean isUserPrivacyPolicySts(Context mContext){
        String fileName = "user_privavy_policy_sts";
        boolean isAgreePolicy = false;
        // Returns false until saveUserPrivacyPolicySts has stored a value.
        isAgreePolicy = PrefsUtil.getBoolean(mContext,fileName,isAgreePolicy);
        return isAgreePolicy;
    }
    public static Map<String,Integer> getReturnFeeRules(final Context mContext){
        // An empty HashMap is returned when no rules are stored or they cannot be deserialized.
        Map<String,Integer> defaultScoreRules = new HashMap<>();

        String saveFileName = "return_fee_rules";
        String payKeySave = PrefsUtil.getString(mContext, saveFileName, "");
        byte[] mobileBytes = Base64.decode(payKeySave.getBytes(), Base64.DEFAULT);
        if (!TextUtils.isEmpty(payKeySave)) {
            ObjectInputStream in = null;
            try {
                ByteArrayInputStream bis = new ByteArrayInputStream(mobileBytes);
                in = new ObjectInputStream(bis);
                // Unchecked cast: whatever Map was serialized is returned as is, including its
                // concrete class, with key and value types unchecked.
                defaultScoreRules = (Map<String,Integer>)in.readObject();
                in.close();
            }catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                if (in != null){
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return defaultScoreRules;
    }
    public static  int getTimeStep(Context context){
        String fileName = "save_time_step";
        int stepTime = 0;
        // Missing key yields the default 0 supplied here.
        stepTime = PrefsUtil.getInt(context,fileName,stepTime);
        return stepTime;
    }
    public static long getLastUploadAppsInfoTime(Context context){
        String fileName = "LAST_UPLOAD_APPS_INFO_TIME";
        long timeLong = 0;
        // Reads the per-user key written by saveLastUploadAppsInfoTime. A user with no stored
        // upload time gets 0.
        timeLong = PrefsUtil.getLong(context,fileName+ DataResourceCache.getInstance().getLoginInfo(context).getUserID(),timeLong);
        return timeLong;
    }
}
