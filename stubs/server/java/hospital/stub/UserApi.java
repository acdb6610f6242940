// Stand-in for the hospital's server, for tests and the start command.
// Account, treatment-card and fee handlers (data in stubs/server/data/user.json): SMS codes for
// sign-up and reset (printed and kept by the Store), sign-up, sign-in with a password check and a
// session, password reset and change, personal details; finding the hospital's patient records and
// binding them to the account; the outpatient bills and inpatient deposits of the account's cards,
// a bill's items and its refund.
package hospital.stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UserApi {
    private UserApi() {
    }

    /** U001001 {phone, type}: type "0" (sign-up) needs a new number, "1" (reset) a known one. */
    public static JSONObject smsCode(Request req, Store store) {
        String phone = need(req, "phone");
        JSONObject user = store.find("users", "account", phone);
        if ("1".equals(req.param("type"))) {
            if (user == null) throw new ApiError(404, "该手机号尚未注册");
        } else if (user != null) {
            throw new ApiError(400, "该手机号已注册");
        }
        store.sendSms(phone);
        return new JSONObject();
    }

    /** U001002 {phone, password, valid}: a new account after the SMS code check. */
    public static JSONObject register(Request req, Store store) {
        String phone = need(req, "phone");
        String password = need(req, "password");
        checkCode(req, store, phone);
        if (store.find("users", "account", phone) != null) throw new ApiError(400, "该手机号已注册");
        JSONObject user = new JSONObject();
        Store.put(user, "account", phone);
        Store.put(user, "password", password);
        store.insert("users", user);
        return new JSONObject();
    }

    /** U001003 {login_name, password}: the password check, then a new session S and the user. */
    public static JSONObject login(Request req, Store store) {
        JSONObject user = store.find("users", "account", need(req, "login_name"));
        if (user == null || !Store.same(user.opt("password"), req.param("password"))) {
            throw new ApiError(400, "手机号或密码错误");
        }
        JSONObject body = new JSONObject();
        Store.put(body, "S", store.newSession(Store.str(user.opt("id"))));
        return Store.put(body, "user", publicUser(user));
    }

    /** U001004 {phone, valid, password}: a new password after the SMS code check. */
    public static JSONObject resetPassword(Request req, Store store) {
        String phone = need(req, "phone");
        String password = need(req, "password");
        JSONObject user = store.find("users", "account", phone);
        if (user == null) throw new ApiError(404, "该手机号尚未注册");
        checkCode(req, store, phone);
        Store.put(user, "password", password);
        return new JSONObject();
    }

    /** U001005 {old_password, password}: changes the session user's password. */
    public static JSONObject changePassword(Request req, Store store) {
        JSONObject user = sessionUser(req, store);
        if (!Store.same(user.opt("password"), req.param("old_password"))) throw new ApiError(400, "原密码错误");
        Store.put(user, "password", need(req, "password"));
        return new JSONObject();
    }

    /** U001006 {name, treate_card, id_card, sex, address}: the session user's details. */
    public static JSONObject updateInfo(Request req, Store store) {
        JSONObject user = sessionUser(req, store);
        String[] keys = {"name", "treate_card", "id_card", "sex", "address"};
        for (String k : keys) {
            if (req.params.has(k)) Store.put(user, k, req.param(k));
        }
        return new JSONObject();
    }

    /** U001007: the session user's details under "user". */
    public static JSONObject userInfo(Request req, Store store) {
        return Store.put(new JSONObject(), "user", publicUser(sessionUser(req, store)));
    }

    /** U001010 {name, phone, id_card}: the hospital's patient records of that person. */
    public static JSONObject findCards(Request req, Store store) {
        String name = need(req, "name");
        String phone = need(req, "phone");
        String idCard = need(req, "id_card");
        JSONArray out = new JSONArray();
        for (JSONObject p : store.findAll("patients", "id_card", idCard)) {
            if (Store.same(p.opt("name"), name) && Store.same(p.opt("phone"), phone)) out.put(Store.copy(p));
        }
        if (out.length() == 0) throw new ApiError(404, "医院没有该就诊人的就诊卡");
        return Store.put(new JSONObject(), "list", out);
    }

    /** U001011 {patientId, name, phone, idCard}: binds the hospital's card to the session user. */
    public static JSONObject bindCard(Request req, Store store) {
        String patientId = need(req, "patientId");
        JSONObject p = store.find("patients", "patient_id", patientId);
        if (p == null || !Store.same(p.opt("name"), req.param("name"))
                || !Store.same(p.opt("id_card"), req.param("idCard"))) {
            throw new ApiError(404, "就诊卡信息不符");
        }
        for (JSONObject c : cards(req, store)) {
            if (Store.same(c.opt("patient_id"), patientId)) throw new ApiError(400, "该就诊卡已绑定");
        }
        JSONObject card = new JSONObject();
        Store.put(card, "user_id", req.userId);
        Store.put(card, "patient_id", patientId);
        Store.put(card, "name", p.opt("name"));
        Store.put(card, "phone", req.has("phone") ? req.param("phone") : p.opt("phone"));
        Store.put(card, "id_card", p.opt("id_card"));
        Store.put(card, "sex", p.opt("sex"));
        store.insert("user_cards", card);
        return Store.put(new JSONObject(), "id", card.opt("id"));
    }

    /** U001013: the outpatient bills of the session user's cards, newest first. */
    public static JSONObject outpatientBills(Request req, Store store) {
        return list(ofCards(req, store, "fee_bills"));
    }

    /** U001014: the inpatient deposits of the session user's cards, newest first. */
    public static JSONObject inpatientDeposits(Request req, Store store) {
        return list(ofCards(req, store, "fee_deposits"));
    }

    /** U001015 {patient_id, card_no, bill_no}: one bill of the user's cards with its items. */
    public static JSONObject billDetail(Request req, Store store) {
        String billNo = need(req, "bill_no");
        for (JSONObject b : ofCards(req, store, "fee_bills")) {
            if (Store.same(b.opt("bill_no"), billNo) && Store.same(b.opt("patient_id"), req.param("patient_id"))) {
                return Store.copy(b);
            }
        }
        throw new ApiError(404, "没有找到该缴费单");
    }

    /** U001016 {order_id}: refunds a paid bill (status 2) of the user's cards. */
    public static JSONObject refund(Request req, Store store) {
        String orderId = need(req, "order_id");
        for (JSONObject b : ofCards(req, store, "fee_bills")) {
            if (Store.same(b.opt("order_id"), orderId)) {
                if (!"2".equals(Store.str(b.opt("status_code")))) throw new ApiError(400, "该订单不能退费");
                Store.put(b, "status_code", "3");
                Store.put(b, "status_text", "已退费");
                return Store.put(new JSONObject(), "order_id", orderId);
            }
        }
        throw new ApiError(404, "没有找到该订单");
    }

    private static String need(Request req, String name) {
        if (!req.has(name)) throw new ApiError(400, "缺少参数 " + name);
        return req.param(name);
    }

    private static void checkCode(Request req, Store store, String phone) {
        if (!store.checkSms(phone, req.param("valid"))) throw new ApiError(400, "验证码错误");
    }

    private static JSONObject sessionUser(Request req, Store store) {
        JSONObject user = store.find("users", "id", req.userId);
        if (user == null) throw new ApiError(401, "请先登录");
        return user;
    }

    private static JSONObject publicUser(JSONObject user) {
        JSONObject out = Store.copy(user);
        out.remove("password");
        return out;
    }

    private static List<JSONObject> cards(Request req, Store store) {
        return store.findAll("user_cards", "user_id", req.userId);
    }

    /** Records of table whose patient_id is one of the user's cards, newest (field time) first. */
    private static List<JSONObject> ofCards(Request req, Store store, String table) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject c : cards(req, store)) out.addAll(store.findAll(table, "patient_id", c.opt("patient_id")));
        Collections.sort(out, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Store.str(b.opt("time")).compareTo(Store.str(a.opt("time")));
            }
        });
        return out;
    }

    private static JSONObject list(List<JSONObject> rows) {
        JSONArray out = new JSONArray();
        for (JSONObject r : rows) out.put(Store.copy(r));
        return Store.put(new JSONObject(), "list", out);
    }
}
