// Stand-in for the hospital's server, for tests and the start command.
// Health article handler (data in stubs/server/data/disease.json): the articles most read in the
// last week or month.
package hospital.stub;

import org.json.JSONObject;

public final class DiseaseApi {

    private DiseaseApi() {
    }

    /**
     * Z008016 {type, page_no, page_size}: the articles of table health_articles, most read first:
     * type 1 by last_week_click, type 2 by last_month_click; paged like a list.
     */
    public static JSONObject articles(Request req, Store store) {
        String type = req.param("type");
        String order;
        if ("1".equals(type)) {
            order = "-last_week_click";
        } else if ("2".equals(type)) {
            order = "-last_month_click";
        } else {
            throw new ApiError(400, "type 只能是 1（本周）或 2（本月）");
        }
        JSONObject spec = new JSONObject();
        Store.put(spec, "op", "list");
        Store.put(spec, "table", "health_articles");
        Store.put(spec, "order", order);
        return Engine.apply(spec, req, store);
    }
}
