// Stand-in for the hospital's server, for tests and the start command.
// Report and online-payment handlers (data in stubs/server/data/report.json): the examination
// report by number or by patient code, WeChat pay orders for outpatient items (type 4) and inpatient
// deposits (type 5), the paid answer that marks them paid, and the receipts read after payment.
package hospital.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportApi {
    private ReportApi() {
    }

    /** C010004 {check_no}: the report with that number, else the latest report of that patient code. */
    public static JSONObject examination(Request req, Store store) {
        String code = req.param("check_no");
        if (code.length() == 0) throw new ApiError(400, "缺少参数 check_no");
        JSONObject found = store.find("report_exam", "check_no", code);
        if (found == null) {
            for (JSONObject r : store.findAll("report_exam", "patient_id", code)) {
                if (found == null || Store.str(r.opt("check_time")).compareTo(Store.str(found.opt("check_time"))) > 0) {
                    found = r;
                }
            }
        }
        if (found == null) throw new ApiError(404, "没有找到该检查单");
        return Store.copy(found);
    }

    /**
     * api.wx.app.pay for type 4 {record_id = reciSaveIds joined by "@"} and type 5 {record_id =
     * depSaveId, money}: keeps an unpaid order and answers the WeChat prepay parameters.
     */
    public static JSONObject pay(Request req, Store store) {
        String type = req.param("type");
        String ids = req.param("record_id");
        if (ids.length() == 0) throw new ApiError(400, "缺少参数 record_id");
        BigDecimal money;
        if ("4".equals(type)) {
            money = BigDecimal.ZERO;
            for (String id : ids.split("@")) {
                JSONObject item = store.find("pay_recipe", "reciSaveId", id);
                if (item == null) throw new ApiError(404, "没有找到待缴费项目 " + id);
                money = money.add(amount(item.opt("reciAmt")));
            }
        } else if ("5".equals(type)) {
            if (store.find("pay_deposit", "depSaveId", ids) == null) throw new ApiError(404, "没有找到住院记录");
            money = amount(req.param("money"));
            if (money.signum() <= 0) throw new ApiError(400, "请输入正确的金额");
        } else {
            throw new ApiError(400, "不支持的支付类型 " + type);
        }
        String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        JSONObject order = new JSONObject();
        Store.put(order, "prepayId", prepayId);
        Store.put(order, "type", type);
        Store.put(order, "record_id", ids);
        Store.put(order, "money", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
        Store.put(order, "status", "unpaid");
        store.insert("pay_wx_order", order);
        return RegistrationApi.prepay(store, prepayId);
    }

    /**
     * The paid answer for an order of pay(): marks its items paid (type 4) or books the deposit
     * (type 5). Returns false when there is no such unpaid order.
     */
    public static synchronized boolean paid(Store store, String prepayId) {
        JSONObject order = store.find("pay_wx_order", "prepayId", prepayId);
        if (order == null || !"unpaid".equals(order.optString("status"))) return false;
        String now = Store.now();
        String flowId = "LS" + now.replaceAll("\\D", "") + order.optString("id");
        Store.put(order, "status", "paid");
        Store.put(order, "payTime", now);
        Store.put(order, "flowId", flowId);
        String ids = order.optString("record_id");
        if ("4".equals(order.optString("type"))) {
            for (String id : ids.split("@")) {
                JSONObject item = store.find("pay_recipe", "reciSaveId", id);
                Store.put(item, "status", "1");
                Store.put(item, "payTime", now);
                Store.put(item, "flowId", flowId);
            }
        } else {
            JSONObject dep = store.find("pay_deposit", "depSaveId", ids);
            BigDecimal money = amount(order.opt("money"));
            Store.put(dep, "depositAmout", amount(dep.opt("depositAmout")).add(money).setScale(2).toPlainString());
            Store.put(dep, "ipLeftAmount", amount(dep.opt("ipLeftAmount")).add(money).setScale(2).toPlainString());
            JSONObject rec = new JSONObject();
            Store.put(rec, "record_id", ids);
            Store.put(rec, "payAmount", order.optString("money"));
            Store.put(rec, "payTime", now);
            Store.put(rec, "flowId", flowId);
            store.insert("pay_deposit_record", rec);
        }
        return true;
    }

    /** CF001008 {record_id = reciSaveIds joined by "@"}: the paid items with the order's totals. */
    public static JSONObject paidTickets(Request req, Store store) {
        String ids = req.param("record_id");
        JSONArray list = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        JSONObject first = null;
        for (String id : ids.split("@")) {
            JSONObject item = store.find("pay_recipe", "reciSaveId", id);
            if (item == null || !"1".equals(Store.str(item.opt("status")))) continue;
            JSONObject t = Store.copy(item);
            Store.put(t, "id", id);
            list.put(t);
            total = total.add(amount(item.opt("reciAmt")));
            if (first == null) first = item;
        }
        if (first == null) throw new ApiError(404, "没有找到已支付的项目");
        JSONObject out = new JSONObject();
        Store.put(out, "list", list);
        Store.put(out, "totalMoney", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        for (String k : new String[]{"payTime", "flowId", "patiName", "regiNum", "doctorName", "deptName"}) {
            Store.put(out, k, Store.str(first.opt(k)));
        }
        Store.put(out, "page_count", 1);
        return out;
    }

    /** G002019 {record_id = depSaveId}: the latest deposit paid on that inpatient record. */
    public static JSONObject depositPaid(Request req, Store store) {
        String id = req.param("record_id");
        JSONObject dep = store.find("pay_deposit", "depSaveId", id);
        List<JSONObject> paid = dep == null ? new ArrayList<JSONObject>() : store.findAll("pay_deposit_record", "record_id", id);
        if (paid.isEmpty()) throw new ApiError(404, "没有找到预交金支付记录");
        JSONObject last = paid.get(paid.size() - 1);
        JSONObject out = new JSONObject();
        for (String k : new String[]{"deptName", "patiName", "ipNumber", "depositAmout"}) {
            Store.put(out, k, Store.str(dep.opt(k)));
        }
        Store.put(out, "payAmount", last.optString("payAmount"));
        Store.put(out, "payTime", last.optString("payTime"));
        Store.put(out, "flowId", last.optString("flowId"));
        return out;
    }

    private static BigDecimal amount(Object v) {
        try {
            return new BigDecimal(Store.str(v).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
