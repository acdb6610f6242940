// Stand-in for the hospital's server, for tests and the start command.
// Answers POST /api from the api specs of the data files: each spec names an op (list, get,
// create, delete, custom) that works on the tables with the request's parameters.
// The schema is in stubs/server/README.md.
package hospital.stub;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Engine {
    private Engine() {
    }

    /** The whole reply body for a request: the op's answer plus R, I and M. */
    public static JSONObject answer(Request req, Store store) {
        JSONObject spec = store.api(req.api);
        try {
            if (spec == null) throw new ApiError(404, "未知接口 " + req.api);
            JSONObject body = apply(spec, req, store);
            String ok = spec.optString("success", "");
            if (!body.has("I")) Store.put(body, "I", ok);
            if (!body.has("M")) Store.put(body, "M", ok.length() > 0 ? ok : "成功");
            return Store.put(body, "R", 200);
        } catch (ApiError e) {
            return error(e.code, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return error(500, "服务器出错: " + e);
        }
    }

    public static JSONObject error(int code, String message) {
        JSONObject o = new JSONObject();
        Store.put(o, "R", code);
        Store.put(o, "I", message);
        return Store.put(o, "M", message);
    }

    /** Runs one spec; custom handlers may call it too. Throws ApiError for an error answer. */
    public static JSONObject apply(JSONObject spec, Request req, Store store) {
        boolean login = spec.optBoolean("login", false);
        if (login && req.userId == null) throw new ApiError(401, "请先登录");
        String op = spec.optString("op", "");
        String table = spec.optString("table", "");
        String key = spec.optString("key", "");
        String uid = login ? req.userId : null;
        if ("custom".equals(op)) return custom(spec.optString("handler", ""), req, store);
        if ("list".equals(op)) return list(spec, req, store.table(table), uid);
        if ("create".equals(op)) {
            JSONObject rec = new JSONObject();
            JSONObject defaults = spec.optJSONObject("defaults");
            copyInto(rec, defaults == null ? new JSONObject() : defaults);
            copyInto(rec, req.fields());
            for (Iterator<String> it = rec.keys(); it.hasNext(); ) {
                String k = it.next();
                if ("$now".equals(rec.opt(k))) Store.put(rec, k, Store.now());
            }
            if (req.userId != null) Store.put(rec, "user_id", req.userId);
            Store.put(rec, "id", store.nextId(table));
            store.insert(table, rec);
            return wrap(pick(rec, spec), key);
        }
        boolean delete = "delete".equals(op);
        if (!"get".equals(op) && !delete) throw new ApiError(500, "spec of " + req.api + ": unknown op " + op);
        List<JSONObject> found = filter(spec, req, store.table(table), uid, delete);
        if (found.isEmpty()) throw new ApiError(404, spec.optString("message", "没有找到记录"));
        if (!delete) return wrap(pick(found.get(0), spec), key);
        for (JSONObject r : found) store.remove(table, r);
        return Store.put(new JSONObject(), "count", found.size());
    }

    private static JSONObject list(JSONObject spec, Request req, List<JSONObject> rows, String uid) {
        List<JSONObject> found = filter(spec, req, rows, uid, false);
        JSONObject search = spec.optJSONObject("search");
        if (search != null && req.has(search.optString("param"))) {
            String word = req.param(search.optString("param")).toLowerCase();
            JSONArray fields = search.optJSONArray("fields");
            List<JSONObject> hits = new ArrayList<JSONObject>();
            for (JSONObject r : found) {
                for (int i = 0; fields != null && i < fields.length(); i++) {
                    if (Store.str(r.opt(fields.optString(i))).toLowerCase().contains(word)) {
                        hits.add(r);
                        break;
                    }
                }
            }
            found = hits;
        }
        Object order = spec.opt("order");
        if (order != null) sort(found, order instanceof JSONArray ? (JSONArray) order : new JSONArray().put(order));
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject r : found) out.add(pick(r, spec));
        return page(out, req, spec.optString("key", "list"));
    }

    /**
     * A list reply: the rows under key, with page_count and total. When the request has
     * page_no/page_size (default 1/20), only that page (empty past the end).
     */
    public static JSONObject page(List<JSONObject> rows, Request req, String key) {
        int total = rows.size();
        int pageCount = total > 0 ? 1 : 0;
        if (req.has("page_no") || req.has("page_size")) {
            int size = Math.max(1, req.intParam("page_size", 20));
            int no = Math.max(1, req.intParam("page_no", 1));
            pageCount = (total + size - 1) / size;
            long from = (long) (no - 1) * size;
            rows = from >= total ? new ArrayList<JSONObject>()
                    : rows.subList((int) from, (int) Math.min(total, from + size));
        }
        JSONArray list = new JSONArray();
        for (JSONObject r : rows) list.put(r);
        JSONObject body = new JSONObject();
        Store.put(body, key, list);
        Store.put(body, "page_count", pageCount);
        return Store.put(body, "total", total);
    }

    /** Records passing match, where and the user filter; for delete every match param is needed. */
    private static List<JSONObject> filter(JSONObject spec, Request req, List<JSONObject> rows, String uid,
                                           boolean needAll) {
        JSONObject match = spec.optJSONObject("match");
        JSONObject where = spec.optJSONObject("where");
        if (needAll && match != null) {
            for (Iterator<String> it = match.keys(); it.hasNext(); ) {
                String p = it.next();
                if (!req.has(p)) throw new ApiError(400, "缺少参数 " + p);
            }
        }
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject r : rows) {
            boolean ok = uid == null || !r.has("user_id") || Store.same(r.opt("user_id"), uid);
            for (Iterator<String> it = match == null ? null : match.keys(); ok && it != null && it.hasNext(); ) {
                String p = it.next();
                if (req.has(p)) ok = Store.same(r.opt(match.optString(p)), req.param(p));
            }
            for (Iterator<String> it = where == null ? null : where.keys(); ok && it != null && it.hasNext(); ) {
                String f = it.next();
                ok = Store.same(r.opt(f), where.opt(f));
            }
            if (ok) out.add(r);
        }
        return out;
    }

    /** Sorts by fields; "-name" sorts that field descending; numbers compare as numbers. */
    private static void sort(List<JSONObject> rows, final JSONArray fields) {
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                for (int i = 0; i < fields.length(); i++) {
                    String f = fields.optString(i);
                    int sign = 1;
                    if (f.startsWith("-")) {
                        sign = -1;
                        f = f.substring(1);
                    }
                    int c = compareValues(Store.str(a.opt(f)), Store.str(b.opt(f)));
                    if (c != 0) return sign * c;
                }
                return 0;
            }
        });
    }

    private static int compareValues(String a, String b) {
        try {
            return new BigDecimal(a).compareTo(new BigDecimal(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /** A copy of the record, cut down to spec "fields" when given. */
    private static JSONObject pick(JSONObject rec, JSONObject spec) {
        JSONObject full = Store.copy(rec);
        JSONArray fields = spec.optJSONArray("fields");
        if (fields == null) return full;
        JSONObject out = new JSONObject();
        for (int i = 0; i < fields.length(); i++) {
            String f = fields.optString(i);
            if (full.has(f)) Store.put(out, f, full.opt(f));
        }
        return out;
    }

    private static JSONObject wrap(JSONObject rec, String key) {
        return key.length() == 0 ? rec : Store.put(new JSONObject(), key, rec);
    }

    private static void copyInto(JSONObject to, JSONObject from) {
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String k = it.next();
            Store.put(to, k, from.opt(k));
        }
    }

    private static JSONObject custom(String handler, Request req, Store store) {
        int hash = handler.indexOf('#');
        if (hash < 0) throw new ApiError(500, "handler must be Class#method: " + handler);
        try {
            Class<?> c = Class.forName(handler.substring(0, hash), true, Engine.class.getClassLoader());
            Method m = c.getMethod(handler.substring(hash + 1), Request.class, Store.class);
            JSONObject body = (JSONObject) m.invoke(null, req, store);
            return body == null ? new JSONObject() : body;
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            throw new IllegalStateException(t);
        } catch (ReflectiveOperationException e) {
            throw new ApiError(500, "no handler " + handler + ": " + e);
        }
    }
}
