/*
 * Persists app state through PrefsUtil's static put/get helpers in two ways. Numbers, flags and
 * strings are written directly. Beans, the offline clock list and the fee-rules map go through
 * Java object serialization and are then stored as a Base64 string. Each object reader reverses
 * that chain and falls back to a freshly built default (an empty bean, list or map) when nothing
 * is stored or decoding fails, so callers never get null from these readers. The user-scoped
 * methods read the user ID from DataResourceCache on every call, so their key follows whichever
 * login that cache reports at the moment.
 */
package com.wallet.app.mywallet.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import app.util.PrefsUtil;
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

/**
 * Key-value store built on PrefsUtil. Some keys are global, others get the logged-in user's ID
 * appended. Every key string here names data already on devices, so changing a literal orphans
 * what was saved under the old one.
 */
public class ZxxPreUtil extends PrefsUtil {

    /**
     * Global int flag, not per user; getCreditNewVersion reads it back with 0 as the default.
     */
    private static final String CHECK_CREDIT_NEW_VERSION = "check_credit_new_version";

    /**
     * Holds the serialized LoginResBean; exitApp removes it.
     */
    private static final String LOGIN_SAVE_FILE = "login_save_file";

    /**
     * Prefix only; the credit methods append the current user ID, so each user keeps a separate
     * entry.
     */
    private static final String USER_CREDIT_INFO = "user_credit_info";

    /**
     * Global key for the serialized offline clock list; exitApp removes it along with the login
     * entry.
     */
    private static final String OFF_LINE_CLOCK_FILE = "off_line_clock_file";

    /**
     * Prefix that the subsidy-dialog save and get methods complete with the user ID.
     */
    private static final String CLOCK_SUBSIDY_DIALOG_INFO = "clock_subsidy_dialog_info";
    //存储打卡补助弹框信息

    private static final String RETURN_FEE_RULES = "return_fee_rules";
    /**
     * Global int key written by saveTimeStep; getTimeStep returns 0 when it is absent.
     */
    private static final String SAVE_TIME_STEP = "save_time_step";
    /**
     * Declared here, but no method in this class reads or writes it.
     */
    private static final String SKIP_UPLOAD_CARDS = "skip_upload_cards";
    /**
     * Prefix completed with the user ID, giving one long timestamp per user.
     */
    private static final String LAST_UPLOAD_APPS_INFO_TIME = "LAST_UPLOAD_APPS_INFO_TIME";
    private static final String USER_CERTIFICATE_WHITE_LIST = "user_certificate_white_list";
    /**
     * Both the literal and the constant name keep their existing spelling; correcting either
     * string would lose the consent already stored on devices.
     */
    private static final String USER_PRIVACY_POLICY_STS="user_privavy_policy_sts";
    /**
     * Global key, so the stored ID survives exitApp and is shared across logins.
     */
    private static final String USER_DEVICE_ID="user_device_id";
    private static final String ClOCK_BANNER_JSON="clock_banner_json";
    private static final String ClOCK_PAGE_AD_INFO="clock_page_ad_info";

    /**
     * Stores the value as a plain int; no serialization is involved.
     */
    public static void saveTimeStep(Context context, int timeStep){
        putInt(context,SAVE_TIME_STEP,timeStep);
    }

    public static int getTimeStep(Context context){
        return  getInt(context,SAVE_TIME_STEP,0);
    }

    /**
     * Blanks the entry before serializing, so if writeObject fails the key holds an empty value
     * and getClockData returns an empty list instead of the previous data.
     */
    public static void saveClockData(Context context, RecentItemsList<ZxxOfflineClockBean> data){
        putString(context, OFF_LINE_CLOCK_FILE, "");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            // Java serialization needs RecentItemsList and every ZxxOfflineClockBean it holds to
            // be Serializable; otherwise a NotSerializableException, which is an IOException, ends
            // up in the catch below.
            oos.writeObject(data);
            byte[] bytes = baos.toByteArray();
            // Base64 turns the binary stream into ASCII text that a string preference can hold;
            // Base64.decode with the same DEFAULT flag in getClockData reverses it.
            String base = new String(Base64.encode(bytes, Base64.DEFAULT));
            putString(context, OFF_LINE_CLOCK_FILE, base);
            // Closed once on success and again in finally; the finally close also covers the path
            // where writeObject threw.
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (oos!=null){
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Starts from an empty list so that a missing entry and a failed decode both return a usable
     * list.
     */
    public static RecentItemsList<ZxxOfflineClockBean> getClockData(Context context) {
        RecentItemsList<ZxxOfflineClockBean> resultBean = new RecentItemsList<>();
        String userStr = getString(context, OFF_LINE_CLOCK_FILE, "");
        byte[] bytes = Base64.decode(userStr.getBytes(), Base64.DEFAULT);
        // Nothing saved, or a save that failed after blanking, ends here with the empty list.
        if (TextUtils.isEmpty(userStr)) {
            return resultBean;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(bais);
            // The cast is unchecked: generics are erased at runtime, so only the outer type is
            // checked here and the element type is trusted.
            resultBean = (RecentItemsList<ZxxOfflineClockBean>) ois.readObject();
            ois.close();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (ois!=null){
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return resultBean;
    }

    /**
     * Same blank-then-serialize sequence as saveClockData; getLoginSaveResBean is the matching
     * reader.
     */
    public static void saveLoginData(Context context, LoginResBean resultBean){
        putString(context, LOGIN_SAVE_FILE, "");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oo = null;
        try {
            oo = new ObjectOutputStream(baos);
            oo.writeObject(resultBean);
            byte[] bytes = baos.toByteArray();
            String base = new String(Base64.encode(bytes, Base64.DEFAULT));
            putString(context, LOGIN_SAVE_FILE, base);
            oo.close();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (oo!=null){
                try {
                    oo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * saveClockSubsidyDialogInfo
     * 每次dialog弹框后存储该信息到本地
     *
     * @param context
     * @param clockSubsidyDataBean dialog弹框信息
     */
    public static void saveClockSubsidyDialogInfo(Context context, ClockSubsidyDialogInfoBean clockSubsidyDataBean) {
        // The user-scoped key is built twice, here and for the real write, so both calls must
        // report the same user ID or the blanked entry and the written entry differ.
        putString(context, CLOCK_SUBSIDY_DIALOG_INFO + DataResourceCache.getInstance().getLoginInfo(context).getUserID(), "");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oo = null;
        try {
            oo = new ObjectOutputStream(baos);
            oo.writeObject(clockSubsidyDataBean);
            byte[] bytes = baos.toByteArray();
            String base = new String(Base64.encode(bytes, Base64.DEFAULT));
            putString(context, CLOCK_SUBSIDY_DIALOG_INFO + DataResourceCache.getInstance().getLoginInfo(context).getUserID(), base);
            oo.close();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (oo!=null){
                try {
                    oo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * ClockSubsidyDialogInfoBean
     * 获取上一次dialog弹框的信息
     *
     * @param context
     */
    public static ClockSubsidyDialogInfoBean getClockSubsidyDialogInfo(Context context) {
        ClockSubsidyDialogInfoBean resultBean = new ClockSubsidyDialogInfoBean();
        // Must build the same key as saveClockSubsidyDialogInfo, so it reads only the entry of the
        // user now in the cache.
        String userStr = getString(context, CLOCK_SUBSIDY_DIALOG_INFO + DataResourceCache.getInstance().getLoginInfo(context).getUserID(), "");
        byte[] bytes = Base64.decode(userStr.getBytes(), Base64.DEFAULT);
        if (TextUtils.isEmpty(userStr)) {
            return resultBean;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        ObjectInputStream ois =null;
        try {
            ois = new ObjectInputStream(bais);
            // On a decode failure the empty ClockSubsidyDialogInfoBean created above is returned.
            resultBean = (ClockSubsidyDialogInfoBean) ois.readObject();
            ois.close();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (ois!=null){
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return resultBean;
    }

    /**
     * The key here is only the user ID as a string, with no prefix, so the dialog data is the sole
     * entry stored under that bare ID.
     */
    public static void saveDialogData(Context context,TipDialogShowBean tipDialog){
        putString(context, String.valueOf(DataResourceCache.getInstance().getLoginInfo(context).getUserID()), "");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oo = null;
        try {
            oo = new ObjectOutputStream(baos);
            oo.writeObject(tipDialog);
            byte[] bytes = baos.toByteArray();
            String base = new String(Base64.encode(bytes, Base64.DEFAULT));
            putString(context, String.valueOf(DataResourceCache.getInstance().getLoginInfo(context).getUserID()), base);
            oo.close();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (oo!=null){
                try {
                    oo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static TipDialogShowBean getDialogSaveResBean(Context context) {
        TipDialogShowBean resultBean = new TipDialogShowBean();
        // Reads the same bare-user-ID key as saveDialogData; a user with nothing saved gets a new
        // TipDialogShowBean.
        String userStr = getString(context,  String.valueOf(DataResourceCache.getInstance().getLoginInfo(context).getUserID()), "");
        byte[] bytes = Base64.decode(userStr.getBytes(), Base64.DEFAULT);
        if (TextUtils.isEmpty(userStr)) {
            return resultBean;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        ObjectInputStream ois =null;
        try {
            ois = new ObjectInputStream(bais);
            resultBean = (TipDialogShowBean) ois.readObject();
            ois.close();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (ois!=null){
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return resultBean;
    }

    /**
     * With nothing stored this returns a new, default LoginResBean instead of null, so callers can
     * tell a missing login only from that bean's fields.
     */
    public static LoginResBean getLoginSaveResBean(Context context) {
        LoginResBean resultBean = new LoginResBean();
        String userStr = getString(context, LOGIN_SAVE_FILE, "");
        byte[] bytes = Base64.decode(userStr.getBytes(), Base64.DEFAULT);
        if (TextUtils.isEmpty(userStr)) {
            return resultBean;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        ObjectInputStream ois =null;
        try {
            ois = new ObjectInputStream(bais);
            // After exitApp removes LOGIN_SAVE_FILE, the empty check above returns before this
            // line is reached.
            resultBean = (LoginResBean) ois.readObject();
            ois.close();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (ois!=null){
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return resultBean;
    }

    /**
     * The map passes through the same serialize-then-Base64 chain; a HashMap of String to Integer
     * is Serializable, while other Map types must be Serializable too.
     */
    public static void saveReadFfRulesMap(Context context, Map<String, Integer> map) {
        putString(context, RETURN_FEE_RULES, "");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oo = null;
        try {
            oo = new ObjectOutputStream(baos);
            oo.writeObject(map);
            byte[] bytes = baos.toByteArray();
            String base = new String(Base64.encode(bytes, Base64.DEFAULT));
            putString(context, RETURN_FEE_RULES, base);
            oo.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(oo!=null){
                try {
                    oo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Defaults to an empty HashMap, so lookups on a fresh install find no entries instead of
     * failing.
     */
    public static Map<String, Integer> getReadFfRulesMap(Context context) {
        Map<String, Integer> resultBean = new HashMap<>();
        String userStr = getString(context, RETURN_FEE_RULES, "");
        byte[] bytes = Base64.decode(userStr.getBytes(), Base64.DEFAULT);
        if (TextUtils.isEmpty(userStr)) {
            return resultBean;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        ObjectInputStream ois =null;
        try {
            ois = new ObjectInputStream(bais);
            // The cast checks only that the object is a Map; the String and Integer types of its
            // contents are not verified.
            resultBean = (Map<String, Integer>) ois.readObject();
            ois.close();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (ois!=null){
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return resultBean;
    }

    /**
     * Removes only the two global entries; the user-suffixed entries (credit, subsidy dialog, tip
     * dialog, upload time, whitelist) stay and are found again if the same user logs back in.
     */
    public static void exitApp(Context context) {
        remove(context, LOGIN_SAVE_FILE);
        remove(context, OFF_LINE_CLOCK_FILE);
        // Clears the cached login after the stored copy is gone, so a later reload of the cache
        // has nothing left to restore from storage.
        DataResourceCache.getInstance().setLoginInfo(null);

    }

    /**
     * saveCreditData
     * 保存用户信用信息到手机本地存储中
     *
     * @param context
     * @param creditData
     */
    public static void saveCreditData(Context context, GetUserCreditRseBean creditData) {
        // Blanks and then writes the user's entry; as with the other user-scoped savers, the key
        // is rebuilt from DataResourceCache for each call.
        putString(context, USER_CREDIT_INFO + DataResourceCache.getInstance().getLoginInfo(context).getUserID(), "");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oo = null;
        try {
            oo = new ObjectOutputStream(baos);
            oo.writeObject(creditData);
            byte[] bytes = baos.toByteArray();
            String base = new String(Base64.encode(bytes, Base64.DEFAULT));
            putString(context, USER_CREDIT_INFO + DataResourceCache.getInstance().getLoginInfo(context).getUserID(), base);
            oo.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(oo!=null){
                try {
                    oo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * getCreditData
     * 获取用户信用信息
     *
     * @param context
     */
    public static GetUserCreditRseBean getCreditData(Context context) {
        GetUserCreditRseBean result = new GetUserCreditRseBean();
        // Looks up the entry for the user currently reported by the cache; another user's saved
        // credit data is never returned.
        String userStr = getString(context, USER_CREDIT_INFO + DataResourceCache.getInstance().getLoginInfo(context).getUserID(), "");
        byte[] bytes = Base64.decode(userStr.getBytes(), Base64.DEFAULT);
        if (TextUtils.isEmpty(userStr)) {
            return result;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(bais);
            // If decoding fails, the new GetUserCreditRseBean created at the top is returned.
            result = (GetUserCreditRseBean) ois.readObject();
            ois.close();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(ois!=null){
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * 保存检测是否有新版本标志位
     *
     * @param context
     * @param value
     */
    public static void saveCreditNewVersion(Context context, int value){
        // Global flag shared by all users on the device, unlike the credit data itself.
        putInt(context, CHECK_CREDIT_NEW_VERSION,value);
    }


    /**
     * 获取检测是否有新版本标志位
     *
     * @param context
     */
    public static int getCreditNewVersion(Context context){
        // Returns 0 until saveCreditNewVersion has been called.
        return getInt(context, CHECK_CREDIT_NEW_VERSION,0);
    }

    /**
     * 保存上次上传应用信息的日期
     * @param context
     * @param currentDate
     */
    public static void saveUploadAppsTime(Context context,long currentDate){
        // Stores a long under a per-user key; a different login gets its own timestamp.
        putLong(context,LAST_UPLOAD_APPS_INFO_TIME+DataResourceCache.getInstance().getLoginInfo(context).getUserID(),currentDate);
    }

    /**
     * 获取上次上传应用信息的日期
     * @param context
     * @return
     */
    public static long getUploadAppsTime(Context context){
        // Returns 0L for a user with no stored time, which is earlier than any real timestamp in
        // an elapsed-time check.
        return getLong(context,LAST_UPLOAD_APPS_INFO_TIME+DataResourceCache.getInstance().getLoginInfo(context).getUserID(),0L);
    }

    /**
     * 保存证书白名单状态
     * @param context
     * @param status
     */
    public static void saveCertificationWhiteList(Context context,int status){
        // Per-user int, so switching accounts switches the whitelist status that is read back.
        putInt(context,USER_CERTIFICATE_WHITE_LIST+DataResourceCache.getInstance().getLoginInfo(context).getUserID(),status);
    }

    /**
     * 获取证书白名单状态
     * @param context
     * @return
     */
    public static int getCertificationWhiteList(Context context){
        // Defaults to 0 for a user with no saved status.
        return getInt(context,USER_CERTIFICATE_WHITE_LIST+DataResourceCache.getInstance().getLoginInfo(context).getUserID(),0);
    }

    /**
     * 存储是否同意隐私协议
     * @param context
     * @param status
     */
    public static void savePrivacyPolicySts(Context context,boolean status){
        // Global boolean; exitApp does not remove it, so consent persists across logout.
        putBoolean(context,USER_PRIVACY_POLICY_STS,status);
    }

    /**
     * 得到是否同意隐私协议
     * @param context
     * @return
     */
    public static boolean getPrivacyPolicySts(Context context){
        // A missing entry reads as false, meaning not agreed.
        return getBoolean(context,USER_PRIVACY_POLICY_STS,false);
    }

    /**
     * 保存获取的用户唯一标识
     * @param context
     * @param deviceId
     */
    public static void saveDeviceId(Context context,String deviceId){
        // Stored as given, with no serialization; a null argument is passed straight to PrefsUtil.
        putString(context,USER_DEVICE_ID,deviceId);
    }

    /**
     * 获取用户唯一标识
     * @param context
     * @return
     */
    public static String getDeviceId(Context context){
        // Returns an empty string when no ID has been saved yet, and callers must handle that
        // case.
        return  getString(context,USER_DEVICE_ID,"");
    }

    /**
     * 保存本地打卡页面banner数据
     * @param context
     * @param bannerData
     */
    public static void saveClockBannerJson(Context context,String bannerData){
        // The banner data is kept as a raw string and is not parsed here; callers decode it.
        putString(context,ClOCK_BANNER_JSON,bannerData);
    }

    /**
     * 得到的本地打卡页面banner数据
     * @param context
     */
    public static String getClockBannerJson(Context context){
        // Empty string when no banner data has been saved.
        return getString(context,ClOCK_BANNER_JSON,"");
    }


    /**
     * 保存打卡页面广告数据
     * @param context
     * @param bannerData
     */
    public static void saveClockPageAdInfo(Context context,String bannerData){
        // Stored under its own global key, separate from the banner entry even though the
        // parameter has the same name.
        putString(context,ClOCK_PAGE_AD_INFO,bannerData);
    }

    /**
     * 得到的打卡页面广告数据
     * @param context
     */
    public static String getClockPageAdInfo(Context context){
        // Empty string when no ad data has been saved.
        return getString(context,ClOCK_PAGE_AD_INFO,"");
    }

}
