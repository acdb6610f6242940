// Stand-in for the hospital's server, for tests and the start command.
// Booking and registration (data: registration.json): schedules with the places left, bookings
// (G002006; G002007 for a bound card) and same-day registrations (G001006/G001007) that take a
// place, cancellations (G002008) and refunds (api.wx.app.refund) that give it back, and WeChat
// payments (api.wx.app.pay) that the payment provider confirms through notifyPaid. Schedule dates
// are kept as days from today.
package hospital.stub;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;
import java.util.UUID;

import org.json.JSONObject;

public final class RegistrationApi {
    static final String UNPAID = "未支付", PAID = "已支付", CANCELLED = "已取消", REFUNDED = "已退款";
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private RegistrationApi() {
    }

    /** G002013: the bookable dates; with dept_id, the sub-departments of that department. */
    public static JSONObject datesOrSubDepts(Request req, Store store) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        synchronized (store) {
            if (req.has("dept_id")) {
                for (JSONObject d : store.findAll("reg_subdepts", "parentId", req.param("dept_id"))) {
                    out.add(pick(d, "deptId", "deptName"));
                }
            } else {
                TreeSet<Integer> days = new TreeSet<Integer>();
                for (JSONObject s : store.table("reg_schedules")) {
                    if (s.optInt("day") > 0) days.add(s.optInt("day"));
                }
                for (int day : days) out.add(Store.put(new JSONObject(), "date", date(day)));
            }
        }
        return Engine.page(out, req, "list");
    }

    /**
     * G002005 with date: bookable schedules of that date; G001005: today's schedules; both filtered
     * by orgId, deptId and type. G002005 with doct_id: that doctor's bookable half-days.
     */
    public static JSONObject schedules(Request req, Store store) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        synchronized (store) {
            for (JSONObject s : store.table("reg_schedules")) {
                int day = s.optInt("day");
                if (req.has("doct_id")) {
                    if (day > 0 && same(s, "doctorId", req, "doct_id") && (!req.has("dept_id") || same(s, "deptId", req, "dept_id"))) {
                        out.add(half(s, 1));
                        out.add(half(s, 2));
                    }
                    continue;
                }
                boolean book = "G002005".equals(req.api);
                if (book ? day <= 0 : day != 0) continue;
                if (req.has("date") && !date(day).equals(req.param("date"))) continue;
                if (req.has("orgId") && !same(s, "orgId", req, "orgId")) continue;
                if (req.has("deptId") && !same(s, "deptId", req, "deptId")) continue;
                if (req.has("type") && !same(s, "type", req, "type")) continue;
                JSONObject row = Store.copy(s);
                row.remove("day");
                out.add(Store.put(row, "date", date(day)));
            }
        }
        return Engine.page(out, req, "list");
    }

    /** G002006: books a half-day (amPm 1 or 上午 morning, 2 or 下午 afternoon) of a bookable schedule. */
    public static JSONObject book(Request req, Store store) {
        synchronized (store) {
            JSONObject s = schedule(store, req);
            if (s.optInt("day") <= 0) throw new ApiError(602, "该号源不能预约");
            if (req.has("date") && !date(s.optInt("day")).equals(req.param("date"))) {
                throw new ApiError(602, "预约日期与排班不符");
            }
            String half0 = req.param("amPm");
            int amPm = "上午".equals(half0) ? 1 : "下午".equals(half0) ? 2 : req.intParam("amPm", 0);
            if (amPm != 1 && amPm != 2) throw new ApiError(400, "请选择上午或下午");
            String half = amPm == 1 ? "am" : "pm";
            if ("1".equals(Store.str(s.opt(half + "Forbidden")))) throw new ApiError(602, "该时段停诊");
            needPatient(req);
            int left = s.optInt(half + "AppoNum");
            if (left <= 0) throw new ApiError(601, "该时段号源已约满");
            Store.put(s, half + "AppoNum", left - 1);
            JSONObject r = newRecord(store, req, s, "book", "1", amPm == 1 ? "上午" : "下午");
            Store.put(r, "amPm", amPm);
            Store.put(r, "serialNo", Store.str(s.optInt(half + "RegiLimitCnt") - left + 1));
            return result(r);
        }
    }

    /**
     * G002007: books a doctor's half-day (reg_id "regiPlanId-amPm" of G002005 with doct_id, in the
     * department id) for a card bound to the account (card_no, name, id_card, phone), as G002006.
     */
    public static JSONObject bookWithCard(Request req, Store store) {
        synchronized (store) {
            JSONObject card = null;
            for (JSONObject c : store.findAll("user_cards", "user_id", req.userId)) {
                if (same(c, "patient_id", req, "card_no")) card = c;
            }
            if (card == null) throw new ApiError(602, "请先绑定就诊卡");
            String[] half = req.param("reg_id").split("-");
            if (half.length != 2) throw new ApiError(400, "缺少参数 reg_id");
            JSONObject s = store.find("reg_schedules", "regiPlanId", half[0]);
            if (s != null && req.has("id") && !same(s, "deptId", req, "id")) throw new ApiError(602, "科室与排班不符");
            JSONObject p = Store.copy(req.params);
            Store.put(p, "regiPlanId", half[0]);
            Store.put(p, "amPm", half[1]);
            Store.put(p, "patiName", req.param("name"));
            Store.put(p, "idCard", req.param("id_card"));
            Store.put(p, "careCard", card.optString("patient_id"));
            return book(new Request(p, req.userId), store);
        }
    }

    /** G001006 (ordinary) and G001007 (expert): registers for one of today's sessions. */
    public static JSONObject register(Request req, Store store) {
        synchronized (store) {
            JSONObject s = schedule(store, req);
            if (s.optInt("day") != 0) throw new ApiError(602, "当日挂号只能挂当天的号");
            needPatient(req);
            int left = s.optInt("regiLeft");
            if (left <= 0) throw new ApiError(601, "该时段号源已挂满");
            Store.put(s, "regiLeft", left - 1);
            JSONObject r = newRecord(store, req, s, "register", "G001006".equals(req.api) ? "2" : "3", s.optString("sxw"));
            Store.put(r, "serialNo", Store.str(s.optInt("regiLimitCnt") - left + 1));
            return result(r);
        }
    }

    /** G002008: cancels an unpaid booking and gives its place back. */
    public static JSONObject cancel(Request req, Store store) {
        synchronized (store) {
            JSONObject r = record(store, req, req.param("id"));
            if (!"book".equals(r.optString("kind"))) throw new ApiError(602, "挂号记录不能取消");
            if (PAID.equals(r.optString("status"))) throw new ApiError(602, "已支付的预约请申请退款");
            if (!UNPAID.equals(r.optString("status"))) throw new ApiError(602, "该预约已" + r.optString("status"));
            release(store, r);
            Store.put(r, "status", CANCELLED);
            return result(r);
        }
    }

    /** G002009: the user's bookings, newest first. */
    public static JSONObject bookHistory(Request req, Store store) {
        return history(req, store, "book");
    }

    /** G001009: the user's same-day registrations, newest first. */
    public static JSONObject registerHistory(Request req, Store store) {
        return history(req, store, "register");
    }

    /** G002010 / G001010: one record of the user. */
    public static JSONObject detail(Request req, Store store) {
        synchronized (store) {
            return result(record(store, req, req.param("id")));
        }
    }

    /** G002020 / G001011: one record, as the payment-success page shows it. */
    public static JSONObject paidDetail(Request req, Store store) {
        synchronized (store) {
            JSONObject r = record(store, req, req.param("recordId"));
            JSONObject o = new JSONObject();
            Store.put(o, "id", r.opt("id"));
            Store.put(o, "orderId", r.opt("id"));
            Store.put(o, "reg_id", r.opt("regiPlanId"));
            Store.put(o, "platformUserId", r.opt("user_id"));
            Store.put(o, "takePassword", r.opt("takePassword"));
            Store.put(o, "dept_name", r.opt("deptName"));
            Store.put(o, "doct_name", r.opt("doctorName"));
            Store.put(o, "date", r.optString("date") + " " + r.optString("sxw"));
            Store.put(o, "reg_no", r.opt("serialNo"));
            Store.put(o, "clinic_time", r.opt("sxw"));
            Store.put(o, "id_card", r.opt("idCard"));
            Store.put(o, "treatment_card", r.opt("careCard"));
            Store.put(o, "name", r.opt("patiName"));
            Store.put(o, "fee", r.opt("fee"));
            Store.put(o, "status", r.opt("status"));
            Store.put(o, "phone", r.opt("phone"));
            Store.put(o, "is_able_delete", cancellable(r) ? "0" : "1");
            return o;
        }
    }

    /** J001001: the queue numbers of the user's bookings and registrations for today. */
    public static JSONObject queue(Request req, Store store) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        synchronized (store) {
            for (JSONObject r : mine(store, req, null)) {
                if (!date(0).equals(r.optString("date")) || !holdsPlace(r)) continue;
                JSONObject q = new JSONObject();
                Store.put(q, "dept_name", r.opt("deptName"));
                Store.put(q, "doct_name", r.opt("doctorName"));
                Store.put(q, "seq", r.opt("serialNo"));
                out.add(q);
            }
        }
        return Engine.page(out, req, "list");
    }

    /**
     * api.wx.app.pay: opens a WeChat payment. Types 1-3 pay the user's booking or registration
     * (recordId or record_id), which must be unpaid; other types are the report part's
     * (ReportApi.pay). The answer carries what the app hands to WeChat, signed with the merchant key.
     */
    public static JSONObject pay(Request req, Store store) {
        String type = req.param("type");
        if (!isRegistration(type)) return ReportApi.pay(req, store);
        if (req.userId == null) throw new ApiError(401, "请先登录");
        synchronized (store) {
            String recordId = req.has("recordId") ? req.param("recordId") : req.param("record_id");
            if (recordId.length() == 0) throw new ApiError(400, "缺少参数 recordId");
            JSONObject r = record(store, req, recordId);
            if (!UNPAID.equals(r.optString("status"))) throw new ApiError(602, "该记录" + r.optString("status") + "，无需支付");
            String money = r.optString("fee");
            JSONObject p = new JSONObject();
            Store.put(p, "type", type);
            Store.put(p, "recordId", recordId);
            Store.put(p, "money", money);
            Store.put(p, "ip", req.param("ip"));
            Store.put(p, "user_id", req.userId);
            Store.put(p, "status", UNPAID);
            store.insert("reg_payments", p);
            String prepayId = "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + p.optString("id");
            Store.put(p, "prepayId", prepayId);
            return prepay(store, prepayId);
        }
    }

    /** What the app hands to WeChat for a prepay id, signed with the merchant key (table reg_wechat). */
    static JSONObject prepay(Store store, String prepayId) {
        JSONObject merchant = store.table("reg_wechat").get(0);
        JSONObject o = new JSONObject();
        Store.put(o, "appId", merchant.optString("appId"));
        Store.put(o, "partnerId", merchant.optString("partnerId"));
        Store.put(o, "prepayId", prepayId);
        Store.put(o, "nonceStr", UUID.randomUUID().toString().replace("-", ""));
        Store.put(o, "timeStamp", Long.toString(System.currentTimeMillis() / 1000));
        Store.put(o, "package", "Sign=WXPay");
        Store.put(o, "signType", "MD5");
        Store.put(o, "sign", md5("appid=" + o.optString("appId") + "&noncestr=" + o.optString("nonceStr")
                + "&package=Sign=WXPay&partnerid=" + o.optString("partnerId") + "&prepayid=" + prepayId
                + "&timestamp=" + o.optString("timeStamp") + "&key=" + merchant.optString("key")));
        return o;
    }

    /**
     * The payment provider's notice that a payment was made (called by tests, which play the
     * provider): the payment and its booking or registration become paid. Report payments go on to
     * ReportApi.paid. False when there is no such unpaid payment.
     */
    public static boolean notifyPaid(Store store, String prepayId) {
        synchronized (store) {
            JSONObject p = store.find("reg_payments", "prepayId", prepayId);
            if (p == null) return ReportApi.paid(store, prepayId);
            if (!UNPAID.equals(p.optString("status"))) return false;
            Store.put(p, "status", PAID);
            JSONObject r = store.find("reg_records", "id", p.optString("recordId"));
            if (r != null && UNPAID.equals(r.optString("status"))) Store.put(r, "status", PAID);
            return true;
        }
    }

    private static boolean isRegistration(String type) {
        return type.equals("1") || type.equals("2") || type.equals("3");
    }

    /** api.wx.app.refund: refunds a paid booking or registration and gives its place back. */
    public static JSONObject refund(Request req, Store store) {
        synchronized (store) {
            JSONObject r = record(store, req, req.param("recordId"));
            if (!PAID.equals(r.optString("status"))) throw new ApiError(602, "只有已支付的记录可以退款");
            release(store, r);
            Store.put(r, "status", REFUNDED);
            for (JSONObject p : store.findAll("reg_payments", "recordId", r.optString("id"))) {
                if (PAID.equals(p.optString("status"))) Store.put(p, "status", REFUNDED);
            }
            return result(r);
        }
    }

    // ---- helpers ----

    private static JSONObject history(Request req, Store store, String kind) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        synchronized (store) {
            List<JSONObject> rows = mine(store, req, kind);
            Collections.sort(rows, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return b.optInt("id") - a.optInt("id");
                }
            });
            for (JSONObject r : rows) {
                JSONObject h = new JSONObject();
                Store.put(h, "id", r.optInt("id"));
                Store.put(h, "pre_date", r.optString("date") + " " + r.optString("sxw"));
                Store.put(h, "doct_name", r.opt("doctorName"));
                Store.put(h, "dept_name", r.opt("deptName"));
                Store.put(h, "week_day", r.opt("week_day"));
                Store.put(h, "status", r.opt("status"));
                out.add(h);
            }
        }
        return Engine.page(out, req, "list");
    }

    private static List<JSONObject> mine(Store store, Request req, String kind) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject r : store.findAll("reg_records", "user_id", req.userId)) {
            if (kind == null || kind.equals(r.optString("kind"))) out.add(dated(r));
        }
        return out;
    }

    /** Records of the data file give their day from today; the date is fixed on first use. */
    private static JSONObject dated(JSONObject r) {
        if (!r.has("date") && r.has("day")) {
            Store.put(r, "date", date(r.optInt("day")));
            Store.put(r, "week_day", WEEK[calendar(r.optInt("day")).get(Calendar.DAY_OF_WEEK) - 1]);
        }
        return r;
    }

    private static JSONObject schedule(Store store, Request req) {
        if (!req.has("regiPlanId")) throw new ApiError(400, "缺少参数 regiPlanId");
        JSONObject s = store.find("reg_schedules", "regiPlanId", req.param("regiPlanId"));
        if (s == null) throw new ApiError(404, "没有找到该号源");
        return s;
    }

    private static JSONObject record(Store store, Request req, String id) {
        JSONObject r = store.find("reg_records", "id", id);
        if (r == null || !Store.same(r.opt("user_id"), req.userId)) throw new ApiError(404, "没有找到该记录");
        return dated(r);
    }

    private static void needPatient(Request req) {
        for (String p : new String[]{"patiName", "idCard", "phone"}) {
            if (!req.has(p)) throw new ApiError(400, "缺少参数 " + p);
        }
    }

    private static JSONObject newRecord(Store store, Request req, JSONObject s, String kind, String type, String sxw) {
        int day = s.optInt("day");
        JSONObject r = new JSONObject();
        Store.put(r, "user_id", req.userId);
        Store.put(r, "kind", kind);
        Store.put(r, "type", type);
        Store.put(r, "status", UNPAID);
        for (String f : new String[]{"regiPlanId", "orgId", "deptId", "deptName", "doctorName", "regiNumTypeName", "regiNumTypeId"}) {
            Store.put(r, f, s.opt(f));
        }
        Store.put(r, "fee", s.optString("price").length() > 0 ? s.optString("price") : s.optString("itemAmt"));
        Store.put(r, "date", date(day));
        Store.put(r, "week_day", WEEK[calendar(day).get(Calendar.DAY_OF_WEEK) - 1]);
        Store.put(r, "sxw", sxw);
        for (String f : new String[]{"patiName", "idCard", "phone", "careCard"}) Store.put(r, f, req.param(f));
        Store.put(r, "takePassword", Integer.toString(100000 + Math.abs(UUID.randomUUID().hashCode()) % 900000));
        Store.put(r, "created", Store.now());
        store.insert("reg_records", r);
        return r;
    }

    /** Gives the place of a record back to its schedule. */
    private static void release(Store store, JSONObject r) {
        JSONObject s = store.find("reg_schedules", "regiPlanId", r.optString("regiPlanId"));
        if (s == null) return;
        if ("book".equals(r.optString("kind"))) {
            String f = (r.optInt("amPm") == 1 ? "am" : "pm") + "AppoNum";
            Store.put(s, f, s.optInt(f) + 1);
        } else {
            Store.put(s, "regiLeft", s.optInt("regiLeft") + 1);
        }
    }

    /** is_able_delete "0": an unpaid booking, which G002008 may cancel. */
    private static boolean cancellable(JSONObject r) {
        return "book".equals(r.optString("kind")) && UNPAID.equals(r.optString("status"));
    }

    private static boolean holdsPlace(JSONObject r) {
        return UNPAID.equals(r.optString("status")) || PAID.equals(r.optString("status"));
    }

    /** A record as the app reads it (RegisterResult, and the order keys of RegisterOrderModel). */
    private static JSONObject result(JSONObject r) {
        JSONObject o = new JSONObject();
        for (String f : new String[]{"id", "type", "status", "regiPlanId", "orgId", "deptId", "deptName", "doctorName",
                "regiNumTypeName", "regiNumTypeId", "fee", "date", "sxw", "patiName", "idCard", "phone", "careCard", "serialNo"}) {
            Store.put(o, f, r.opt(f));
        }
        Store.put(o, "recordId", r.opt("id"));
        Store.put(o, "name", r.opt("patiName"));
        Store.put(o, "is_able_delete", cancellable(r) ? "0" : "1");
        Store.put(o, "orderId", r.opt("id"));
        Store.put(o, "scheduleId", r.opt("regiPlanId"));
        Store.put(o, "regist_fee", r.opt("fee"));
        Store.put(o, "dept_name", r.opt("deptName"));
        Store.put(o, "doct_name", r.opt("doctorName"));
        Store.put(o, "scheduleDate", r.optString("date") + " " + r.optString("sxw"));
        return o;
    }

    /** One half-day of a bookable schedule, in the keys of the per-doctor schedule. */
    private static JSONObject half(JSONObject s, int amPm) {
        String h = amPm == 1 ? "am" : "pm";
        JSONObject o = new JSONObject();
        Store.put(o, "dept_id", s.opt("deptId"));
        Store.put(o, "doct_id", s.opt("doctorId"));
        Store.put(o, "time_range", amPm == 1 ? "上午" : "下午");
        Store.put(o, "schedule_id", s.opt("regiPlanId"));
        Store.put(o, "schedule_date", date(s.optInt("day")));
        Store.put(o, "visit_level", s.opt("regiNumTypeName"));
        Store.put(o, "reg_id", s.optString("regiPlanId") + "-" + amPm);
        Store.put(o, "visitLevel_code", s.opt("regiNumTypeId"));
        Store.put(o, "visit_cost", s.opt("price"));
        Store.put(o, "left", s.opt(h + "AppoNum"));
        return o;
    }

    private static boolean same(JSONObject row, String field, Request req, String param) {
        return Store.same(row.opt(field), req.param(param));
    }

    private static JSONObject pick(JSONObject from, String... fields) {
        JSONObject o = new JSONObject();
        for (String f : fields) Store.put(o, f, from.opt(f));
        return o;
    }

    private static Calendar calendar(int day) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, day);
        return c;
    }

    /** The date that is day days from today, as "yyyy-MM-dd". */
    static String date(int day) {
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar(day).getTime());
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032X", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
