// Stand-in for the hospital's server, for tests and the start command.
// Symptom self-check handlers (data in stubs/server/data/symptom.json): the questions of a symptom
// for one sex, and the diseases (table diseases of disease.json) that fit the symptoms and answer
// options sent, best first.
package hospital.stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SymptomApi {

    private SymptomApi() {
    }

    /**
     * Z005003 {symptom_id, sex}: the questions of table symptom_questions of that symptom that are
     * for both sexes or for the sex sent ("1" male, "2" female): title and options (id, text).
     */
    public static JSONObject questions(Request req, Store store) {
        if (!req.has("symptom_id")) throw new ApiError(400, "缺少参数 symptom_id");
        JSONArray list = new JSONArray();
        for (JSONObject q : store.findAll("symptom_questions", "symptom_id", req.param("symptom_id"))) {
            String sex = Store.str(q.opt("sex"));
            if (!sex.isEmpty() && req.has("sex") && !sex.equals(req.param("sex"))) continue;
            JSONArray items = new JSONArray();
            JSONArray options = q.optJSONArray("items");
            for (int i = 0; options != null && i < options.length(); i++) {
                JSONObject o = options.optJSONObject(i);
                items.put(Store.put(Store.put(new JSONObject(), "id", o.opt("id")), "text", o.opt("text")));
            }
            list.put(Store.put(Store.put(new JSONObject(), "title", q.opt("title")), "items", items));
        }
        JSONObject body = Store.put(new JSONObject(), "list", list);
        return Store.put(body, "total", list.length());
    }

    /**
     * Z005004 {symptom_id_list, question_option_id_list (JSON array texts of ids), page_no,
     * page_size}: every disease gets the weights that the symptoms sent and the options sent give
     * it; those with a score above 0, highest first (then by id), paged. The diseases are those of
     * table diseases (disease.json, the encyclopedia's), each as id and name.
     */
    public static JSONObject diseases(Request req, Store store) {
        final Map<String, Integer> score = new LinkedHashMap<String, Integer>();
        for (String id : ids(req, "symptom_id_list")) {
            JSONObject s = store.find("symptom_symptoms", "id", id);
            if (s != null) add(score, s.optJSONObject("diseases"));
        }
        List<String> options = ids(req, "question_option_id_list");
        for (JSONObject q : store.table("symptom_questions")) {
            JSONArray items = q.optJSONArray("items");
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject o = items.optJSONObject(i);
                if (options.contains(Store.str(o.opt("id")))) add(score, o.optJSONObject("diseases"));
            }
        }
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (Map.Entry<String, Integer> e : score.entrySet()) {
            JSONObject d = store.find("diseases", "id", e.getKey());
            if (d != null && e.getValue() > 0) found.add(Store.put(Store.put(new JSONObject(), "id", d.opt("id")), "name", d.opt("name")));
        }
        Collections.sort(found, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                int c = Integer.compare(score.get(Store.str(b.opt("id"))), score.get(Store.str(a.opt("id"))));
                return c != 0 ? c : Long.compare(a.optLong("id"), b.optLong("id"));
            }
        });
        return Engine.page(found, req, "list");
    }

    private static void add(Map<String, Integer> score, JSONObject weights) {
        if (weights == null) return;
        for (Iterator<String> it = weights.keys(); it.hasNext(); ) {
            String id = it.next();
            Integer old = score.get(id);
            score.put(id, (old == null ? 0 : old) + weights.optInt(id));
        }
    }

    /** The ids of a parameter that is the text of a JSON array. */
    private static List<String> ids(Request req, String name) {
        List<String> out = new ArrayList<String>();
        if (!req.has(name)) return out;
        try {
            JSONArray array = new JSONArray(req.param(name));
            for (int i = 0; i < array.length(); i++) out.add(Store.str(array.opt(i)));
        } catch (JSONException e) {
            throw new ApiError(400, "参数 " + name + " 不是 JSON 数组");
        }
        return out;
    }
}
