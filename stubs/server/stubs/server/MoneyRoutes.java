// Stand-in backend for the wallet app (part of StubServer, which tests and the start run in-process):
// the home and money paths.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static stubs.server.StubServer.array;
import static stubs.server.StubServer.integer;
import static stubs.server.StubServer.object;
import static stubs.server.StubServer.str;

/**
 * The stand-in server's paths for the dashboard's job info and week bill, bank cards, payout details,
 * ID card, payroll, work card, uploads, complaints and tracking.
 *
 * Files: Aliyun/GetUploadFileUrls hands out pre-signed PUT URLs under /files/&lt;FileObj&gt; (signed for
 * the method, object, content type and expiry with a key of this server); a PUT there stores the bytes
 * for the user who asked. GET /files/&lt;FileObj&gt; serves a public-bucket file as is, a private-bucket
 * file (ID cards) only with a GET signature from Aliyun/GetFileUrl. Uploads that a request names
 * (BankCardUrl, IDCardFrontUrl, WorkCardUrl) must be files this user put.
 *
 * Reference data (data.json "money"): banks, the bank tip, companies (with their pay-fee text),
 * the labour hotline, the car page, and known workers by mobile (name, ID card, job, week bills,
 * month bills). Payouts (the payout details) are the pay items of the month bills.
 */
public final class MoneyRoutes {
    static final String PUBLIC_BUCKET = "woda-app-public";
    static final String PRIVATE_BUCKET = "woda-app-private";
    private static final long URL_SECONDS = 15 * 60;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");

    /** An upload slot handed out by GetUploadFileUrls. */
    private static final class Slot {
        final Store.User user;
        final String bucket;
        final String contentType;

        Slot(Store.User user, String bucket, String contentType) {
            this.user = user;
            this.bucket = bucket;
            this.contentType = contentType;
        }
    }

    /** A stored file. */
    private static final class StoredFile {
        final Store.User owner;
        final String bucket;
        final String contentType;
        final byte[] bytes;

        StoredFile(Store.User owner, String bucket, String contentType, byte[] bytes) {
            this.owner = owner;
            this.bucket = bucket;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** One payout of a month bill (a row of the payout details). */
    private static final class Payout {
        final int id;
        final int tradeType;
        final int amount;
        final LocalDate payDate;
        final LocalDate settleBegin;
        final LocalDate settleEnd;
        final LocalDate month;

        Payout(int id, int tradeType, int amount, LocalDate payDate, LocalDate settleBegin, LocalDate settleEnd, LocalDate month) {
            this.id = id;
            this.tradeType = tradeType;
            this.amount = amount;
            this.payDate = payDate;
            this.settleBegin = settleBegin;
            this.settleEnd = settleEnd;
            this.month = month;
        }
    }

    /** What this area keeps of one user: job, work card, tracking. */
    private static final class Worker {
        long entId;
        String employeeNo = "";
        JsonObject ref = new JsonObject();
        /** work card: 0 none, 1 under review, 2 passed, 3 refused */
        int workCardSts;
        String workCardUrl = "";
        long workEntId;
        String workEntName = "";
        /** device the user last signed in on, and when it changed (unix seconds) */
        String device;
        long deviceChanged;
        final Map<String, Integer> tracks = new ConcurrentHashMap<>();
        final List<String> deleteReasons = new CopyOnWriteArrayList<>();
        int alipayRegisters;
    }

    private final StubServer s;
    private final byte[] key;
    private final Map<String, Slot> slots = new ConcurrentHashMap<>();
    private final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    private final Map<Integer, Worker> workers = new ConcurrentHashMap<>();
    private final AtomicLong nextCardId = new AtomicLong(5001);

    private MoneyRoutes(StubServer s) {
        this.s = s;
        this.key = s.store.randomBytes(32);
    }

    static void register(StubServer s) {
        MoneyRoutes m = new MoneyRoutes(s);
        s.money = m;
        s.store.newUserHooks.add(m::enroll);
        m.uploads();
        m.dashboard();
        m.bank();
        m.payouts();
        m.idCard();
        m.workCard();
        m.complaints();
    }

    /** The object names this user uploaded and the server stores (for other areas' checks). */
    public static boolean uploaded(StubServer s, Store.User user, String fileObj) {
        return s.money != null && s.money.owns(user, fileObj);
    }

    /** Serves these bytes as a public file under /files/ (reference pictures of other areas). */
    static void publish(StubServer s, String fileObj, String contentType, byte[] bytes) {
        s.money.files.put(fileObj, new StoredFile(null, PUBLIC_BUCKET, contentType, bytes));
    }

    private JsonObject ref() {
        return s.data("money");
    }

    /** A worker listed in data.json is known from enrollment: name, ID card and its state. */
    private void enroll(Store.User u) {
        JsonObject w = workerRef(u.mobile);
        if (w == null) {
            return;
        }
        u.name = str(w, "RealName", "");
        u.idCardNum = str(w, "IdCardNum", "");
        u.idCardSts = integer(w, "IdCardSts", 3);
    }

    private JsonObject workerRef(String mobile) {
        JsonObject all = object(ref(), "workers");
        return all.has(mobile) ? all.getAsJsonObject(mobile) : null;
    }

    private Worker worker(Store.User u) {
        return workers.computeIfAbsent(u.id, id -> {
            Worker w = new Worker();
            JsonObject r = workerRef(u.mobile);
            if (r != null) {
                w.ref = r;
                w.entId = r.has("EntId") ? r.get("EntId").getAsLong() : 0;
                w.employeeNo = str(r, "EmployeeNo", "");
            }
            return w;
        });
    }

    // ------------------------------------------------------------------ files

    private void uploads() {
        s.route("Aliyun/GetUploadFileUrls", StubServer.Access.TOKEN, call -> {
            int purpose = call.integer("Purpose", 0);
            int count = call.integer("Count", 0);
            String ext = String.valueOf(call.str("FileExt")).toLowerCase().replace(".", "");
            String type = contentType(ext);
            if (count < 1 || count > 9) {
                throw new StubServer.ApiError(1, "文件数量应为1到9个");
            }
            if (type == null) {
                throw new StubServer.ApiError(1, "不支持的文件类型");
            }
            String bucket = purpose == 1 ? PRIVATE_BUCKET : PUBLIC_BUCKET;
            long expires = s.now() + URL_SECONDS;
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                String obj = folder(purpose) + "/" + call.user.id + "/" + UUID.randomUUID().toString().replace("-", "") + "." + ext;
                slots.put(obj, new Slot(call.user, bucket, type));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("Bucket", bucket);
                item.put("ContentType", type);
                item.put("FileObj", obj);
                item.put("FileUrl", signedUrl("PUT", obj, type, expires));
                list.add(item);
            }
            return Collections.singletonMap("RecordList", list);
        });
        s.route("Aliyun/GetFileUrl", StubServer.Access.TOKEN, call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            long expires = s.now() + URL_SECONDS;
            for (JsonElement e : array(call.data, "List")) {
                JsonObject item = e.getAsJsonObject();
                String obj = str(item, "FileObj", "");
                StoredFile f = files.get(obj);
                if (f == null || f.owner != call.user) {
                    throw new StubServer.ApiError(1, "文件不存在");
                }
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("FileObj", obj);
                out.put("Bucket", f.bucket);
                out.put("FileUrl", f.bucket.equals(PRIVATE_BUCKET) ? signedUrl("GET", obj, "", expires) : publicUrl(obj));
                list.add(out);
            }
            return Collections.singletonMap("List", list);
        });
        s.raw("/files/", this::file);
        // the car banner's picture (data.json carPage.Pic), a public file like the uploads
        String pic = str(object(ref(), "carPage"), "Pic", "");
        if (pic.startsWith("files/")) {
            files.put(pic.substring("files/".length()), new StoredFile(null, PUBLIC_BUCKET, "image/gif", BANNER_GIF));
        }
    }

    /** A 1x1 GIF: the stand-in's car banner. */
    private static final byte[] BANNER_GIF = Base64.getDecoder().decode("R0lGODlhAQABAIAAAP8AAP///yH5BAAAAAAALAAAAAABAAEAAAICRAEAOw==");

    private static String folder(int purpose) {
        switch (purpose) {
            case 1:
                return "zxx/IDCard";
            case 2:
                return "zxx/BankCard";
            case 3:
                return "zxx/WorkCard";
            default:
                return "zxx/Upload" + purpose;
        }
    }

    private static String contentType(String ext) {
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            default:
                return null;
        }
    }

    private String publicUrl(String obj) {
        return s.url() + "files/" + obj;
    }

    private String signedUrl(String method, String obj, String type, long expires) {
        return publicUrl(obj) + "?Expires=" + expires + "&Signature=" + sign(method, obj, type, expires);
    }

    private String sign(String method, String obj, String type, long expires) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            byte[] sig = mac.doFinal((method + "\n" + type + "\n" + expires + "\n" + obj).getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(sig);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean validSignature(String method, String obj, String type, Map<String, String> q) {
        try {
            long expires = Long.parseLong(q.getOrDefault("Expires", ""));
            return expires >= s.now() && sign(method, obj, type, expires).equals(q.get("Signature"));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private boolean owns(Store.User user, String obj) {
        StoredFile f = obj == null ? null : files.get(obj);
        return f != null && f.owner == user;
    }

    private void file(HttpExchange ex) throws IOException {
        try {
            String obj = ex.getRequestURI().getPath().substring("/files/".length());
            Map<String, String> q = StubServer.parseQuery(ex.getRequestURI().getRawQuery());
            String method = ex.getRequestMethod();
            if (method.equals("PUT")) {
                Slot slot = slots.get(obj);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                type = type == null ? "" : type.split(";")[0].trim();
                if (slot == null || !type.equals(slot.contentType) || !validSignature("PUT", obj, slot.contentType, q)) {
                    plain(ex, 403, "SignatureDoesNotMatch");
                    return;
                }
                byte[] bytes = StubServer.read(ex.getRequestBody());
                if (bytes.length == 0) {
                    plain(ex, 400, "empty file");
                    return;
                }
                files.put(obj, new StoredFile(slot.user, slot.bucket, slot.contentType, bytes));
                slots.remove(obj);
                plain(ex, 200, "");
            } else if (method.equals("GET") || method.equals("HEAD")) {
                StoredFile f = files.get(obj);
                if (f == null) {
                    plain(ex, 404, "NoSuchKey");
                } else if (f.bucket.equals(PRIVATE_BUCKET) && !validSignature("GET", obj, "", q)) {
                    plain(ex, 403, "AccessDenied");
                } else {
                    ex.getResponseHeaders().set("Content-Type", f.contentType);
                    ex.sendResponseHeaders(200, method.equals("HEAD") ? -1 : f.bytes.length);
                    try (OutputStream out = ex.getResponseBody()) {
                        if (!method.equals("HEAD")) {
                            out.write(f.bytes);
                        }
                    }
                }
            } else {
                plain(ex, 405, "MethodNotAllowed");
            }
        } finally {
            ex.close();
        }
    }

    private static void plain(HttpExchange ex, int status, String text) throws IOException {
        StubServer.send(ex, status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ dashboard

    /** A company of data.json money.companies, or null (also for the return-fee area). */
    JsonObject company(long entId) {
        for (JsonElement e : array(ref(), "companies")) {
            if (e.getAsJsonObject().get("EntId").getAsLong() == entId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private void dashboard() {
        s.route("ZXX_Audit/ZXX_GetCurrentJobInfo", StubServer.Access.TOKEN, call -> {
            Store.User u = call.user;
            Worker w = worker(u);
            JsonObject ent = company(w.entId);
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("RealName", u.name);
            res.put("IdCardNum", StubServer.maskIdCard(u.idCardNum));
            res.put("IdCardUrl", u.idCardUrl);
            res.put("IdCardSts", u.idCardSts);
            res.put("EntShortName", ent == null ? "" : str(ent, "EntShortName", ""));
            res.put("BankCardCount", u.bankCards.size());
            res.put("ShowTxt", ent == null ? "" : str(ent, "PayFeeTxt", ""));
            synchronized (w) {
                res.put("AuditSts", w.workCardSts);
                res.put("WorkCardUrl", w.workCardUrl);
                res.put("WorkEntName", w.workEntName);
                res.put("WorkEntId", w.workEntId);
            }
            return res;
        });
        // This and last week's pay and this week's subsidy, from the worker's week bills (Week 0 =
        // the week of the server's today, -1 the one before).
        s.route("ZXX_WeekBill/ZXX_WeekBill_Display", StubServer.Access.TOKEN, call -> {
            Worker w = worker(call.user);
            Map<String, Object> res = new LinkedHashMap<>();
            JsonObject thisWeek = weekBill(w, 0);
            JsonObject lastWeek = weekBill(w, -1);
            res.put("ToWeekClockSalary", thisWeek == null ? 0 : thisWeek.get("ClockSalary").getAsInt());
            res.put("YesWeekSalary", lastWeek == null ? 0 : lastWeek.get("ClockSalary").getAsInt());
            res.put("ToWeekSubsidy", thisWeek == null ? 0 : thisWeek.get("Subsidy").getAsInt());
            return res;
        });
        // Locked for five days after the user's device changed (the detail and payroll screens).
        s.route("ZXX_Login/ZXX_CheckDeviceMobile", StubServer.Access.TOKEN, call -> {
            Worker w = worker(call.user);
            String device = call.str("Device");
            if (call.str("Mobile") != null && !call.user.mobile.equals(call.str("Mobile"))) {
                throw new StubServer.ApiError(1, "手机号与登录账号不一致");
            }
            boolean locked;
            synchronized (w) {
                if (device != null && !device.isEmpty() && !device.equals(w.device)) {
                    if (w.device != null) {
                        w.deviceChanged = s.now();
                    }
                    w.device = device;
                }
                locked = w.deviceChanged > 0 && s.now() - w.deviceChanged < 5 * 24 * 3600;
            }
            return Collections.singletonMap("IsDisplay", locked ? 1 : 0);
        });
        s.route("ZXX_AppPay/XXCAppDataTrack", StubServer.Access.TOKEN, call -> {
            worker(call.user).tracks.merge("XXC" + call.integer("ActionTyp", 0), 1, Integer::sum);
            return null;
        });
        s.route("ZXX_Activity/AppTrack", StubServer.Access.TOKEN, call -> {
            String event = call.str("EventName");
            if (event == null || event.isEmpty()) {
                throw new StubServer.ApiError(1, "EventName不能为空");
            }
            worker(call.user).tracks.merge(event, 1, Integer::sum);
            return null;
        });
        s.route("ZXX_Activity/GetAppBanners", StubServer.Access.TOKEN, call -> new JsonObject());
    }

    private JsonObject weekBill(Worker w, int week) {
        for (JsonElement e : array(w.ref, "Weeks")) {
            if (e.getAsJsonObject().get("Week").getAsInt() == week) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ bank cards

    private void bank() {
        s.route("ZXX_SystemCfg/BankList", StubServer.Access.TOKEN, call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            int i = 1;
            for (JsonElement e : array(ref(), "banks")) {
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("BankName", e.getAsString());
                b.put("CfgBankId", i++);
                list.add(b);
            }
            return Collections.singletonMap("RecordList", list);
        });
        s.route("ZXX_Audit/ZXX_BankConfigTipQuery", StubServer.Access.TOKEN,
                call -> Collections.singletonMap("Content", str(ref(), "bankTip", "")));
        s.route("ZXX_Audit/ZXX_QueryBankCard", StubServer.Access.TOKEN, call -> {
            int use = call.integer("CardUse", -9999);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.BankCard c : call.user.bankCards) {
                if (use > 0 && c.cardUse != use) {
                    continue;
                }
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("BankName", c.bankName);
                b.put("BankCardNum", c.cardNum);
                b.put("PicUrl", publicUrl(c.picObj));
                b.put("AuditSts", c.auditSts);
                b.put("UserBankCardAuditId", c.id);
                list.add(b);
            }
            return Collections.singletonMap("RecordList", list);
        });
        s.route("ZXX_Audit/ZXX_AddBankCard", StubServer.Access.TOKEN, call -> {
            String bankName = call.str("BankName");
            String pic = call.str("BankCardUrl");
            int province = call.integer("ProvinceId", 0);
            int city = call.integer("CityId", 0);
            int area = call.integer("AreaId", 0);
            if (bankName == null || !contains(array(ref(), "banks"), bankName)) {
                throw new StubServer.ApiError(1, "请选择开户银行");
            }
            if (province <= 0 || city <= 0 || area <= 0 || area / 100 != city / 100 || city / 10000 != province / 10000) {
                throw new StubServer.ApiError(1, "请选择开户地区");
            }
            if (!owns(call.user, pic)) {
                throw new StubServer.ApiError(1, "请上传银行卡照片");
            }
            if (pendingPayouts(call.user) > 0 && !call.user.bankCards.isEmpty()) {
                throw new StubServer.ApiError(1, "您有一笔正在审核中的账单，暂不支持修改/新增银行卡");
            }
            Store.BankCard card = new Store.BankCard(nextCardId.getAndIncrement(), bankName, pic, province, city, area);
            // added while saving is on, with no monthly-pay card yet: the card the savings go to
            if (call.user.saveMoney == 1 && call.user.bankCards.stream().noneMatch(c -> c.cardUse == 2)) {
                card.cardUse = 2;
            }
            call.user.bankCards.add(card);
            return "";
        });
        s.route("ZXX_Audit/ZXX_DeleteBankCard", StubServer.Access.TOKEN, call -> {
            long id = call.data.has("UserBankCardAuditId") ? call.data.get("UserBankCardAuditId").getAsLong() : 0;
            String reason = call.str("UserDeleteReason");
            Store.BankCard card = null;
            for (Store.BankCard c : call.user.bankCards) {
                if (c.id == id) {
                    card = c;
                }
            }
            if (card == null) {
                throw new StubServer.ApiError(1, "银行卡不存在");
            }
            if (card.auditSts == 1) {
                throw new StubServer.ApiError(1, "审核中的银行卡不能删除");
            }
            if (reason == null || reason.trim().isEmpty()) {
                throw new StubServer.ApiError(1, "请选择删除原因");
            }
            call.user.bankCards.remove(card);
            worker(call.user).deleteReasons.add(reason);
            return "";
        });
        s.route("ZXX_Remit/Query_RemitInfoByUserId", StubServer.Access.TOKEN, call -> {
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("RemitInfoCnt", pendingPayouts(call.user));
            res.put("BankCardCnt", call.user.bankCards.size());
            return res;
        });
    }

    /** The delete reasons a user gave, oldest first (what ZXX_DeleteBankCard received). */
    public static List<String> deleteReasons(StubServer s, Store.User user) {
        return s.money == null ? Collections.emptyList() : new ArrayList<>(s.money.worker(user).deleteReasons);
    }

    /** Payouts of the user's bills not yet paid out (a bill still under way). */
    private int pendingPayouts(Store.User u) {
        int n = 0;
        for (Payout p : payouts(worker(u))) {
            if (p.payDate.isAfter(s.today())) {
                n++;
            }
        }
        return n;
    }

    // ------------------------------------------------------------------ payouts and payroll

    /**
     * A month bill in data.json: {"Month": offset from this month (-1 = last month), "Weeks": [weekly
     * pay amounts], "MonthPaid": the month pay, "Remaining": the remaining subsidy}. Weekly pay i of
     * month M is paid on M-01 + 7(i+1) days for the week before; the month pay on the 15th and the
     * remaining subsidy on the 20th of M+1.
     */
    private List<Payout> payouts(Worker w) {
        List<Payout> list = new ArrayList<>();
        LocalDate first = s.today().withDayOfMonth(1);
        int id = 1;
        List<JsonObject> bills = bills(w);
        Collections.reverse(bills);
        for (JsonObject b : bills) {
            LocalDate month = first.plusMonths(b.get("Month").getAsInt());
            JsonArray weeks = array(b, "Weeks");
            for (int i = 0; i < weeks.size(); i++) {
                LocalDate pay = month.plusDays(7L * (i + 1));
                list.add(new Payout(id++, 1, weeks.get(i).getAsInt(), pay, pay.minusDays(7), pay.minusDays(1), month));
            }
            LocalDate end = month.with(TemporalAdjusters.lastDayOfMonth());
            if (b.has("MonthPaid") && b.get("MonthPaid").getAsInt() != 0) {
                list.add(new Payout(id++, 2, b.get("MonthPaid").getAsInt(), month.plusMonths(1).withDayOfMonth(15), month, end, month));
            }
            if (b.has("Remaining") && b.get("Remaining").getAsInt() != 0) {
                list.add(new Payout(id++, 4, b.get("Remaining").getAsInt(), month.plusMonths(1).withDayOfMonth(20), month, end, month));
            }
        }
        return list;
    }

    /** The worker's month bills, newest first. */
    private List<JsonObject> bills(Worker w) {
        List<JsonObject> bills = new ArrayList<>();
        for (JsonElement e : array(w.ref, "MonthBills")) {
            bills.add(e.getAsJsonObject());
        }
        bills.sort((a, b) -> Integer.compare(b.get("Month").getAsInt(), a.get("Month").getAsInt()));
        return bills;
    }

    private void payouts() {
        // Newest first; a page holds the RecordSize records before LastRecordID (0 = from the newest).
        s.route("ZXX_WithdrawMgr/ZXX_WithdrawMgr_GetUserTradeList", StubServer.Access.TOKEN, call -> {
            Worker w = worker(call.user);
            int last = call.integer("LastRecordID", 0);
            int size = call.integer("RecordSize", 20);
            if (size <= 0) {
                throw new StubServer.ApiError(1, "RecordSize应大于0");
            }
            JsonObject ent = company(w.entId);
            List<Payout> all = payouts(w);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = all.size() - 1; i >= 0 && list.size() < size; i--) {
                Payout p = all.get(i);
                if (last > 0 && p.id >= last) {
                    continue;
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("Amount", p.amount);
                r.put("EnterpriseName", ent == null ? "" : str(ent, "EntShortName", ""));
                r.put("EstimateTime", p.payDate.format(DAY));
                r.put("Month", p.month.getMonthValue() + "月");
                r.put("RecordID", p.id);
                r.put("TradeType", p.tradeType);
                list.add(r);
            }
            return Collections.singletonMap("RecordList", list);
        });
        s.route("ZXX_WithdrawMgr/ZXX_WithdrawMgr_GetUserTradeDetail", StubServer.Access.TOKEN, call -> {
            Worker w = worker(call.user);
            int id = call.integer("RecordID", 0);
            JsonObject ent = company(w.entId);
            for (Payout p : payouts(w)) {
                if (p.id != id) {
                    continue;
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("Amount", p.amount);
                r.put("BankCardNo", payCard(call.user));
                r.put("EmpolyeeNo", w.employeeNo);
                r.put("EnterpriseName", ent == null ? "" : str(ent, "EntName", ""));
                r.put("EstimateTime", p.payDate.format(DAY));
                r.put("RealName", call.user.name);
                r.put("SettleBeginDate", p.settleBegin.format(DAY));
                r.put("SettleEndDate", p.settleEnd.format(DAY));
                r.put("TradeType", p.tradeType);
                r.put("WithdrawTime", p.payDate.isAfter(s.today()) ? "" : p.payDate.format(DAY) + " 10:00:00");
                return Collections.singletonMap("RecordList", Collections.singletonList(r));
            }
            throw new StubServer.ApiError(1, "记录不存在");
        });
        s.route("ZXX_MonthBill/ZXX_MonthBill_GetMonthUserPayBill", StubServer.Access.TOKEN, call -> {
            Worker w = worker(call.user);
            JsonObject ent = company(w.entId);
            List<Payout> all = payouts(w);
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject b : bills(w)) {
                LocalDate month = s.today().withDayOfMonth(1).plusMonths(b.get("Month").getAsInt());
                List<Map<String, Object>> weekly = new ArrayList<>();
                List<Map<String, Object>> monthly = new ArrayList<>();
                List<Map<String, Object>> remain = new ArrayList<>();
                int weekSum = 0;
                boolean settled = true;
                for (Payout p : all) {
                    if (!p.month.equals(month)) {
                        continue;
                    }
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("PayAmt", p.amount);
                    // paid out at 10:00, as WithdrawTime has it (the app reads yyyy-MM-dd HH:mm:ss)
                    item.put("PayDate", p.payDate.format(DAY) + " 10:00:00");
                    item.put("PayType", "正常");
                    settled &= !p.payDate.isAfter(s.today());
                    if (p.tradeType == 1) {
                        weekly.add(item);
                        weekSum += p.amount;
                    } else if (p.tradeType == 2) {
                        monthly.add(item);
                    } else {
                        remain.add(item);
                    }
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("BillDetailUrl", billPageUrl(call.user, month));
                r.put("BillRelatedMo", month.format(DAY));
                r.put("EntName", ent == null ? "" : str(ent, "EntShortName", ""));
                r.put("IsBalance", settled ? 2 : 1);
                r.put("IsDetail", 2);
                r.put("RemainingSalary", integer(b, "Remaining", 0));
                r.put("TrgtSpMonthlyPaidSalary", integer(b, "MonthPaid", 0));
                r.put("WeeklyPaidAmt", weekSum);
                r.put("RemainPayInfoList", remain);
                r.put("WeekPayInfoList", weekly);
                r.put("MonthPayInfoList", monthly);
                list.add(r);
            }
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("RecordCount", list.size());
            res.put("RecordList", list);
            return res;
        });
        s.raw("/h5/payroll/", this::billPage);
        s.route("ZXX_SystemCfg/GetLaborMobile", StubServer.Access.TOKEN, call -> {
            Worker w = worker(call.user);
            JsonObject ent = company(w.entId);
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : array(ref(), "laborHotline")) {
                JsonObject h = e.getAsJsonObject();
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("Mobile", str(h, "Mobile", ""));
                r.put("Name", str(h, "Name", ""));
                r.put("SpName", ent == null ? str(h, "SpName", "") : str(ent, "EntName", ""));
                list.add(r);
            }
            return Collections.singletonMap("Record", list);
        });
        // The car offer is shown to workers whose sent bills add up to the threshold in data.json.
        s.route("ZXX_Activity/GetURCAccBuyCarPage", StubServer.Access.TOKEN, call -> {
            long paid = 0;
            for (JsonElement e : array(call.data, "RecordList")) {
                JsonObject b = e.getAsJsonObject();
                paid += b.has("TrgtSpMonthlyPaidSalary") ? b.get("TrgtSpMonthlyPaidSalary").getAsLong() : 0;
                paid += b.has("WeeklyPaidAmt") ? b.get("WeeklyPaidAmt").getAsLong() : 0;
            }
            JsonObject car = object(ref(), "carPage");
            boolean offer = paid > 0 && paid >= (car.has("MinPaid") ? car.get("MinPaid").getAsLong() : 0);
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("Url", offer ? s.url() + str(car, "Path", "app/xxCar") : "");
            res.put("ShowPicUrl", offer ? s.url() + str(car, "Pic", "") : "");
            return res;
        });
    }

    /** The card a payout goes to: the newest passed weekly-pay card, masked. */
    private static String payCard(Store.User u) {
        String num = "";
        for (Store.BankCard c : u.bankCards) {
            if (c.auditSts == 2 && !c.cardNum.isEmpty()) {
                num = c.cardNum;
            }
        }
        return num.length() > 4 ? "**** **** " + num.substring(num.length() - 4) : num;
    }

    /** The bill detail page of a worker's month, signed like a private file (the page needs no login). */
    private String billPageUrl(Store.User u, LocalDate month) {
        String path = "h5/payroll/" + u.id + "/" + month.format(MONTH);
        long expires = s.now() + URL_SECONDS;
        return s.url() + path + "?Expires=" + expires + "&Signature=" + sign("GET", path, "", expires);
    }

    /** The bill detail page (BillDetailUrl) as plain HTML: the month's pay items of the worker. */
    private void billPage(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            String[] part = path.substring("h5/payroll/".length()).split("/");
            Store.User u = part.length == 2 && part[0].matches("\\d{1,9}")
                    && validSignature("GET", path, "", StubServer.parseQuery(ex.getRequestURI().getRawQuery()))
                    ? s.store.byId(Integer.parseInt(part[0])) : null;
            if (u == null) {
                plain(ex, 403, "AccessDenied");
                return;
            }
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>工资单详情</title></head><body>");
            html.append("<h3>").append(part[1]).append(" 工资单 ").append(u.name).append("</h3><table>");
            for (Payout p : payouts(worker(u))) {
                if (p.month.format(MONTH).equals(part[1])) {
                    html.append("<tr><td>").append(p.tradeType == 1 ? "周薪" : p.tradeType == 2 ? "月薪" : "剩余工资")
                            .append("</td><td>").append(p.settleBegin.format(DAY)).append(" 至 ").append(p.settleEnd.format(DAY))
                            .append("</td><td>").append(StubServer.yuan(p.amount)).append("元</td><td>")
                            .append(p.payDate.isAfter(s.today()) ? "预计" : "已发放").append(p.payDate.format(DAY)).append("</td></tr>");
                }
            }
            StubServer.send(ex, 200, "text/html; charset=utf-8", html.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    // ------------------------------------------------------------------ ID card, work card

    private void idCard() {
        s.route("ZXX_Audit/ZXX_UploadIDCard", StubServer.Access.TOKEN, call -> {
            String obj = call.str("IDCardFrontUrl");
            if (!owns(call.user, obj) || !files.get(obj).bucket.equals(PRIVATE_BUCKET)) {
                throw new StubServer.ApiError(1, "请上传身份证照片");
            }
            if (call.user.idCardSts == 2) {
                throw new StubServer.ApiError(1, "身份证已认证，无需重复上传");
            }
            call.user.idCardUrl = obj;
            call.user.idCardSts = 1;
            return "";
        });
        s.route("ZXX_Audit/ZXX_GetAlipayUserRegister", StubServer.Access.TOKEN, call -> {
            String url = str(ref(), "alipayRegisterUrl", "");
            if (url.isEmpty()) {
                throw new StubServer.ApiError(1, "暂无法使用，请拍照上传");
            }
            Worker w = worker(call.user);
            Map<String, Object> res = new LinkedHashMap<>();
            synchronized (w) {
                res.put("OutRegisterId", call.user.id * 1000 + ++w.alipayRegisters);
            }
            // data.json holds the page's path on this server (no outside host)
            res.put("RegisterUrl", s.url() + url);
            return res;
        });
    }

    private void workCard() {
        s.route("ZXX_BaseData/ZXX_GetAllCompanyInfo", StubServer.Access.TOKEN, call -> {
            List<Integer> types = new ArrayList<>();
            for (JsonElement e : array(call.data, "SpTypeList")) {
                types.add(e.getAsInt());
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : array(ref(), "companies")) {
                JsonObject c = e.getAsJsonObject();
                if (!types.isEmpty() && !types.contains(c.get("SpType").getAsInt())) {
                    continue;
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("EntId", c.get("EntId").getAsLong());
                r.put("EntShortName", str(c, "EntShortName", ""));
                list.add(r);
            }
            return Collections.singletonMap("CompanyList", list);
        });
        s.route("ZXX_Audit/ZXX_UploadWorkCard", StubServer.Access.TOKEN, call -> {
            long entId = call.data.has("EntId") ? call.data.get("EntId").getAsLong() : 0;
            String obj = call.str("WorkCardUrl");
            JsonObject ent = company(entId);
            if (ent == null) {
                throw new StubServer.ApiError(1, "请选择企业");
            }
            if (!owns(call.user, obj)) {
                throw new StubServer.ApiError(1, "请上传工牌照片");
            }
            Worker w = worker(call.user);
            synchronized (w) {
                w.workCardSts = 1;
                w.workCardUrl = obj;
                w.workEntId = entId;
                w.workEntName = str(ent, "EntShortName", "");
            }
            return "";
        });
    }

    // ------------------------------------------------------------------ complaints

    /** Proofs the user sent for a week bill (ZXX_UserComplain): id, bill, images, state. */
    private final Map<Integer, List<Map<String, Object>>> complaints = new ConcurrentHashMap<>();

    private void complaints() {
        s.route("ZXX_UserComplain/GetMayComplainState", StubServer.Access.TOKEN, call -> {
            // A worker may complain while a payout of the last two weeks is still coming.
            int may = 0;
            for (Payout p : payouts(worker(call.user))) {
                if (p.tradeType == 1 && !p.payDate.isBefore(s.today().minusDays(14))) {
                    may = 1;
                }
            }
            return Collections.singletonMap("MayComplain", may);
        });
        s.route("ZXX_UserComplain/GetComplainList", StubServer.Access.TOKEN, call -> {
            int last = call.integer("LastMaxID", 0);
            int size = call.integer("RecordSize", 20);
            List<Map<String, Object>> mine = complaints.getOrDefault(call.user.id, Collections.emptyList());
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0 && list.size() < size; i--) {
                if (last <= 0 || (int) mine.get(i).get("RecordID") < last) {
                    list.add(mine.get(i));
                }
            }
            return Collections.singletonMap("RecordList", list);
        });
        s.route("ZXX_UserComplain/CommitComplain", StubServer.Access.TOKEN, call -> {
            int bill = call.integer("BillDetailID", 0);
            Payout payout = null;
            for (Payout p : payouts(worker(call.user))) {
                if (p.id == bill) {
                    payout = p;
                }
            }
            if (payout == null) {
                throw new StubServer.ApiError(1, "账单不存在");
            }
            List<String> images = new ArrayList<>();
            for (JsonElement e : array(call.data, "ImageUrls")) {
                if (!owns(call.user, e.getAsString())) {
                    throw new StubServer.ApiError(1, "请上传证明图片");
                }
                images.add(e.getAsString());
            }
            if (images.isEmpty()) {
                throw new StubServer.ApiError(1, "请上传证明图片");
            }
            List<Map<String, Object>> mine = complaints.computeIfAbsent(call.user.id, k -> new CopyOnWriteArrayList<>());
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("BillDetailID", bill);
            r.put("BeginDate", payout.settleBegin.format(DAY));
            r.put("EndDate", payout.settleEnd.format(DAY));
            r.put("AuditState", 1);
            r.put("AuditRemark", "");
            r.put("ImageUrls", images);
            synchronized (mine) {
                // ids follow the user's complaints in order: two at once must not get the same one
                r.put("RecordID", mine.size() + 1);
                mine.add(r);
            }
            return null;
        });
    }

    // ------------------------------------------------------------------ helpers

    private static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
