// Stand-in backend for the wallet app (part of StubServer, which tests and the start run in-process):
// the credit score paths.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import static stubs.server.StubServer.integer;

/**
 * The stand-in server's ZXX_Credit paths, the credit
 * authorisation H5 pages (/h5/authorize/...) and the album task result (sdkapi/getResultForOrg).
 *
 * The score (0..1000) is the sum of four parts, each computed from what the server holds:
 *   finance    (max 300) 100 + 5 a weekly pay (max 120) + 20 a valid salary record (max 60)
 *                        + 20 without instalments
 *   property   (max 100) 100 with a vehicle licence that passed review
 *   sincerity  (max 250) 250 - 80 an overdue payment
 *   additional (max 350) 30 an authorised source (5), 20 a passed certificate (max 5),
 *                        2 an answered question (max 100)
 * A worker starts from its entry under "credit" in data.json ("users" by mobile, else "defaults");
 * what it adds, deletes or answers changes the parts. Salary records, certificates and the vehicle
 * licence are reviewed reviewSeconds (data.json) after they are sent: they pass when their photo
 * was uploaded and their values are plausible, else they are refused.
 */
final class CreditRoutes {
    private CreditRoutes() {
    }

    static final int SUBSIDY_SCORE = 700;
    /** the daily subsidy while the privilege is on, in fen (10 yuan) */
    static final int SUBSIDY_AMT = 1000;
    static final int REMIT_POINTS = 30;
    static final int CERT_POINTS = 20;
    static final int CERT_MAX = 5;
    static final int QUESTION_POINTS = 2;
    static final int QUESTION_MAX_POINTS = 100;
    /** remit types as the app sends them: 1 album, 2 zhima, 3 taobao, 4 jingdong, 5 operators */
    static final String[] SOURCES = {"", "album", "zhima", "taobao", "jingdong", "operators"};
    /** the web sources' page names (ApplyWebActivity) by remit type */
    static final String[] PAGES = {"", "", "zm_score", "taobao", "jingdong", "telecom"};

    static void register(StubServer s) {
        Credit c = new Credit(s);
        s.credit = c;
        c.routes();
    }

    /** The user's current score (for other areas, e.g. the clock flow's subsidy). */
    static int score(StubServer s, Store.User u) {
        return s.credit.score(s.credit.of(u));
    }

    /** The weekly-pay privilege as it stands: 2 on, 1 off (for other areas, e.g. the clock screen's offer). */
    static int subsidy(StubServer s, Store.User u) {
        return s.credit.subsidy(u, s.credit.of(u));
    }

    /**
     * Turns the weekly-pay privilege on (2) or off (1), as ZXX_Credit/UpUserIsSubsidy does; refused
     * (ApiError) when turning it on below 700 or without a bound ID card.
     */
    static void setSubsidy(StubServer s, Store.User u, int isSubsidy) throws StubServer.ApiError {
        s.credit.setSubsidy(u, isSubsidy);
    }

    static final class Salary {
        String title;
        int amt;
        String img;
        long created;
        String month;
        int auditSts = 1;
    }

    static final class Cert {
        int id;
        String name;
        String url;
        String remark;
        long created;
        int auditSts = 1;
        String auditRemark = "";
    }

    static final class Vehicle {
        JsonObject fields;
        long created;
        int auditSts = 1;
        String auditRemark = "";
        String auditTm = "";
    }

    /** One worker's credit records. */
    static final class Account {
        Store.User user;
        int onOff;
        int isSubsidy = 1;
        int weeklyPayCount;
        boolean instalment;
        long memberSince;
        final List<Salary> salaries = new CopyOnWriteArrayList<>();
        final List<Cert> certs = new CopyOnWriteArrayList<>();
        Vehicle vehicle;
        final List<JsonObject> overdue = new ArrayList<>();
        /** remit type -> 2 authorised */
        final Map<Integer, Integer> remit = new ConcurrentHashMap<>();
        /** answered question ids (bank ids), and the questions answered before the bank */
        final Map<Integer, String> answered = new ConcurrentHashMap<>();
        int answeredBefore;
        int questionnaireSets;
        int nextSet;
        /** month "yyyy-MM" -> score, the months before this one */
        final Map<String, Integer> history = new LinkedHashMap<>();
        int lastScore = -1;
        long evaluatedAt;
        /** web authorisation tokens handed out by the H5 pages -> remit type */
        final Map<String, Integer> webTokens = new ConcurrentHashMap<>();
        /** album tasks: task token -> result */
        final Map<String, JsonObject> albumTasks = new ConcurrentHashMap<>();
    }

    static final class Credit {
        final StubServer s;
        final JsonObject data;
        final Map<Integer, Account> accounts = new ConcurrentHashMap<>();
        final AtomicInteger nextCertId = new AtomicInteger(1);

        Credit(StubServer s) {
            this.s = s;
            this.data = s.data("credit");
        }

        long reviewSeconds() {
            return data.has("reviewSeconds") ? data.get("reviewSeconds").getAsLong() : 3600;
        }

        String day(long seconds) {
            return fmt("yyyy-MM-dd", seconds);
        }

        String fmt(String pattern, long seconds) {
            SimpleDateFormat f = new SimpleDateFormat(pattern);
            f.setTimeZone(TimeZone.getTimeZone(StubServer.ZONE));
            return f.format(new Date(seconds * 1000));
        }

        /** The worker's records, made from its data-file entry on first use. */
        synchronized Account of(Store.User u) {
            Account a = accounts.get(u.id);
            if (a != null) {
                return a;
            }
            a = new Account();
            a.user = u;
            JsonObject seed = new JsonObject();
            if (data.has("defaults")) {
                seed = data.getAsJsonObject("defaults").deepCopy();
            }
            if (data.has("users") && data.getAsJsonObject("users").has(u.mobile)) {
                for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("users").getAsJsonObject(u.mobile).entrySet()) {
                    seed.add(e.getKey(), e.getValue());
                }
            }
            long now = s.now();
            a.onOff = integer(seed, "onOff", 1);
            a.isSubsidy = integer(seed, "isSubsidy", 1);
            a.weeklyPayCount = integer(seed, "weeklyPayCount", 0);
            a.instalment = seed.has("instalment") && seed.get("instalment").getAsBoolean();
            a.memberSince = now - integer(seed, "memberDays", 0) * 86400L;
            a.answeredBefore = integer(seed, "answeredBefore", 0);
            if (seed.has("salaries")) {
                for (JsonElement e : seed.getAsJsonArray("salaries")) {
                    JsonObject o = e.getAsJsonObject();
                    Salary sal = new Salary();
                    sal.title = o.get("title").getAsString();
                    sal.amt = o.get("amt").getAsInt();
                    sal.img = "";
                    sal.month = o.get("month").getAsString();
                    sal.auditSts = integer(o, "auditSts", 2);
                    sal.created = now - reviewSeconds();
                    a.salaries.add(sal);
                }
            }
            if (seed.has("certificates")) {
                for (JsonElement e : seed.getAsJsonArray("certificates")) {
                    JsonObject o = e.getAsJsonObject();
                    Cert cert = new Cert();
                    cert.id = nextCertId.getAndIncrement();
                    cert.name = o.get("name").getAsString();
                    cert.url = o.has("url") ? o.get("url").getAsString() : "";
                    if (!cert.url.isEmpty()) {   // a seeded picture is a plain placeholder, as the ads' are
                        MoneyRoutes.publish(s, cert.url, "image/png", AttendRoutes.placeholder(cert.url));
                    }
                    cert.remark = "";
                    cert.created = now - reviewSeconds();
                    cert.auditSts = integer(o, "auditSts", 2);
                    a.certs.add(cert);
                }
            }
            if (seed.has("overdue")) {
                for (JsonElement e : seed.getAsJsonArray("overdue")) {
                    a.overdue.add(e.getAsJsonObject());
                }
            }
            if (seed.has("remit")) {
                for (JsonElement e : seed.getAsJsonArray("remit")) {
                    a.remit.put(sourceType(e.getAsString()), 2);
                }
            }
            if (seed.has("history")) {
                for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("history").entrySet()) {
                    a.history.put(e.getKey(), e.getValue().getAsInt());
                }
            }
            a.evaluatedAt = now;
            accounts.put(u.id, a);
            return a;
        }

        static int sourceType(String name) {
            for (int i = 1; i < SOURCES.length; i++) {
                if (SOURCES[i].equals(name)) {
                    return i;
                }
            }
            throw new IllegalArgumentException("unknown source " + name);
        }

        /** 1 open, 2 not yet offered ("敬请期待"), from data.json "sources" (open when missing). */
        int isValid(int type) {
            JsonObject src = StubServer.object(data, "sources");
            return integer(src, SOURCES[type], 1);
        }

        /** Whether an object (a FileObj of Aliyun/GetUploadFileUrls) is a file this worker put. */
        boolean uploaded(Account a, String obj) {
            return obj != null && MoneyRoutes.uploaded(s, a.user, obj);
        }

        /** Runs the reviews that are due. */
        synchronized void review(Account a) {
            long due = s.now() - reviewSeconds();
            for (Salary sal : a.salaries) {
                if (sal.auditSts == 1 && sal.created <= due) {
                    sal.auditSts = uploaded(a, sal.img) && sal.amt >= 100 && sal.amt <= 9999900 ? 2 : 3;
                }
            }
            for (Cert cert : a.certs) {
                if (cert.auditSts == 1 && cert.created <= due) {
                    if (uploaded(a, cert.url)) {
                        cert.auditSts = 2;
                        cert.auditRemark = "审核通过";
                    } else {
                        cert.auditSts = 3;
                        cert.auditRemark = "证书图片缺失";
                    }
                }
            }
            Vehicle v = a.vehicle;
            if (v != null && v.auditSts == 1 && v.created <= due) {
                boolean ok = uploaded(a, str(v.fields, "HomePageImage")) && uploaded(a, str(v.fields, "SidePageImage"));
                v.auditSts = ok ? 2 : 3;
                v.auditRemark = ok ? "审核通过" : "行驶证图片缺失";
                v.auditTm = fmt("yyyy-MM-dd HH:mm:ss", v.created + reviewSeconds());
            }
        }

        int validSalaries(Account a) {
            int n = 0;
            for (Salary sal : a.salaries) {
                if (sal.auditSts == 2) {
                    n++;
                }
            }
            return n;
        }

        int passedCerts(Account a) {
            int n = 0;
            for (Cert cert : a.certs) {
                if (cert.auditSts == 2) {
                    n++;
                }
            }
            return n;
        }

        int finance(Account a) {
            return 100 + Math.min(120, 5 * a.weeklyPayCount) + Math.min(60, 20 * validSalaries(a)) + (a.instalment ? 0 : 20);
        }

        int property(Account a) {
            return a.vehicle != null && a.vehicle.auditSts == 2 ? 100 : 0;
        }

        int sincerity(Account a) {
            return Math.max(0, 250 - 80 * a.overdue.size());
        }

        int remitCount(Account a) {
            return a.remit.size();
        }

        int answeredCount(Account a) {
            return a.answeredBefore + a.answered.size();
        }

        int additional(Account a) {
            return REMIT_POINTS * remitCount(a) + CERT_POINTS * Math.min(CERT_MAX, passedCerts(a))
                    + Math.min(QUESTION_MAX_POINTS, QUESTION_POINTS * answeredCount(a));
        }

        /** The score now; a change moves the evaluation time. */
        synchronized int score(Account a) {
            review(a);
            int score = finance(a) + property(a) + sincerity(a) + additional(a);
            if (score != a.lastScore) {
                if (a.lastScore >= 0) {
                    a.evaluatedAt = s.now();
                }
                a.lastScore = score;
            }
            return score;
        }

        static String level(int score) {
            if (score >= 800) {
                return "信用极好";
            } else if (score >= 700) {
                return "信用优秀";
            } else if (score >= 600) {
                return "信用良好";
            } else if (score >= 500) {
                return "信用中等";
            }
            return "信用较差";
        }

        /** The share (%) of the reference members (data.json "population") scoring above this score. */
        int percentAbove(int score) {
            JsonArray pop = StubServer.array(data, "population");
            if (pop.size() == 0) {
                return 0;
            }
            int above = 0;
            for (JsonElement e : pop) {
                if (e.getAsInt() > score) {
                    above++;
                }
            }
            return Math.round(100f * above / pop.size());
        }

        static int repairCount(int score) {
            if (score >= 800) {
                return 10;
            } else if (score >= 500) {
                return 5;
            } else if (score >= 200) {
                return 3;
            }
            return 0;
        }

        static boolean certed(Store.User u) {
            return u.idCardNum != null && !u.idCardNum.isEmpty();
        }

        /** The privilege as it stands: on only while the score allows it. */
        int subsidy(Store.User u, Account a) {
            return a.isSubsidy == 2 && score(a) >= SUBSIDY_SCORE && certed(u) ? 2 : 1;
        }

        synchronized void setSubsidy(Store.User u, int isSubsidy) throws StubServer.ApiError {
            Account a = of(u);
            if (isSubsidy != 1 && isSubsidy != 2) {
                throw new StubServer.ApiError(1, "参数错误");
            }
            if (isSubsidy == 2) {
                if (!certed(u)) {
                    throw new StubServer.ApiError(1, "请先完成实名认证");
                }
                if (score(a) < SUBSIDY_SCORE) {
                    throw new StubServer.ApiError(1, "薪薪分达到" + SUBSIDY_SCORE + "才能开启");
                }
            }
            a.isSubsidy = isSubsidy;
        }

        /** A field as text, trimmed ("" when missing). */
        static String str(JsonObject o, String key) {
            return StubServer.str(o, key).trim();
        }

        static StubServer.ApiError refuse(String desc) {
            return new StubServer.ApiError(1, desc);
        }

        // ---- the answers ----

        Map<String, Object> userCredit(Store.User u) {
            Account a = of(u);
            int score = score(a);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("CreditLevel", level(score));
            int sub = subsidy(u, a);
            d.put("CreditSubsidyAmt", sub == 2 ? SUBSIDY_AMT : 0);
            d.put("IsCerted", certed(u) ? 2 : 1);
            d.put("IsSubsidy", sub);
            d.put("Percent", percentAbove(score));
            d.put("RepairClockCount", repairCount(score));
            d.put("Score", score);
            d.put("TimeStamp", a.evaluatedAt);
            return d;
        }

        String points(Account a, int type) {
            return "+" + (isValid(type) == 1 && !a.remit.containsKey(type) ? REMIT_POINTS : 0);
        }

        Map<String, Object> onOff(Account a) {
            review(a);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("OnOff", a.onOff);
            int remitLeft = 0;
            for (int t = 1; t < SOURCES.length; t++) {
                if (isValid(t) == 1 && !a.remit.containsKey(t)) {
                    remitLeft += REMIT_POINTS;
                }
            }
            d.put("CreditPoints", "+" + remitLeft);
            d.put("SkillsPoints", "+" + (passedCerts(a) < CERT_MAX ? CERT_POINTS : 0));
            int questionLeft = Math.max(0, QUESTION_MAX_POINTS - QUESTION_POINTS * answeredCount(a));
            d.put("QuestionPoints", "+" + Math.min(questionLeft, QUESTION_POINTS * setSize()));
            d.put("AlbumPoints", points(a, 1));
            d.put("ZhimaPoints", points(a, 2));
            d.put("TaobaoPoints", points(a, 3));
            d.put("JingdongPoints", points(a, 4));
            d.put("OperatorsPoints", points(a, 5));
            d.put("IsValidAlbum", isValid(1));
            d.put("IsValidZhima", isValid(2));
            d.put("IsValidTaobao", isValid(3));
            d.put("IsValidJingdong", isValid(4));
            d.put("IsValidOperators", isValid(5));
            return d;
        }

        int setSize() {
            return integer(data, "setSize", 5);
        }

        JsonArray questions() {
            return StubServer.array(data, "questions");
        }

        Map<String, Object> question(JsonObject q) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("CreditQuestionnaireId", q.get("id").getAsInt());
            r.put("Question", q.get("question").getAsString());
            r.put("OptionType", integer(q, "optionType", 1));
            r.put("QuestionOptionType", integer(q, "questionOptionType", 1));
            r.put("PicSize", integer(q, "picSize", 0));
            JsonArray opts = StubServer.array(q, "options");
            for (int i = 0; i < 5; i++) {
                r.put("OptionText" + (i + 1), i < opts.size() ? opts.get(i).getAsString() : "");
            }
            return r;
        }

        Map<String, Object> records(List<?> list) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("RecordList", list);
            return d;
        }

        Map<String, Object> cert(Cert cert) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("CreditUserSkillsCertificateId", cert.id);
            r.put("SkillsCertificateName", cert.name);
            r.put("SkillsCertificateUrl", cert.url);
            r.put("CreatedTm", fmt("yyyy-MM-dd HH:mm:ss", cert.created));
            r.put("AuditSts", cert.auditSts);
            r.put("AuditRemark", cert.auditRemark);
            return r;
        }

        /** Records an answered set; refused when an id is not in the bank or nothing is answered. */
        synchronized void answer(Account a, JsonObject req) throws StubServer.ApiError {
            JsonArray list = StubServer.array(req, "RecordList");
            Map<Integer, String> given = new LinkedHashMap<>();
            for (JsonElement e : list) {
                JsonObject r = e.getAsJsonObject();
                int id = integer(r, "CreditQuestionnaireId", 0);
                boolean known = false;
                for (JsonElement q : questions()) {
                    known |= q.getAsJsonObject().get("id").getAsInt() == id;
                }
                if (!known) {
                    throw refuse("问卷题目不存在");
                }
                StringBuilder text = new StringBuilder();
                for (int i = 1; i <= 5; i++) {
                    String t = str(r, "AnswerOptionText" + i);
                    if (!t.isEmpty()) {
                        text.append(text.length() > 0 ? "|" : "").append(t);
                    }
                }
                if (text.length() > 0) {
                    given.put(id, text.toString());
                }
            }
            if (given.isEmpty()) {
                throw refuse("请至少回答一题");
            }
            a.answered.putAll(given);
            a.questionnaireSets++;
        }

        // ---- the paths ----

        void routes() {
            StubServer.Access T = StubServer.Access.TOKEN;
            s.route("ZXX_Credit/GetCreditOnOff", T, call -> onOff(of(call.user)));
            s.route("ZXX_Credit/GetUserCredit", T, call -> userCredit(call.user));
            s.route("ZXX_Credit/UpUserIsSubsidy", T, call -> {
                setSubsidy(call.user, call.integer("IsSubsidy", 0));
                return null;
            });
            s.route("ZXX_Credit/SendCreditMsg", T, call -> {
                Account a = of(call.user);
                int oldScore = call.integer("OldScore", -1);
                int newScore = call.integer("NewScore", -1);
                if (newScore != score(a) || oldScore < 0 || oldScore == newScore) {
                    throw refuse("薪薪分未变化");
                }
                String text = "您的薪薪分由" + oldScore + "分" + (newScore > oldScore ? "提高" : "降低") + "到" + newScore + "分";
                s.store.message(call.user, "薪薪分变动", text);
                return null;
            });
            s.route("ZXX_Credit/GetUserCreditUpInfo", T, call -> {
                Account a = of(call.user);
                review(a);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("QuestionCnt", Math.min(5, a.questionnaireSets + (a.answeredBefore > 0 ? 1 : 0)));
                d.put("RemitCnt", Math.min(5, remitCount(a)));
                d.put("SkillsCnt", Math.min(5, passedCerts(a)));
                return d;
            });
            s.route("ZXX_Credit/GetCreditFlow", T, call -> {
                Account a = of(call.user);
                int score = score(a);
                int year = call.integer("Year", 0);
                List<Map<String, Object>> list = new ArrayList<>();
                String thisMonth = fmt("yyyy-MM", s.now());
                List<String> months = new ArrayList<>(a.history.keySet());
                months.remove(thisMonth);
                Collections.sort(months, Collections.reverseOrder());
                months.add(0, thisMonth);
                for (String m : months) {
                    if (year != 0 && !m.startsWith(year + "-")) {
                        continue;
                    }
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("AddDt", m.equals(thisMonth) ? day(a.evaluatedAt) : m + "-01");
                    r.put("ShowScore", String.valueOf(m.equals(thisMonth) ? score : a.history.get(m)));
                    list.add(r);
                }
                return records(list);
            });
            s.route("ZXX_Credit/GetUserSkillsCertificate", T, call -> {
                Account a = of(call.user);
                review(a);
                List<Map<String, Object>> list = new ArrayList<>();
                synchronized (this) {
                    for (int i = a.certs.size() - 1; i >= 0; i--) {
                        list.add(cert(a.certs.get(i)));
                    }
                }
                return records(list);
            });
            s.route("ZXX_Credit/InsertUserSkillsCertificate", T, call -> {
                Account a = of(call.user);
                String name = call.str("SkillsCertificateName");
                String url = call.str("SkillsCertificateUrl");
                if (name == null || name.trim().isEmpty()) {
                    throw refuse("请填写证书名称");
                }
                if (url == null || url.trim().isEmpty()) {
                    throw refuse("请上传证书照片");
                }
                Cert cert = new Cert();
                cert.id = nextCertId.getAndIncrement();
                cert.name = name.trim();
                cert.url = url.trim();
                cert.remark = call.str("Remark");
                cert.created = s.now();
                cert.auditRemark = "审核中";
                synchronized (this) {
                    a.certs.add(cert);
                }
                return null;
            });
            s.route("ZXX_Credit/DeleteUserSkillsCertificate", T, call -> {
                Account a = of(call.user);
                int id = call.integer("CreditUserSkillsCertificateId", 0);
                synchronized (this) {
                    if (!a.certs.removeIf(cert -> cert.id == id)) {
                        throw refuse("证书不存在");
                    }
                }
                return null;
            });
            s.route("ZXX_Credit/GetFinanceScoreDetail", T, call -> {
                Account a = of(call.user);
                review(a);
                int valid = validSalaries(a);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("Score", finance(a));
                d.put("WeeklyPayCount", a.weeklyPayCount);
                d.put("MonthlySalarySts", valid == 0 ? 1 : 2);
                d.put("InstalmentSts", a.instalment ? 1 : 2);
                d.put("Remark", valid == 0 ? "上传工资收入记录可提高财务分" : "已有" + valid + "条有效工资收入记录");
                return d;
            });
            s.route("ZXX_Credit/GetUserSalaryList", T, call -> {
                Account a = of(call.user);
                review(a);
                int sts = call.integer("AuditSts", 0);
                List<Map<String, Object>> list = new ArrayList<>();
                synchronized (this) {
                    for (int i = a.salaries.size() - 1; i >= 0; i--) {
                        Salary sal = a.salaries.get(i);
                        if (sts != 0 && sal.auditSts != sts) {
                            continue;
                        }
                        Map<String, Object> r = new LinkedHashMap<>();
                        r.put("AuditSts", sal.auditSts);
                        r.put("Month", sal.month);
                        r.put("SalaryAmt", sal.amt);
                        r.put("SalaryTitle", sal.title);
                        list.add(r);
                    }
                }
                return records(list);
            });
            s.route("ZXX_Credit/InsertSalaryRecord", T, call -> {
                Account a = of(call.user);
                int amt = call.integer("SalaryAmt", 0);
                String title = call.str("SalaryTitle");
                String img = call.str("SalaryImgUrl");
                if (title == null || title.trim().isEmpty()) {
                    throw refuse("请填写收入来源");
                }
                if (amt <= 0) {
                    throw refuse("请填写收入金额");
                }
                if (img == null || img.trim().isEmpty()) {
                    throw refuse("请上传收入证明");
                }
                Salary sal = new Salary();
                sal.title = title.trim();
                sal.amt = amt;
                sal.img = img.trim();
                sal.created = s.now();
                sal.month = day(sal.created);
                synchronized (this) {
                    a.salaries.add(sal);
                }
                return null;
            });
            s.route("ZXX_Credit/GetPropertyList", T, call -> {
                Account a = of(call.user);
                review(a);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("TotalScore", property(a));
                d.put("VehicleLicense", a.vehicle == null ? 1 : 2);
                String desc;
                if (a.vehicle == null) {
                    desc = "上传车辆行驶证可提高资产分";
                } else if (a.vehicle.auditSts == 1) {
                    desc = "车辆行驶证审核中";
                } else if (a.vehicle.auditSts == 2) {
                    desc = "车辆行驶证已通过审核";
                } else {
                    desc = "车辆行驶证未通过审核：" + a.vehicle.auditRemark;
                }
                d.put("PropertyDesc", desc);
                return d;
            });
            s.route("ZXX_Credit/GetPropertyVehicleLicense", T, call -> {
                Account a = of(call.user);
                review(a);
                Map<String, Object> d = new LinkedHashMap<>();
                Vehicle v = a.vehicle;
                d.put("HasRecord", v != null);
                if (v == null) {
                    d.put("VehicleLicense", null);
                } else {
                    JsonObject bean = v.fields.deepCopy();
                    bean.addProperty("IsValid", v.auditSts == 2 ? 1 : 0);
                    bean.addProperty("AuditTm", v.auditTm);
                    bean.addProperty("AuditSts", v.auditSts);
                    bean.addProperty("AuditRemark", v.auditRemark);
                    d.put("VehicleLicense", bean);
                }
                return d;
            });
            s.route("ZXX_Credit/InsertPropertyVehicleLicense", T, call -> {
                Account a = of(call.user);
                JsonObject f = new JsonObject();
                String[][] names = {{"PlateNo", "车牌号码"}, {"Owner", "车辆所有人"}, {"Model", "品牌型号"},
                        {"Vin", "车辆识别代码"}, {"EngineNo", "发动机号码"}, {"RegisterDt", "注册日期"},
                        {"IssueDt", "发证日期"}, {"HomePageImage", "行驶证主页图片"}, {"SidePageImage", "行驶证副页图片"}};
                for (String[] n : names) {
                    String v = str(call.data, n[0]);
                    if (v.isEmpty()) {
                        throw refuse("请填写" + n[1]);
                    }
                    f.addProperty(n[0], v);
                }
                if (!str(f, "Vin").matches("[A-HJ-NPR-Za-hj-npr-z0-9]{17}")) {
                    throw refuse("车辆识别代码应为17位字母或数字");
                }
                String today = day(s.now());
                for (String dt : new String[]{"RegisterDt", "IssueDt"}) {
                    String v = str(f, dt);
                    if (!v.matches("\\d{4}-\\d{2}-\\d{2}") || v.compareTo(today) > 0) {
                        throw refuse("日期有误：" + v);
                    }
                }
                f.addProperty("IdCardNum", call.user.idCardNum);
                Vehicle v = new Vehicle();
                v.fields = f;
                v.created = s.now();
                v.auditRemark = "审核中";
                a.vehicle = v;
                return null;
            });
            s.route("ZXX_Credit/GetSincerityScoreDetail", T, call -> {
                Account a = of(call.user);
                int score = sincerity(a);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("OverdueSts", a.overdue.isEmpty() ? 1 : 2);
                d.put("Remark", a.overdue.isEmpty() ? "按时付款，保持良好信用" : "有" + a.overdue.size() + "笔逾期未付款，付清后诚信分恢复");
                d.put("Score", score);
                d.put("ScoreLevel", score >= 200 ? "优秀" : score >= 100 ? "良好" : "较差");
                return d;
            });
            s.route("ZXX_Credit/GetOverdueList", T, call -> {
                Account a = of(call.user);
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonObject o : a.overdue) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("PayName", str(o, "payName"));
                    r.put("PayRate", str(o, "payRate"));
                    r.put("PayTyp", integer(o, "payTyp", 1));
                    list.add(r);
                }
                return records(list);
            });
            s.route("ZXX_Credit/GetXXFEXTList", T, call -> {
                Account a = of(call.user);
                review(a);
                boolean allRemit = true;
                for (int t = 1; t < SOURCES.length; t++) {
                    allRemit &= isValid(t) != 1 || a.remit.containsKey(t);
                }
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("TotalScore", additional(a));
                d.put("SkillCertificateNum", passedCerts(a));
                d.put("SkillCertificateUploadNum", a.certs.size());
                d.put("QuestionnaireSts", a.questionnaireSets > 0 || a.answeredBefore > 0 ? 2 : 1);
                d.put("RemitSts", allRemit ? 2 : 1);
                d.put("EXTDesc", "已授权" + remitCount(a) + "项，技能证书" + passedCerts(a) + "本，已答" + answeredCount(a) + "题");
                return d;
            });
            s.route("ZXX_Credit/GetUserRemitInfo", T, call -> {
                Account a = of(call.user);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("IdCardNum", call.user.idCardNum);
                d.put("Mobile", call.user.mobile);
                d.put("RemitAlbum", a.remit.getOrDefault(1, 1));
                d.put("RemitJingdong", a.remit.getOrDefault(4, 1));
                d.put("RemitOperators", a.remit.getOrDefault(5, 1));
                d.put("RemitTaobao", a.remit.getOrDefault(3, 1));
                d.put("RemitZhima", a.remit.getOrDefault(2, 1));
                return d;
            });
            s.route("ZXX_Credit/InsertRemitResult", T, call -> {
                Account a = of(call.user);
                int type = call.integer("RemitType", 0);
                String token = call.str("RemitToken");
                if (type < 2 || type >= SOURCES.length || isValid(type) != 1) {
                    throw refuse("该授权暂未开放");
                }
                Integer issued = token == null ? null : a.webTokens.get(token);
                if (issued == null || issued != type) {
                    throw refuse("授权凭证无效");
                }
                a.webTokens.remove(token);
                a.remit.put(type, 2);
                return null;
            });
            s.route("ZXX_Credit/InsertAlbumRemitResult", T, call -> {
                Account a = of(call.user);
                String token = call.str("RemitToken");
                if (call.integer("RemitType", 0) != 1 || isValid(1) != 1) {
                    throw refuse("该授权暂未开放");
                }
                if (token == null || token.isEmpty()) {
                    throw refuse("授权凭证无效");
                }
                JsonObject result;
                try {
                    result = com.google.gson.JsonParser.parseString(call.str("RawData")).getAsJsonObject();
                } catch (Exception e) {
                    throw refuse("相册识别结果有误");
                }
                if (integer(result, "photoCount", 0) <= 0) {
                    throw refuse("相册内容为空");
                }
                a.albumTasks.put(token, result);
                a.remit.put(1, 2);
                return null;
            });
            s.route("ZXX_Credit/GetCreditIsProtection", T, call -> {
                Account a = of(call.user);
                Map<String, Object> d = new LinkedHashMap<>();
                // 0: within 90 days of joining, the score is protected; 1: not
                d.put("Is90", s.now() - a.memberSince < 90 * 86400L ? 0 : 1);
                return d;
            });
            s.route("ZXX_Credit/GetQuestionnaireForUser", T, call -> {
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonElement q : questions()) {
                    list.add(question(q.getAsJsonObject()));
                }
                return records(list);
            });
            s.route("ZXX_Credit/GetQuestionnaireForUserVer2", T, call -> {
                Account a = of(call.user);
                JsonArray bank = questions();
                List<JsonObject> open = new ArrayList<>();
                for (JsonElement q : bank) {
                    if (!a.answered.containsKey(q.getAsJsonObject().get("id").getAsInt())) {
                        open.add(q.getAsJsonObject());
                    }
                }
                if (open.isEmpty()) {
                    throw refuse("宝宝，问卷已经全部答完了");
                }
                List<Map<String, Object>> list = new ArrayList<>();
                synchronized (this) {
                    // the unanswered questions in turn, one set after another
                    int start = a.nextSet % open.size();
                    for (int i = 0; i < Math.min(setSize(), open.size()); i++) {
                        list.add(question(open.get((start + i) % open.size())));
                    }
                    a.nextSet = start + list.size();
                }
                return records(list);
            });
            s.route("ZXX_Credit/InsertUserAnswerResult", T, call -> {
                answer(of(call.user), call.data);
                return null;
            });
            s.route("ZXX_Credit/IsPopUpFuDanQuestionnaire", T, call -> {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("IsPopUp", of(call.user).questionnaireSets == 0 ? 1 : 0);
                return d;
            });
            s.route("ZXX_Credit/IsPopUpFuDanUserTips", T, call -> {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("IsPopUp", certed(call.user) ? 0 : 1);
                return d;
            });
            s.route("ZXX_Credit/GetWhiteList", T, call -> {
                Map<String, Object> d = new LinkedHashMap<>();
                JsonArray white = StubServer.array(data, "whiteList");
                boolean in = false;
                for (JsonElement e : white) {
                    in |= e.getAsString().equals(call.user.mobile);
                }
                d.put("IsWhiteList", in ? 1 : 0);
                return d;
            });
            s.raw("/h5/authorize/", this::authorizePage);
            s.raw("/sdkapi/getResultForOrg", this::resultForOrg);
        }

        /**
         * The credit authorisation pages ApplyWebActivity opens: /h5/authorize/{zm_score|taobao|
         * jingdong|telecom}?...&callback_function=callJsAlert&UserID=N. Agreeing hands the page a
         * one-time token that the app sends back with InsertRemitResult; refusing goes to
         * /h5/authorize/failure. "protocol" is the agreement text.
         */
        void authorizePage(HttpExchange ex) throws IOException {
            String page = ex.getRequestURI().getPath().substring("/h5/authorize/".length());
            Map<String, String> q = StubServer.parseQuery(ex.getRequestURI().getRawQuery());
            String body;
            int status = 200;
            if (page.equals("protocol")) {
                body = "<h3>用户信息收集授权协议</h3><p>您授权我们在提供薪薪分服务时，收集和使用您授权项目的信息，用于评估信用。</p>";
            } else if (page.equals("failure")) {
                body = "<h3>授权失败</h3>";
            } else {
                int type = 0;
                for (int t = 2; t < PAGES.length; t++) {
                    if (PAGES[t].equals(page)) {
                        type = t;
                    }
                }
                String id = q.getOrDefault("UserID", "");
                Store.User u = id.matches("\\d{1,9}") ? s.store.byId(Integer.parseInt(id)) : null;
                if (type == 0 || u == null) {
                    status = 404;
                    body = "<h3>页面不存在</h3>";
                } else if (isValid(type) != 1) {
                    body = "<h3>该授权暂未开放</h3><a href=\"failure\">返回</a>";
                } else {
                    String token = UUID.randomUUID().toString().replace("-", "");
                    of(u).webTokens.put(token, type);
                    String cb = q.getOrDefault("callback_function", "callJsAlert").replaceAll("[^A-Za-z0-9_]", "");
                    body = "<h3>" + page + " 授权</h3><p>授权后可提高薪薪分</p>"
                            + "<button id=\"agree\" onclick=\"" + cb + "('" + token + "', true)\">同意授权</button>"
                            + "<a id=\"refuse\" href=\"failure\">拒绝</a>";
                }
            }
            StubServer.send(ex, status, "text/html; charset=utf-8",
                    ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }

        /** The album task result for the org: 200 with the result, 404 for an unknown task. */
        void resultForOrg(HttpExchange ex) throws IOException {
            Map<String, String> q = StubServer.parseQuery(ex.getRequestURI().getRawQuery());
            String token = q.getOrDefault("taskToken", "");
            JsonObject found = null;
            for (Account a : accounts.values()) {
                if (a.albumTasks.containsKey(token)) {
                    found = a.albumTasks.get(token);
                }
            }
            Map<String, Object> res = new LinkedHashMap<>();
            int status;
            if (q.getOrDefault("apiKey", "").isEmpty() || q.getOrDefault("orgAccount", "").isEmpty()) {
                status = 400;
                res.put("code", 30002);
                res.put("message", "缺少参数");
            } else if (found == null) {
                status = 404;
                res.put("code", 30101);
                res.put("message", "该task暂未生成结果");
            } else {
                status = 200;
                res.put("code", 20000);
                res.put("message", "api调用成功");
                res.put("data", found);
            }
            StubServer.send(ex, status, "application/json; charset=utf-8", s.gson.toJson(res).getBytes(StandardCharsets.UTF_8));
        }
    }
}
