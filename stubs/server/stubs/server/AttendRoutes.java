// Stand-in backend for the wallet app (part of StubServer, which tests and the start run in-process):
// the attendance paths.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

/**
 * The stand-in server's paths for clocks, offline clocks, records, repair clocks, work hours, ads.
 * Each server keeps its own records (one Attend object, captured by the handlers): per user, one
 * record a day (clock-in and clock-out with their kinds: 1 online, 2 offline, 3 repaired), the
 * repairs used per month, the work hours, and the questionnaire results. Dates are the server's
 * clock (s.now()) in the machine's time zone. The monthly repair allowance follows the credit
 * score (CreditRoutes). Reference data (the ads, the hourly wage in fen, the questionnaire page)
 * is data.json "attend".
 */
final class AttendRoutes {
    private AttendRoutes() {
    }

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int ONLINE = 1, OFFLINE = 2, REPAIRED = 3;

    /** One day of one user. A missing side is "" with kind 0. */
    static final class Day {
        final LocalDate date;
        LocalDateTime in, out;
        int inType, outType;

        Day(LocalDate date) {
            this.date = date;
        }

        boolean repaired() {
            return inType == REPAIRED || outType == REPAIRED;
        }
    }

    static final class WorkHour {
        final long id;
        final LocalDate date;
        final int hundredths;

        WorkHour(long id, LocalDate date, int hundredths) {
            this.id = id;
            this.date = date;
            this.hundredths = hundredths;
        }
    }

    static final class UserAttend {
        final TreeMap<LocalDate, Day> days = new TreeMap<>();
        /** "yyyy-MM" -> repairs made that month */
        final Map<String, Integer> repairsUsed = new ConcurrentHashMap<>();
        final List<WorkHour> hours = new ArrayList<>();
        /** ZXX_Activity/UploadURCQuestionSts results: {StayTm, Sts} */
        final List<int[]> questionResults = new ArrayList<>();

        Day day(LocalDate d) {
            return days.computeIfAbsent(d, Day::new);
        }
    }

    /** What one server remembers for this area. */
    static final class Attend {
        final StubServer s;
        final Map<Integer, UserAttend> users = new ConcurrentHashMap<>();
        final AtomicLong nextWorkHourId = new AtomicLong(1);

        Attend(StubServer s) {
            this.s = s;
        }

        UserAttend of(Store.User u) {
            return users.computeIfAbsent(u.id, id -> new UserAttend());
        }

        LocalDateTime now() {
            return LocalDateTime.ofInstant(Instant.ofEpochSecond(s.now()), ZoneId.systemDefault());
        }

        /** The monthly allowance follows the credit score, as ZXX_Credit/GetUserCredit's RepairClockCount. */
        int surplus(Store.User u, UserAttend a, LocalDate month) {
            int allowance = CreditRoutes.Credit.repairCount(CreditRoutes.score(s, u));
            return Math.max(0, allowance - a.repairsUsed.getOrDefault(month.toString().substring(0, 7), 0));
        }

        /**
         * A record's pay fields, in fen. A day clocked in and out for 8 hours or more is paid its time
         * at the hourly wage, plus the credit subsidy while the weekly-pay privilege is on (status 0).
         * Any other day is paid nothing: 3 under 8 hours, 2 a side still missing today, 5 a side
         * missing on an earlier day (3 and 5 may be repaired).
         */
        JsonObject pay(JsonObject o, Day d, Store.User u) {
            long minutes = d.in == null || d.out == null ? -1 : ChronoUnit.MINUTES.between(d.in, d.out);
            boolean paid = minutes >= 8 * 60;
            int subsidy = paid && CreditRoutes.subsidy(s, u) == 2 ? CreditRoutes.SUBSIDY_AMT : 0;
            long pay = paid ? minutes * StubServer.integer(s.data("attend"), "hourlyWage", 0) / 60 + subsidy : 0;
            String worked = "出勤" + minutes / 60 + "小时" + minutes % 60 + "分钟，";
            o.addProperty("AdvancePayAm", pay);
            o.addProperty("CalculatePaySts", paid ? 0 : minutes >= 0 ? 3 : d.date.isBefore(now().toLocalDate()) ? 5 : 2);
            o.addProperty("CalculatePaySug", paid ? worked + "预支" + StubServer.yuan(pay) + "元"
                    : minutes >= 0 ? worked + "不足8小时，不能预支" : "还没打" + (d.in == null ? "上" : "下") + "班卡，不能预支");
            o.addProperty("CreditSubsidyAmt", subsidy);
            return o;
        }

        /**
         * A clock at time t: a clock-in starts the day's record; a clock-out ends today's record, or
         * yesterday's when today has no clock-in and yesterday's is still open (a night shift).
         * A repeated clock replaces the earlier time of the same side.
         */
        Day clock(UserAttend a, int type, LocalDateTime t, int kind) {
            Day d;
            if (type == 1) {
                d = a.day(t.toLocalDate());
                d.in = t;
                d.inType = kind;
            } else {
                Day today = a.days.get(t.toLocalDate());
                Day yesterday = a.days.get(t.toLocalDate().minusDays(1));
                d = (today == null || today.in == null) && yesterday != null && yesterday.in != null
                        && yesterday.out == null ? yesterday : a.day(t.toLocalDate());
                d.out = t;
                d.outType = kind;
            }
            return d;
        }
    }

    static void register(StubServer s) {
        Attend at = new Attend(s);

        s.route("ZXX_Clock/ZXX_Clock", StubServer.Access.TOKEN, call -> {
            int type = type(call.integer("Type", 0));
            UserAttend a = at.of(call.user);
            JsonObject res = new JsonObject();
            synchronized (a) {
                Day d = at.clock(a, type, at.now(), ONLINE);
                // A clock-out that closes a day with a clock-in reports the day's hours (the gold-reward dialog).
                if (type == 2 && d.in != null && d.out.isAfter(d.in)) {
                    long minutes = ChronoUnit.MINUTES.between(d.in, d.out);
                    res.addProperty("MsgStr", "下班打卡成功，今日出勤" + minutes / 60 + "小时" + minutes % 60 + "分钟");
                } else {
                    res.addProperty("MsgStr", "");
                }
            }
            return res;
        });

        s.route("ZXX_Clock/ZXX_ClockOffline", StubServer.Access.TOKEN, call -> {
            JsonArray records = StubServer.array(call.data, "ClockRecordList");
            if (records.size() == 0 || call.integer("ClockCnt", -1) != records.size()) {
                throw new StubServer.ApiError(1, "离线打卡数据不完整");
            }
            LocalDateTime now = at.now();
            List<Object[]> clocks = new ArrayList<>();
            for (JsonElement e : records) {
                JsonObject r = e.getAsJsonObject();
                LocalDateTime t = time(r.has("ClockTime") ? r.get("ClockTime").getAsString() : null);
                if (t.isAfter(now.plusMinutes(5)) || t.isBefore(now.minusDays(7))) {
                    throw new StubServer.ApiError(1, "离线打卡时间无效：" + r.get("ClockTime").getAsString());
                }
                clocks.add(new Object[]{type(StubServer.integer(r, "Type", 0)), t});
            }
            // Applied in time order, so a night shift's clock-out finds its clock-in.
            clocks.sort((x, y) -> ((LocalDateTime) x[1]).compareTo((LocalDateTime) y[1]));
            UserAttend a = at.of(call.user);
            synchronized (a) {
                for (Object[] c : clocks) {
                    at.clock(a, (Integer) c[0], (LocalDateTime) c[1], OFFLINE);
                }
            }
            return new JsonObject();
        });

        s.route("ZXX_Clock/ZXX_Clock_QueryMonthRecord", StubServer.Access.TOKEN, call -> {
            LocalDate start = day(call.str("StartDt"));
            LocalDate end = day(call.str("EndDt"));
            UserAttend a = at.of(call.user);
            JsonArray records = new JsonArray();
            synchronized (a) {
                if (!end.isBefore(start)) {
                    for (Day d : a.days.subMap(start, true, end, true).values()) {
                        records.add(at.pay(record(d, true), d, call.user));
                    }
                }
            }
            JsonObject res = new JsonObject();
            res.add("Records", records);
            return res;
        });

        s.route("ZXX_Clock/ZXX_Clock_MonthCalender", StubServer.Access.TOKEN, call -> {
            UserAttend a = at.of(call.user);
            TreeSet<String> months = new TreeSet<>();
            synchronized (a) {
                for (LocalDate d : a.days.keySet()) {
                    months.add(d.toString().substring(0, 7));
                }
            }
            JsonArray list = new JsonArray();
            for (String m : months.descendingSet()) {
                JsonObject o = new JsonObject();
                o.addProperty("Year", Integer.parseInt(m.substring(0, 4)));
                o.addProperty("Month", Integer.parseInt(m.substring(5, 7)));
                list.add(o);
            }
            JsonObject res = new JsonObject();
            res.add("MonthCalender", list);
            return res;
        });

        s.route("ZXX_Clock/ZXX_Clock_QuerySurplusRepairCount", StubServer.Access.TOKEN, call -> {
            JsonObject res = new JsonObject();
            res.addProperty("Count", at.surplus(call.user, at.of(call.user), at.now().toLocalDate()));
            return res;
        });

        s.route("ZXX_Clock/ZXX_Clock_RepairClockBySelf", StubServer.Access.TOKEN, call -> {
            LocalDate date = day(call.str("ClockDt"));
            LocalDateTime in = time(call.str("ClockInTime"));
            LocalDateTime out = time(call.str("ClockOutTime"));
            LocalDate today = at.now().toLocalDate();
            // Days of this week before today (from Sunday; on Sunday to Tuesday, from the Sunday before).
            LocalDate weekStart = today.minusDays(today.getDayOfWeek().getValue() % 7);
            if (today.getDayOfWeek().getValue() % 7 < 3) {
                weekStart = weekStart.minusDays(7);
            }
            if (!date.isBefore(today)) {
                throw new StubServer.ApiError(1, "还不能补今天及以后的卡");
            }
            if (date.isBefore(weekStart)) {
                throw new StubServer.ApiError(1, "时间过去太久不能补哦");
            }
            if (!in.toLocalDate().equals(date) || out.toLocalDate().isAfter(date.plusDays(1))) {
                throw new StubServer.ApiError(1, "补卡时间与补卡日期不符");
            }
            if (ChronoUnit.MINUTES.between(in, out) < 8 * 60) {
                throw new StubServer.ApiError(1, "上班时长不足8个小时");
            }
            UserAttend a = at.of(call.user);
            synchronized (a) {
                if (at.surplus(call.user, a, today) <= 0) {
                    throw new StubServer.ApiError(1, "本月补卡次数已用完");
                }
                Day d = a.day(date);
                if (d.in != null && d.out != null && ChronoUnit.MINUTES.between(d.in, d.out) >= 8 * 60) {
                    throw new StubServer.ApiError(1, "当天打卡记录完整，无需补卡");
                }
                // Only the sides that differ from the record are repaired.
                if (!in.equals(d.in)) {
                    d.in = in;
                    d.inType = REPAIRED;
                }
                if (!out.equals(d.out)) {
                    d.out = out;
                    d.outType = REPAIRED;
                }
                a.repairsUsed.merge(today.toString().substring(0, 7), 1, Integer::sum);
            }
            JsonObject res = new JsonObject();
            res.addProperty("MsgStr", "");
            return res;
        });

        s.route("ZXX_Clock/ZXX_Clock_QueryRepairRecord", StubServer.Access.TOKEN, call -> {
            UserAttend a = at.of(call.user);
            JsonArray records = new JsonArray();
            synchronized (a) {
                for (Day d : a.days.descendingMap().values()) {
                    if (d.repaired()) {
                        records.add(record(d, false));
                    }
                }
            }
            JsonObject res = new JsonObject();
            res.add("Records", records);
            return res;
        });

        s.route("ZXX_Clock/GetClockIsClosedInfo", StubServer.Access.TOKEN, call -> {
            // 1: the offer is closed for this user (the privilege is already on); 2: it may be offered.
            JsonObject res = new JsonObject();
            res.addProperty("IsClockClosed", CreditRoutes.subsidy(s, call.user) == 2 ? 1 : 2);
            return res;
        });

        s.route("ZXX_Clock/SetCreditSubsidy", StubServer.Access.TOKEN, call -> {
            // The privilege itself is the credit area's (refused below 700 or without an ID card).
            CreditRoutes.setSubsidy(s, call.user, 2);
            return null;
        });

        s.route("ZXX_App_ADConfig/GetDataForApp", StubServer.Access.TOKEN, call -> {
            int adType = call.integer("ADType", 0);
            int client = call.integer("ForClient", 0);
            int sys = call.integer("LaunchSys", 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : StubServer.array(s.data("attend"), "ads")) {
                JsonObject ad = e.getAsJsonObject();
                if (ad.get("ADType").getAsInt() == adType && ad.get("ForClient").getAsInt() == client
                        && ad.get("LaunchSys").getAsInt() == sys) {
                    JsonObject o = new JsonObject();
                    o.add("ImgUrl", ad.get("ImgUrl"));
                    o.add("JumpPathType", ad.get("JumpPathType"));
                    // JumpPathType 1 opens a web page: data.json holds its path on this server
                    String jump = StubServer.str(ad, "JumpUrl");
                    o.addProperty("JumpUrl", ad.get("JumpPathType").getAsInt() == 1 && !jump.isEmpty() ? s.url() + jump : jump);
                    list.add(o);
                }
            }
            return list;
        });

        // Each ad's picture (ImgUrl, under the file host) is a placeholder of one solid colour.
        for (JsonElement e : StubServer.array(s.data("attend"), "ads")) {
            String img = StubServer.str(e.getAsJsonObject(), "ImgUrl");
            MoneyRoutes.publish(s, img, "image/png", placeholder(img));
        }

        s.route("ZXX_Task_Activity/GetWageSysTokenInfo", StubServer.Access.TOKEN, call -> {
            if (!call.user.mobile.equals(call.str("Mobile"))) {
                throw new StubServer.ApiError(1, "手机号与登录用户不符");
            }
            JsonObject res = new JsonObject();
            res.addProperty("MemberId", call.user.id);
            res.addProperty("MemberMobile", call.user.mobile);
            res.addProperty("Uid", call.user.id);
            // The wage system's own token (not an app login token).
            res.addProperty("Token", java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(s.store.randomBytes(24)));
            res.addProperty("Expire", s.now() + s.tokenSeconds);
            return res;
        });

        s.route("ZXX_WorkHours/ZXX_WorkHours_QueryRecord", StubServer.Access.TOKEN, call -> {
            if (call.integer("UserId", -1) != call.user.id) {
                throw new StubServer.ApiError(1, "无权查看该用户的工时");
            }
            String month = at.now().toLocalDate().toString().substring(0, 7);
            int wage = StubServer.integer(s.data("attend"), "hourlyWage", 0);
            UserAttend a = at.of(call.user);
            JsonArray list = new JsonArray();
            int totalHours = 0;
            int totalWage = 0;
            synchronized (a) {
                List<WorkHour> sorted = new ArrayList<>(a.hours);
                sorted.sort((x, y) -> y.date.compareTo(x.date));
                for (WorkHour h : sorted) {
                    if (!h.date.toString().startsWith(month)) {
                        continue;
                    }
                    int dayWage = h.hundredths * wage / 100;
                    JsonObject o = new JsonObject();
                    o.addProperty("UserWorkHoursId", h.id);
                    o.addProperty("ClockDt", h.date.toString());
                    o.addProperty("WorkHours", h.hundredths);
                    o.addProperty("DayWage", dayWage);
                    list.add(o);
                    totalHours += h.hundredths;
                    totalWage += dayWage;
                }
            }
            JsonObject res = new JsonObject();
            res.add("RecordList", list);
            res.addProperty("TotalHours", totalHours);
            res.addProperty("TotalWage", totalWage);
            return res;
        });

        s.route("ZXX_WorkHours/ZXX_WorkHours_DelMsgRecord", StubServer.Access.TOKEN, call -> {
            long id = call.data.has("UserWorkHoursId") ? call.data.get("UserWorkHoursId").getAsLong() : -1;
            UserAttend a = at.of(call.user);
            synchronized (a) {
                if (!a.hours.removeIf(h -> h.id == id)) {
                    throw new StubServer.ApiError(1, "工时记录不存在");
                }
            }
            return new JsonObject();
        });

        s.route("ZXX_WorkHours/ZXX_WorkHours_SetWorkHours", StubServer.Access.TOKEN, call -> {
            LocalDate date = day(call.str("ClockDt"));
            int hundredths = call.integer("WorkHours", -1);
            if (hundredths <= 0 || hundredths > 2400) {
                throw new StubServer.ApiError(1, "工时须在0到24小时之间");
            }
            if (date.isAfter(at.now().toLocalDate())) {
                throw new StubServer.ApiError(1, "记录日期不能超过今天");
            }
            UserAttend a = at.of(call.user);
            synchronized (a) {
                // One record a day: a second entry for the same day replaces the first.
                a.hours.removeIf(h -> h.date.equals(date));
                a.hours.add(new WorkHour(at.nextWorkHourId.getAndIncrement(), date, hundredths));
            }
            return new JsonObject();
        });

        s.route("ZXX_Activity/GetURCObtainQuestion", StubServer.Access.TOKEN, call -> {
            if (call.integer("ZxxUserId", -1) != call.user.id) {
                throw new StubServer.ApiError(1, "用户不符");
            }
            // The questionnaire is offered until the user has completed it once (Sts 2).
            UserAttend a = at.of(call.user);
            boolean done;
            synchronized (a) {
                done = a.questionResults.stream().anyMatch(r -> r[1] == 2);
            }
            JsonElement page = s.data("attend").get("urcPage");
            JsonObject res = new JsonObject();
            res.addProperty("Url", done || page == null ? "" : s.url() + page.getAsString());
            return res;
        });

        s.route("ZXX_Activity/UploadURCQuestionSts", StubServer.Access.TOKEN, call -> {
            int sts = call.integer("Sts", 0);
            if (call.integer("ZxxUserId", -1) != call.user.id || (sts != 1 && sts != 2) || call.integer("StayTm", -1) < 0) {
                throw new StubServer.ApiError(1, "问卷状态无效");
            }
            UserAttend a = at.of(call.user);
            synchronized (a) {
                a.questionResults.add(new int[]{call.integer("StayTm", 0), sts});
            }
            return null;
        });
    }

    private static int type(int type) throws StubServer.ApiError {
        if (type != 1 && type != 2) {
            throw new StubServer.ApiError(1, "打卡类型无效");
        }
        return type;
    }

    private static LocalDate day(String text) throws StubServer.ApiError {
        try {
            return LocalDate.parse(text == null ? "" : text, DAY);
        } catch (DateTimeParseException e) {
            throw new StubServer.ApiError(1, "日期格式错误：" + text);
        }
    }

    /** "yyyy-MM-dd HH:mm:ss", also with a fraction after the seconds (the repair form). */
    private static LocalDateTime time(String text) throws StubServer.ApiError {
        try {
            return LocalDateTime.parse(text == null || text.length() < 19 ? "" : text.substring(0, 19), TIME);
        } catch (DateTimeParseException e) {
            throw new StubServer.ApiError(1, "时间格式错误：" + text);
        }
    }

    /** A 64x64 PNG of one light colour taken from the address, so that each picture looks its own. */
    static byte[] placeholder(String address) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = (address.hashCode() * 0x9E3779B1) >>> 8 & 0x7F7F7F | 0x808080;
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, rgb);
        img.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** GetZxxClockMonthDetailResBean.RecordsBean / GetZxxRepairClockListResBean.RecordBean */
    private static JsonObject record(Day d, boolean detail) {
        JsonObject o = new JsonObject();
        if (detail) {
            o.addProperty("ClockCardNo", "");
        }
        o.addProperty("ClockDt", d.date.toString());
        o.addProperty("ClockInTm", d.in == null ? "" : TIME.format(d.in));
        o.addProperty("ClockInType", d.inType);
        o.addProperty("ClockOutTm", d.out == null ? "" : TIME.format(d.out));
        o.addProperty("ClockOutType", d.outType);
        return o;
    }
}
