// Stand-in for the hospital's server, for tests and the start command.
// Health encyclopedia handler (data in stubs/server/data/healthpedia.json): the vaccines of the
// schedule that fall within a window around a child's age, with the date each is due.
package hospital.stub;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class HealthpediaApi {

    private HealthpediaApi() {
    }

    /**
     * Z001008 {scope, year, month, day, page_no, page_size}: year/month/day is the child's birth
     * date; the vaccines of table vaccines whose month of age ("month") is at most scope months
     * from the child's age in whole months today (scope 216: the whole schedule), in schedule
     * order, each with content = the date it is due (birth date + its month) and the age, paged.
     */
    public static JSONObject vaccines(Request req, Store store) {
        LocalDate birth;
        try {
            birth = LocalDate.of(req.intParam("year", 0), req.intParam("month", 0), req.intParam("day", 0));
        } catch (DateTimeException e) {
            throw new ApiError(400, "出生日期不对");
        }
        long age = ChronoUnit.MONTHS.between(birth, LocalDate.now());
        int scope = req.intParam("scope", 0);
        List<JSONObject> due = new ArrayList<JSONObject>();
        for (JSONObject v : store.table("vaccines")) {
            int month = v.optInt("month");
            if (Math.abs(month - age) <= scope) {
                JSONObject row = new JSONObject();
                Store.put(row, "id", v.opt("id"));
                Store.put(row, "name", v.opt("name"));
                due.add(Store.put(row, "content", birth.plusMonths(month) + " (" + Store.str(v.opt("content")) + ")"));
            }
        }
        return Engine.page(due, req, "list");
    }
}
