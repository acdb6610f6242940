// Stand-in for the hospital's server, for tests and the start command.
// One call to POST /api as the server sees it: the api name, the requestData JSON and the user of
// its session.
package hospital.stub;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

public final class Request {
    /** Keys the app's HttpClient adds to every call; they are not record data. */
    public static final Set<String> ENVELOPE =
            new HashSet<String>(Arrays.asList("TX", "S", "D", "V", "T", "page_no", "page_size"));

    public final String api;          // TX
    public final JSONObject params;   // the whole requestData JSON, envelope included
    public final String userId;       // the user of a session this server issued, else null

    public Request(JSONObject params, String userId) {
        this.params = params;
        this.api = params.optString("TX", "");
        this.userId = userId;
    }

    /** The parameter as a string ("" when absent or null). */
    public String param(String name) {
        return text(params.opt(name));
    }

    /** True when the parameter is present and not empty. */
    public boolean has(String name) {
        return param(name).length() > 0;
    }

    public int intParam(String name, int fallback) {
        try {
            return (int) Double.parseDouble(param(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The request parameters without the envelope keys. */
    public JSONObject fields() {
        JSONObject out = new JSONObject();
        Iterator<String> it = params.keys();
        try {
            while (it.hasNext()) {
                String k = it.next();
                if (!ENVELOPE.contains(k)) out.put(k, params.opt(k));
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    static String text(Object v) {
        return v == null || v == JSONObject.NULL ? "" : Store.str(v);
    }
}
