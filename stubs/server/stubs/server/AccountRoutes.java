// Stand-in backend for the wallet app (part of StubServer, which tests and the start run in-process):
// the sign-in and account paths.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static stubs.server.StubServer.object;
import static stubs.server.StubServer.str;

/**
 * The stand-in server's paths for sign-in, ID check, versions and app info, settings, account close,
 * messages. Records of this area (SMS codes, the device each account last
 * signed in from, logins held until their ID check, published versions, picture messages seen) are kept
 * per server in one AccountRoutes object; the user, ID card and messages live on Store.User.
 */
public final class AccountRoutes {
    /** a code may be asked again this many seconds after the last one */
    static final long RESEND_SECONDS = 60;
    /** an SMS code is valid this long */
    static final long CODE_SECONDS = 5 * 60;
    /** a passed account-SMS check allows unbinding / closing for this long */
    static final long VERIFIED_SECONDS = 10 * 60;

    /** An SMS code sent to a number. */
    private static final class Sms {
        final String code;
        final long sent;

        Sms(String code, long sent) {
            this.code = code;
            this.sent = sent;
        }
    }

    /** A login of a known number from another device, held until its ID check passes. */
    private static final class Held {
        final Store.Token token;
        final String device;

        Held(Store.Token token, String device) {
            this.token = token;
            this.device = device;
        }
    }

    private final StubServer s;
    private final SecureRandom random = new SecureRandom();
    /** login codes by mobile */
    private final Map<String, Sms> loginCodes = new ConcurrentHashMap<>();
    /** account-close / unbind codes by user id */
    private final Map<Integer, Sms> accountCodes = new ConcurrentHashMap<>();
    /** every SMS text the server sent, by mobile (last one) — what the phone receives */
    private final Map<String, String> inbox = new ConcurrentHashMap<>();
    private final Map<Integer, Long> verifiedUntil = new ConcurrentHashMap<>();
    private final Map<Integer, String> devices = new ConcurrentHashMap<>();
    private final Map<String, Held> held = new ConcurrentHashMap<>();
    private final Set<String> usedCaptchas = ConcurrentHashMap.newKeySet();
    private final Map<String, JsonObject> versions = new ConcurrentHashMap<>();
    private final Map<Integer, Set<Integer>> picMessagesSeen = new ConcurrentHashMap<>();
    private final Map<Integer, JsonObject> collectedApps = new ConcurrentHashMap<>();
    private final JsonObject data;

    private AccountRoutes(StubServer s) {
        this.s = s;
        this.data = s.data("account");
        JsonObject v = object(data, "versions");
        for (Map.Entry<String, JsonElement> e : v.entrySet()) {
            versions.put(e.getKey(), e.getValue().getAsJsonObject());
        }
    }

    /** This server's account records (tests: the SMS a phone received, publishing a version). */
    public static AccountRoutes of(StubServer s) {
        return s.account;
    }

    /** The last SMS code the server sent to this number, or null. */
    public String lastSms(String mobile) {
        return inbox.get(mobile);
    }

    /** Publishes a version of an app (AppKey, PhoneTyp) as the one VersionInfo answers. */
    public void publishVersion(String appKey, int phoneTyp, String clientVer, String minUpdateVer, String updateLog) {
        JsonObject v = new JsonObject();
        v.addProperty("ClientVer", clientVer);
        v.addProperty("MinUpdateVer", minUpdateVer);
        v.addProperty("UpdateLog", updateLog);
        v.addProperty("DownloadUrl", "files/app-release-" + clientVer + ".apk");
        versions.put(appKey + "/" + phoneTyp, v);
    }

    static void register(StubServer s) {
        AccountRoutes a = new AccountRoutes(s);
        s.account = a;
        StubServer.Access ticket = StubServer.Access.TICKET;
        StubServer.Access token = StubServer.Access.TOKEN;
        s.route("WDGP_UserCenter_Login/UserCenter_AskVCode", ticket, a::askCode);
        s.route("WDGP_UserCenter_Login/UserCenter_Login", ticket, a::login);
        s.route("WDGP_UserCenter_Login/UserCenter_IDCardCheck", ticket, a::idCardCheck);
        s.route("ZXX_SystemCfg/VersionInfo", ticket, a::versionInfo);
        s.route("ZXX_SystemCfg/AppInfo", ticket, call -> {
            JsonObject info = new JsonObject();
            info.addProperty("HotLine", str(a.data, "hotLine"));
            return info;
        });
        s.route("ZXX_Login/GetMyAuthIDCard", token, call -> {
            JsonObject rsp = new JsonObject();
            rsp.addProperty("IDCardNum", StubServer.maskIdCard(call.user.idCardNum));
            return rsp;
        });
        s.route("ZXX_Login/Logout_SendSMS", token, a::accountSms);
        s.route("ZXX_Login/LogoutVerifySMS", token, a::verifyAccountSms);
        s.route("ZXX_Login/CancelAuthIDCard", token, a::cancelIdCard);
        s.route("ZXX_Login/Logout", token, a::closeAccount);
        s.route("ZXX_WeekBill/ZXX_WeekBill_GainMsg", token, a::messages);
        s.route("ZXX_UserMsgCenter/ZXX_UserMsgCenter_GetUserMsgInfo", token, a::picMessage);
        s.route("ZXX_UserMsgCenter/ADD_User_Text_Msg", token, a::seePicMessage);
        s.route("ZXX_UserInfoCollect/CollectUserApps", token, call -> {
            a.collectedApps.put(call.user.id, call.data);
            return null;
        });
    }

    // ---------------------------------------------------------------- sign-in

    private synchronized Object askCode(StubServer.Call call) throws StubServer.ApiError {
        String mobile = checkMobile(call.str("Mobile"));
        checkCaptcha(call.str("SceneId"), call.str("CaptchaVerifyParam"));
        Sms sms = send(mobile, loginCodes.get(mobile));
        loginCodes.put(mobile, sms);
        JsonObject rsp = new JsonObject();
        rsp.addProperty("Mobile", mobile);
        rsp.addProperty("MobileVCode", sms.code);
        return rsp;
    }

    private Object login(StubServer.Call call) throws StubServer.ApiError {
        if (call.integer("LoginType", 0) != 0) {
            // one-key login needs the carrier's check, which this server cannot make
            throw new StubServer.ApiError(10010, "本机号码一键登录暂不可用，请使用短信验证码登录");
        }
        String mobile = checkMobile(call.str("Mobile"));
        Sms sms = loginCodes.get(mobile);
        String code = call.str("MobileVCode");
        // the code is used up by the first login that gives it
        if (sms == null || s.now() > sms.sent + CODE_SECONDS || !sms.code.equals(code) || !loginCodes.remove(mobile, sms)) {
            throw new StubServer.ApiError(10002, "验证码错误");
        }
        String device = call.str("DeviceID") == null ? "" : call.str("DeviceID");
        Store.User user = s.store.find(mobile);
        JsonElement again = call.data.get("IsNeedRegAgain");
        if (user != null && again != null && again.getAsBoolean()) {
            // "not me": the number goes to a new account
            s.store.close(user);
            user = null;
        }
        boolean registered = user == null;
        if (registered) {
            user = s.store.user(mobile);
            s.store.message(user, str(data, "welcomeTitle"), str(data, "welcomeText"));
        }
        Store.Token t = s.store.issueToken(user);
        boolean check = !registered && !user.idCardNum.isEmpty() && !device.equals(devices.get(user.id));
        if (check) {
            s.store.revokeToken(t.token);
            held.put(mobile, new Held(t, device));
        } else {
            devices.put(user.id, device);
        }
        Map<String, Object> rsp = new LinkedHashMap<>();
        rsp.put("UUID", user.id);
        rsp.put("UserID", user.id);
        rsp.put("EmployeeID", 0);
        rsp.put("UserName", user.name);
        rsp.put("Mobile", user.mobile);
        rsp.put("Token", t.token);
        rsp.put("TokenExpireTimeStamp", t.expire);
        rsp.put("ServerTimeStamp", s.now());
        rsp.put("RegisterStatus", registered);
        rsp.put("CertStatus", user.idCardNum.isEmpty() ? 0 : 1);
        rsp.put("IsCheckIDCard", check);
        return rsp;
    }

    /** "It's me": the last four digits of the ID card on file release the held login. */
    private Object idCardCheck(StubServer.Call call) throws StubServer.ApiError {
        String mobile = call.str("Mobile");
        Held h = mobile == null ? null : held.get(mobile);
        String device = call.str("DeviceID") == null ? "" : call.str("DeviceID");
        if (h == null || !h.device.equals(device)) {
            throw new StubServer.ApiError(10003, "登录已失效，请重新登录");
        }
        String card = h.token.user.idCardNum;
        String digits = call.str("IDCardNum");
        boolean ok = card.length() >= 4 && digits != null && card.substring(card.length() - 4).equalsIgnoreCase(digits);
        if (ok) {
            held.remove(mobile);
            s.store.reinstateToken(h.token);
            devices.put(h.token.user.id, device);
        }
        JsonObject rsp = new JsonObject();
        rsp.addProperty("CheckResult", ok);
        return rsp;
    }

    private Object versionInfo(StubServer.Call call) throws StubServer.ApiError {
        JsonObject v = versions.get(call.str("AppKey") + "/" + call.integer("PhoneTyp", 0));
        if (v == null) {
            throw new StubServer.ApiError(10005, "未知的应用");
        }
        JsonObject rsp = v.deepCopy();
        rsp.addProperty("DownloadUrl", s.url() + str(v, "DownloadUrl"));
        return rsp;
    }

    // ---------------------------------------------------------------- account: unbind and close

    private synchronized Object accountSms(StubServer.Call call) throws StubServer.ApiError {
        if (!call.user.mobile.equals(call.str("Mobile"))) {
            throw new StubServer.ApiError(10006, "手机号与登录账号不一致");
        }
        Sms sms = send(call.user.mobile, accountCodes.get(call.user.id));
        accountCodes.put(call.user.id, sms);
        return null;
    }

    private Object verifyAccountSms(StubServer.Call call) {
        Sms sms = accountCodes.get(call.user.id);
        boolean ok = sms != null && s.now() <= sms.sent + CODE_SECONDS && sms.code.equals(call.str("VCode"))
                && accountCodes.remove(call.user.id, sms);
        if (ok) {
            verifiedUntil.put(call.user.id, s.now() + VERIFIED_SECONDS);
        }
        JsonObject rsp = new JsonObject();
        rsp.addProperty("SubCode", ok ? 1 : 0);
        return rsp;
    }

    private void checkVerified(Store.User user) throws StubServer.ApiError {
        Long until = verifiedUntil.get(user.id);
        if (until == null || s.now() > until) {
            throw new StubServer.ApiError(10007, "请先完成短信验证");
        }
    }

    /** Pay goes to an approved card: it must be removed before the ID card is unbound or the account closed. */
    private static void checkNoApprovedCard(Store.User user) throws StubServer.ApiError {
        for (Store.BankCard card : user.bankCards) {
            if (card.auditSts == 2) {
                throw new StubServer.ApiError(10012, "请先删除审核通过的银行卡");
            }
        }
    }

    private Object cancelIdCard(StubServer.Call call) throws StubServer.ApiError {
        checkVerified(call.user);
        if (call.user.idCardNum.isEmpty()) {
            throw new StubServer.ApiError(10008, "您还没有绑定身份证哦");
        }
        checkNoApprovedCard(call.user);
        call.user.idCardNum = "";
        call.user.idCardUrl = "";
        call.user.idCardSts = 3;
        s.store.message(call.user, "身份证解绑", "您的身份证已解绑，如需继续使用请重新上传身份证。");
        return null;
    }

    private Object closeAccount(StubServer.Call call) throws StubServer.ApiError {
        checkVerified(call.user);
        if (!call.user.idCardNum.isEmpty()) {
            throw new StubServer.ApiError(10009, "请先解绑身份证");
        }
        checkNoApprovedCard(call.user);
        s.store.close(call.user);
        verifiedUntil.remove(call.user.id);
        devices.remove(call.user.id);
        return null;
    }

    // ---------------------------------------------------------------- messages

    /** MsgDirection 1: older than UserMsgId (0 = from the newest), newest first; else newer, oldest first. */
    private Object messages(StubServer.Call call) {
        int from = call.integer("UserMsgId", 0);
        int count = Math.max(0, call.integer("MsgOffset", 0));
        boolean older = call.integer("MsgDirection", 1) == 1;
        List<Store.Message> all = new ArrayList<>(call.user.messages);
        if (older) {
            Collections.reverse(all);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonArray list = new JsonArray();
        for (Store.Message m : all) {
            if (list.size() >= count) {
                break;
            }
            if (from == 0 || (older ? m.id < from : m.id > from)) {
                JsonObject row = new JsonObject();
                row.addProperty("UserMsgId", String.valueOf(m.id));
                row.addProperty("MsgTtl", m.title);
                row.addProperty("MsgContent", m.content);
                row.addProperty("CreatedTm", format.format(new Date(m.created * 1000)));
                list.add(row);
            }
        }
        JsonObject rsp = new JsonObject();
        rsp.addProperty("RecordSize", list.size());
        rsp.add("RecordList", list);
        return rsp;
    }

    /** The picture message (data.json "picMessages") showing now that this user has not yet seen. */
    private Object picMessage(StubServer.Call call) throws StubServer.ApiError {
        JsonObject pic = activePicMessage(call.user, 0);
        if (pic == null) {
            throw new StubServer.ApiError(10004, "暂无消息");
        }
        return pic;
    }

    /** The user saw a picture message: it is not offered again and its text goes to the message centre. */
    private Object seePicMessage(StubServer.Call call) throws StubServer.ApiError {
        int id = call.integer("UserPicMsgId", 0);
        JsonObject pic = activePicMessage(call.user, id);
        if (pic == null) {
            throw new StubServer.ApiError(10004, "消息不存在");
        }
        picMessagesSeen.computeIfAbsent(call.user.id, k -> ConcurrentHashMap.newKeySet()).add(id);
        s.store.message(call.user, "消息通知", str(pic, "Remark"));
        JsonObject rsp = new JsonObject();
        rsp.addProperty("UserId", call.user.id);
        rsp.addProperty("UserPicMsgId", id);
        return rsp;
    }

    private JsonObject activePicMessage(Store.User user, int id) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = format.format(new Date(s.now() * 1000));
        Set<Integer> seen = picMessagesSeen.getOrDefault(user.id, Collections.emptySet());
        JsonElement pics = data.get("picMessages");
        if (pics == null || !pics.isJsonArray()) {
            return null;
        }
        for (JsonElement e : pics.getAsJsonArray()) {
            JsonObject pic = e.getAsJsonObject();
            int picId = pic.get("UserPicMsgId").getAsInt();
            boolean showing = now.compareTo(str(pic, "BeginTm")) >= 0 && now.compareTo(str(pic, "EndTm")) <= 0;
            if (showing && !seen.contains(picId) && (id == 0 || id == picId)) {
                return pic;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    /** A new code for a number; refused with 302 and the seconds left while the last one is younger than a minute. */
    private Sms send(String mobile, Sms last) throws StubServer.ApiError {
        long now = s.now();
        if (last != null && now < last.sent + RESEND_SECONDS) {
            throw new StubServer.ApiError(302, String.valueOf(last.sent + RESEND_SECONDS - now));
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        inbox.put(mobile, code);
        return new Sms(code, now);
    }

    private static String checkMobile(String mobile) throws StubServer.ApiError {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new StubServer.ApiError(10001, "手机号格式不正确");
        }
        return mobile;
    }

    /** The captcha page's answer: for one of this server's scenes, for the scene asked, used once. */
    private void checkCaptcha(String sceneId, String param) throws StubServer.ApiError {
        JsonObject p;
        try {
            p = com.google.gson.JsonParser.parseString(param).getAsJsonObject();
        } catch (RuntimeException e) {
            p = new JsonObject();
        }
        JsonElement scenes = data.get("captchaScenes");
        boolean known = scenes != null && scenes.isJsonArray() && sceneId != null
                && scenes.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(sceneId));
        String certify = str(p, "certifyId");
        if (!known || !sceneId.equals(str(p, "sceneId")) || certify.isEmpty() || !usedCaptchas.add(certify)) {
            throw new StubServer.ApiError(10011, "图形验证未通过，请重试");
        }
    }
}
