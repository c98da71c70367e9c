/*
 * Keeps app-wide data in one lazily created, process-wide instance. Some getters build a default
 * object on first use, so they never return null. The ad list, device id and login info fall back
 * to SerializedPrefsStore when nothing is held in memory. Only setAdList and setDeviceId also
 * write to storage; the other setters keep values in memory only, so those values are gone after
 * the process restarts.
 */
package com.wallet.app.mywallet.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import com.talrator.tu.base.app.App;
import com.google.gson.reflect.TypeToken;
import com.wallet.app.mywallet.entity.resmodle.AppInfoResBean;
import com.wallet.app.mywallet.entity.resmodle.AppVersionResBean;
import com.wallet.app.mywallet.entity.resmodle.BankListResBean;
import com.wallet.app.mywallet.entity.resmodle.CompanyListResBean;
import com.wallet.app.mywallet.entity.resmodle.GetAdDataForAppRsp;
import com.wallet.app.mywallet.entity.resmodle.GetCreditOnOffResBean;
import com.wallet.app.mywallet.entity.resmodle.GetCurrentJobInfoResBean;
import com.wallet.app.mywallet.entity.resmodle.LoginResBean;

import java.util.ArrayList;
import java.util.List;

import app.util.DeviceUtil;

/**
 * App数据的缓存类
 */
public class DataResourceCache {
    /**
     * volatile makes sure a thread that sees a non-null instance also sees its fully constructed
     * state.
     */
    private static volatile DataResourceCache instance;
    private LoginResBean loginInfo;
    private AppVersionResBean appVersion;
    private BankListResBean bankList;
    /**
     * Never reassigned, so it is never null; setAdList and getAdList only change its contents.
     */
    private List<GetAdDataForAppRsp> adList = new ArrayList<>();
    private CompanyListResBean companyList;
    private GetCreditOnOffResBean creditOnOff;
    private GetCurrentJobInfoResBean currentJobInfo;
    private AppInfoResBean appInfo;
    private String deviceId;
    private String userId;
    private String userPhone;
    private int index = 0;

    /**
     * 双重检索方法单例模式
     */
    public static DataResourceCache  getInstance(){
            // The outer check skips locking once the instance exists. The inner check stops two
            // threads that both passed the outer check from creating two instances.
            if (instance == null) {
                synchronized (DataResourceCache.class) {
                    if (instance == null) {
                        instance = new DataResourceCache();
                    }
                }
            }
            return instance;
    }

    public int getIndex() {
        return index;
    }
    public AppInfoResBean getAppInfo() {
        return appInfo;
    }
    public AppVersionResBean getAppVersion() {
        // Builds an empty bean on the first call and keeps it, so callers always get the same
        // non-null object.
        if(appVersion == null) {
            appVersion = new AppVersionResBean();
        }
        return appVersion;
    }
    public BankListResBean getBankList() {
        if(bankList == null) {
            bankList = new BankListResBean();
        }
        return bankList;
    }
    public List<GetAdDataForAppRsp> getAdList() {
        // Stored JSON is read only while the in-memory list is empty, so a list that is stored as
        // empty is read and parsed again on every call. The live internal list is returned, so
        // callers that change it change the cache.
        if(adList.size() == 0) {
            String adListJson = SerializedPrefsStore.getClockPageAdInfo(App.getInstance());
            if(!TextUtils.isEmpty(adListJson)){
                adList.addAll(new Gson().fromJson(adListJson,
                        new TypeToken<List<GetAdDataForAppRsp>>() {}.getType()));
            }
        }
        return adList;
    }
    public CompanyListResBean getCompanyList() {
        if(companyList == null) {
            companyList = new CompanyListResBean();
        }
        return companyList;
    }
    public String getDeviceId() {
        // Lookup order is memory first, then storage, then the Android ID. Only the Android ID
        // fallback is saved back through setDeviceId, so on the next launch the value comes from
        // storage.
        if(deviceId == null || deviceId.isEmpty()){
            this.deviceId = SerializedPrefsStore.getUserDeviceId(App.getInstance());
        }
        if(deviceId == null || deviceId.isEmpty()){
            deviceId = DeviceUtil.getAndroidId(App.getInstance());
            setDeviceId(deviceId);
        }
        return deviceId;
    }
    public GetCreditOnOffResBean getCreditOnOff() {
        if(creditOnOff == null) {
            // When nothing has been set, a default built with arguments 1 and 0 is created and
            // kept.
            creditOnOff = new GetCreditOnOffResBean(1,0);
        }
        return creditOnOff;
    }
    public GetCurrentJobInfoResBean getCurrentJobInfo() {
        return currentJobInfo;
    }
    public String getUserId() {
        return userId;
    }

    public LoginResBean getLoginInfo(Context context) {
        // The cached login counts as missing if it is null or has an empty token, an empty user
        // name or a user ID of 0. For example, a cached record with token "x" and user ID 0
        // triggers a reload.
        if ((loginInfo == null || TextUtils.isEmpty(loginInfo.getToken()) || TextUtils.isEmpty(loginInfo.getUserName()) || loginInfo.getUserID() == 0)) {
            LoginResBean loginRes = SerializedPrefsStore.getLoginRes(context);
            // The stored record is accepted with a non-zero user ID and a non-empty token, and its
            // user name is not checked. If it fails, the cached value, which may be null or
            // incomplete, is returned unchanged.
            boolean isVerify = loginRes != null && loginRes.getUserID() != 0 && !TextUtils.isEmpty(loginRes.getToken());
            if (isVerify) {
                setLoginInfo(SerializedPrefsStore.getLoginRes(context));
            }
        }
        return loginInfo;
    }
    public String getUserPhone() {
        return userPhone;
    }
    public void setIndex(int index) {
        this.index = index;
    }
    public void setAppVersion(AppVersionResBean appVersion) {
        this.appVersion = appVersion;
    }

    public void setBankList(BankListResBean bankList) {
        this.bankList = bankList;
    }

    public void setAdList(List<GetAdDataForAppRsp> adList ) {
        // Null clears the list. Either way the resulting list is saved as JSON; after a null, "[]"
        // is stored, and getAdList later parses it back to an empty list.
        if(adList!=null){
            this.adList.clear();
            this.adList.addAll(adList);
        }else{
            this.adList.clear();
        }
        SerializedPrefsStore.saveClockPageAdInfo(App.getInstance(), new Gson().toJson(this.adList));

    }

    public void setCompanyList(CompanyListResBean companyList) {
        this.companyList = companyList;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        // Writes through to storage so getDeviceId finds the value after a restart.
        SerializedPrefsStore.saveUserDeviceId(App.getInstance(), deviceId);
    }

    public void setCreditOnOff(GetCreditOnOffResBean creditOnOff) {
        this.creditOnOff = creditOnOff;
    }

    public void setCurrentJobInfo(GetCurrentJobInfoResBean currentJobInfo) {
        this.currentJobInfo = currentJobInfo;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public void setLoginInfo(LoginResBean loginInfo) {
        this.loginInfo = loginInfo;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
