// Stand-in backend for the wallet app (part of StubServer, which tests and the start run in-process):
// the return fee paths.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import static stubs.server.StubServer.array;
import static stubs.server.StubServer.integer;
import static stubs.server.StubServer.object;
import static stubs.server.StubServer.str;

/**
 * The stand-in server's paths for return fees, saving and car-rent payments.
 *
 * Return fees: a worker's hires (name lists) and their fee stages are reference data (data.json
 * "returnFee".orders, by mobile; dates are given in days before the server's today, so they stay
 * current). A stage falls due Days days after the interview; this server keeps the stages'
 * states (1 to apply, 2 under review, 3 refused, 4 paid) as applications change them. An
 * application is refused before its due day, twice, or for a stage due after the worker left;
 * without any bank card it is not taken and answers IsSkip 1 (the app sends the worker to bind one).
 *
 * Saving: each user's monthly-saving switch (IsEnableSaveMoney, on the Store's user), off until the
 * user turns it on.
 *
 * Car rent payments: GetAliPayOrderSign makes an unpaid order (PaySts 0) and answers Alipay's order
 * string, signed RSA2 with a key of this server; Alipay's notice of payment to api/alipay/notify
 * marks it paid (PaySts 1). GetAliPayHistory lists the user's orders of one state and use.
 */
final class ReturnFeeRoutes {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter TRADE_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    /** ReturnFeeSts */
    static final int TO_APPLY = 1, IN_REVIEW = 2, REFUSED = 3, PAID = 4;
    /** car rent, the one UseTyp the app pays */
    static final int USE_CAR_RENT = 1;

    /** A fee stage of a hire, as of the server's today. */
    private static final class Fee {
        int id;
        int days;
        int returnFee;
        int sts;
        String taxStr;
        LocalDate due;
    }

    /** A hire (name list) of a worker, with its fee stages by due day. */
    private static final class Order {
        int nameListId;
        long entId;
        String entName;
        JsonObject ref;
        LocalDate intv;
        LocalDate entry;
        /** null while the worker is still there */
        LocalDate leave;
        final List<Fee> fees = new ArrayList<>();
    }

    /** A car-rent payment order. */
    private static final class Payment {
        final String tradeNo;
        final int payAmt;
        final int useTyp;
        final long created;
        /** 0 unpaid until Alipay's notice, then 1 */
        volatile int paySts;

        Payment(String tradeNo, int payAmt, int useTyp, long created) {
            this.tradeNo = tradeNo;
            this.payAmt = payAmt;
            this.useTyp = useTyp;
            this.created = created;
        }
    }

    private final StubServer s;
    /** fee stage id -> its state, once an application changed it */
    private final Map<Integer, Integer> feeSts = new ConcurrentHashMap<>();
    /** user id -> the payment orders made on this server */
    private final Map<Integer, List<Payment>> payments = new ConcurrentHashMap<>();
    private final AtomicInteger nextTrade = new AtomicInteger(1);
    private KeyPair alipayKey;

    private ReturnFeeRoutes(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        ReturnFeeRoutes r = new ReturnFeeRoutes(s);
        r.returnFee();
        r.saveMoney();
        r.carPay();
    }

    private JsonObject ref() {
        return s.data("returnFee");
    }

    private static JsonArray byMobile(JsonObject ref, String key, String mobile) {
        return array(object(ref, key), mobile);
    }

    /** The company's name as the money area's reference data has it, else the order's own. */
    private String entName(long entId, JsonObject order) {
        JsonObject c = s.money.company(entId);
        return c != null ? str(c, "EntName", "") : str(order, "EntName", "");
    }

    /** The worker's hires, newest interview first. */
    private List<Order> orders(Store.User u) {
        LocalDate today = s.today();
        List<Order> list = new ArrayList<>();
        for (JsonElement e : byMobile(ref(), "orders", u.mobile)) {
            JsonObject r = e.getAsJsonObject();
            Order o = new Order();
            o.ref = r;
            o.nameListId = integer(r, "NameListId", 0);
            o.entId = r.has("EntId") ? r.get("EntId").getAsLong() : 0;
            o.entName = entName(o.entId, r);
            o.intv = today.minusDays(integer(r, "IntvDaysAgo", 0));
            o.entry = r.has("EntryDaysAgo") ? today.minusDays(integer(r, "EntryDaysAgo", 0)) : o.intv;
            o.leave = r.has("LeaveDaysAgo") ? today.minusDays(integer(r, "LeaveDaysAgo", 0)) : null;
            for (JsonElement fe : r.getAsJsonArray("Fees")) {
                JsonObject fr = fe.getAsJsonObject();
                Fee f = new Fee();
                f.id = integer(fr, "RcrtOrderReturnFeeId", 0);
                f.days = integer(fr, "Days", 0);
                f.returnFee = integer(fr, "ReturnFee", 0);
                f.taxStr = str(fr, "TaxStr", "");
                f.due = o.intv.plusDays(f.days);
                f.sts = feeSts.getOrDefault(f.id, integer(fr, "Sts", TO_APPLY));
                o.fees.add(f);
            }
            o.fees.sort(Comparator.comparing(f -> f.due));
            list.add(o);
        }
        list.sort(Comparator.comparing((Order o) -> o.intv).reversed());
        return list;
    }

    private Fee find(List<Order> orders, int nameListId, int feeId, Order[] orderOut) {
        for (Order o : orders) {
            if (o.nameListId != nameListId) {
                continue;
            }
            for (Fee f : o.fees) {
                if (f.id == feeId) {
                    orderOut[0] = o;
                    return f;
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ return fees

    private void returnFee() {
        // the journey list (ReturnFeeOrderActivity): one row a hire, with its stages
        s.route("ZXX_ReturnFeeBill/QueryUserReturnFeeSummary", StubServer.Access.TOKEN, call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Order o : orders(call.user)) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("EntId", o.entId);
                r.put("EntName", o.entName);
                r.put("EntryDt", DAY.format(o.entry));
                r.put("IntvDt", DAY.format(o.intv));
                r.put("LeaveDt", o.leave == null ? "" : DAY.format(o.leave));
                r.put("NameListId", o.nameListId);
                r.put("SrceSpId", integer(o.ref, "SrceSpId", 0));
                r.put("SrceSpName", str(o.ref, "SrceSpName", ""));
                r.put("TrgtSpId", integer(o.ref, "TrgtSpId", 0));
                r.put("TrgtSpName", str(o.ref, "TrgtSpName", ""));
                List<Map<String, Object>> stages = new ArrayList<>();
                for (Fee f : o.fees) {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("Days", f.days);
                    d.put("FfEndDt", DAY.format(f.due));
                    d.put("ReturnFeeSts", f.sts);
                    d.put("RcrtOrderReturnFeeId", f.id);
                    d.put("ReturnFee", f.returnFee);
                    stages.add(d);
                }
                r.put("ReturnFeeOrderDetailList", stages);
                list.add(r);
            }
            return Collections.singletonMap("RecordList", list);
        });

        // the home calendar's fee days: red while the stage is still to apply for, grey after
        s.route("ZXX_ReturnFeeBill/ZXX_ReturnFee_UserRetrunFee_Select", StubServer.Access.TOKEN, call -> {
            List<Order> orders = orders(call.user);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Order o : orders) {
                for (Fee f : o.fees) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("NameListId", o.nameListId);
                    r.put("RcrtOrderReturnFeeId", f.id);
                    r.put("FfEndDt", DAY.format(f.due));
                    r.put("IsRedOrBlack", f.sts == TO_APPLY ? 1 : 2);
                    list.add(r);
                }
            }
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("IsDisplay", orders.isEmpty() ? 0 : 1);
            res.put("RecordList", list);
            return res;
        });

        // one day's stages (ReturnFeeActivity), as the request lists them
        s.route("ZXX_ReturnFeeBill/ZXX_ReturnFee_UserRetrunFee_Detail_Select", StubServer.Access.TOKEN, call -> {
            List<Order> orders = orders(call.user);
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : array(call.data, "ReqList")) {
                JsonObject q = e.getAsJsonObject();
                Order[] o = new Order[1];
                Fee f = find(orders, integer(q, "NameListId", 0), integer(q, "RcrtOrderReturnFeeId", 0), o);
                if (f == null) {
                    continue;
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("EntId", o[0].entId);
                r.put("EntName", o[0].entName);
                r.put("IntvDt", DAY.format(o[0].intv));
                r.put("NameListId", o[0].nameListId);
                // 2: the payout record can be opened (paid stages)
                r.put("PaidRecordShow", f.sts == PAID ? 2 : 1);
                r.put("RcrtOrderReturnFeeId", f.id);
                r.put("ReturnFee", f.returnFee);
                r.put("ReturnFeeSts", f.sts);
                r.put("SrceSpId", integer(o[0].ref, "SrceSpId", 0));
                r.put("SrceSpName", str(o[0].ref, "SrceSpName", ""));
                r.put("TaxStr", f.taxStr);
                r.put("TaxStrShow", f.taxStr.isEmpty() ? 1 : 2);
                r.put("TrgtSpId", integer(o[0].ref, "TrgtSpId", 0));
                r.put("TrgtSpName", str(o[0].ref, "TrgtSpName", ""));
                list.add(r);
            }
            return Collections.singletonMap("RecordList", list);
        });

        s.route("ZXX_ReturnFeeBill/ZXX_ReturnFee_UserRetrunFee_Apply", StubServer.Access.TOKEN, call -> {
            Order[] o = new Order[1];
            Fee f = find(orders(call.user), call.integer("NameListId", 0), call.integer("RcrtOrderReturnFeeId", 0), o);
            if (f == null) {
                throw new StubServer.ApiError(1, "返费记录不存在");
            }
            if (f.sts != TO_APPLY) {
                throw new StubServer.ApiError(1, "该笔返费已申请");
            }
            if (s.today().isBefore(f.due)) {
                throw new StubServer.ApiError(1, "还未到返费领取日期");
            }
            if (o[0].leave != null && o[0].leave.isBefore(f.due)) {
                throw new StubServer.ApiError(1, "离职前未满返费天数，不能申请");
            }
            Map<String, Object> res = new LinkedHashMap<>();
            synchronized (this) {
                if (call.user.bankCards.isEmpty()) {
                    // the fee is paid to a bank card: the worker binds one first
                    res.put("IsSkip", 1);
                    return res;
                }
                if (feeSts.putIfAbsent(f.id, IN_REVIEW) != null) {
                    throw new StubServer.ApiError(1, "该笔返费已申请");
                }
            }
            res.put("IsSkip", 0);
            return res;
        });
    }

    // ------------------------------------------------------------------ saving

    private void saveMoney() {
        s.route("ZXX_APP_User/GetSaveMoneyState", StubServer.Access.TOKEN, call ->
                Collections.singletonMap("IsEnableSaveMoney", call.user.saveMoney));
        s.route("ZXX_APP_User/UpdateSaveMoneyState", StubServer.Access.TOKEN, call -> {
            int state = call.integer("IsEnableSaveMoney", -1);
            if (state != 0 && state != 1) {
                throw new StubServer.ApiError(1, "参数错误");
            }
            call.user.saveMoney = state;
            return null;
        });
    }

    // ------------------------------------------------------------------ car rent payments

    private void carPay() {
        s.route("ZXX_AppPay/GetAliPayOrderSign", StubServer.Access.TOKEN, call -> {
            int amt = call.integer("PayAmt", 0);
            int use = call.integer("UseTyp", 0);
            String remark = call.str("UseRemark");
            if (amt <= 0) {
                throw new StubServer.ApiError(1, "支付金额要大于零");
            }
            if (use != USE_CAR_RENT) {
                throw new StubServer.ApiError(1, "不支持的支付用途");
            }
            long now = s.now();
            String tradeNo = "XXC" + TRADE_TIME.format(Instant.ofEpochSecond(now).atZone(StubServer.ZONE))
                    + String.format("%06d", nextTrade.getAndIncrement());
            payments.computeIfAbsent(call.user.id, id -> new CopyOnWriteArrayList<>())
                    .add(new Payment(tradeNo, amt, use, now));
            return Collections.singletonMap("Sign", orderString(tradeNo, amt, remark == null ? "" : remark, now));
        });

        s.route("ZXX_AppPay/GetAliPayHistory", StubServer.Access.TOKEN, call -> {
            int sts = call.integer("PaySts", 1);
            int use = call.integer("UseTyp", USE_CAR_RENT);
            List<Payment> all = new ArrayList<>(payments.getOrDefault(call.user.id, Collections.emptyList()));
            all.sort(Comparator.comparingLong((Payment p) -> p.created).reversed());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Payment p : all) {
                if (p.paySts != sts || p.useTyp != use) {
                    continue;
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("PayAmt", String.valueOf(p.payAmt));
                r.put("PayTm", TIME.format(Instant.ofEpochSecond(p.created).atZone(StubServer.ZONE)));
                list.add(r);
            }
            return Collections.singletonMap("ReocrdList", list);
        });

        // Alipay's notice (a form post) that an order was paid
        s.raw("/api/alipay/notify", ex -> {
            Map<String, String> notice = StubServer.parseQuery(new String(StubServer.read(ex.getRequestBody()), StandardCharsets.UTF_8));
            for (List<Payment> orders : payments.values()) {
                for (Payment p : orders) {
                    if (p.tradeNo.equals(notice.get("out_trade_no")) && "TRADE_SUCCESS".equals(notice.get("trade_status"))) {
                        p.paySts = 1;
                    }
                }
            }
            StubServer.send(ex, 200, "text/plain; charset=utf-8", "success".getBytes(StandardCharsets.UTF_8));
        });
    }

    /** Alipay's app-pay order string: the sorted parameters, URL-encoded, and their RSA2 signature. */
    private String orderString(String tradeNo, int amt, String subject, long now) throws StubServer.ApiError {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", tradeNo);
        biz.addProperty("total_amount", StubServer.yuan(amt));
        biz.addProperty("subject", subject);
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        biz.addProperty("timeout_express", "30m");
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", str(ref(), "alipayAppId", ""));
        params.put("biz_content", biz.toString());
        params.put("charset", "utf-8");
        params.put("format", "json");
        params.put("method", "alipay.trade.app.pay");
        params.put("notify_url", s.url() + "api/alipay/notify");
        params.put("sign_type", "RSA2");
        params.put("timestamp", TIME.format(Instant.ofEpochSecond(now).atZone(StubServer.ZONE)));
        params.put("version", "1.0");
        StringBuilder content = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            content.append(content.length() == 0 ? "" : "&").append(p.getKey()).append('=').append(p.getValue());
            encoded.append(encoded.length() == 0 ? "" : "&").append(p.getKey()).append('=').append(encode(p.getValue()));
        }
        try {
            Signature rsa = Signature.getInstance("SHA256withRSA");
            rsa.initSign(alipayKey().getPrivate());
            rsa.update(content.toString().getBytes(StandardCharsets.UTF_8));
            return encoded + "&sign=" + encode(Base64.getEncoder().encodeToString(rsa.sign()));
        } catch (Exception e) {
            throw new StubServer.ApiError(1, "下单失败");
        }
    }

    private synchronized KeyPair alipayKey() throws Exception {
        if (alipayKey == null) {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            alipayKey = g.generateKeyPair();
        }
        return alipayKey;
    }

    private static String encode(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
