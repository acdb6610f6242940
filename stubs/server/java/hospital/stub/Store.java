// Stand-in for the hospital's server, for tests and the start command.
// What the server knows while it runs: the tables and api specs read from the data files, the
// sessions it issued and the SMS codes it "sent". Requests change it in memory; reset() reloads.
package hospital.stub;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Store {
    private final Map<String, List<JSONObject>> tables = new LinkedHashMap<String, List<JSONObject>>();
    private final Map<String, JSONObject> apis = new LinkedHashMap<String, JSONObject>();
    private final Map<String, String> sessions = new HashMap<String, String>();
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    private final Random random = new Random();

    /** Forgets everything, then reads every *.json of dir (by name order) and merges it. */
    public synchronized void load(File dir) throws IOException {
        tables.clear();
        apis.clear();
        sessions.clear();
        smsCodes.clear();
        File[] files = dir.listFiles();
        if (files == null) throw new IOException("no data folder: " + dir.getAbsolutePath());
        Arrays.sort(files);
        for (File f : files) {
            if (!f.getName().endsWith(".json")) continue;
            try {
                merge(new JSONObject(new String(readAll(new FileInputStream(f)), "UTF-8")));
            } catch (JSONException e) {
                throw new IOException("bad data file " + f + ": " + e.getMessage());
            }
        }
    }

    private void merge(JSONObject data) throws JSONException {
        JSONObject t = data.optJSONObject("tables");
        for (Iterator<String> it = t == null ? new ArrayList<String>().iterator() : t.keys(); it.hasNext(); ) {
            String name = it.next();
            JSONArray rows = t.getJSONArray(name);
            for (int i = 0; i < rows.length(); i++) table(name).add(rows.getJSONObject(i));
        }
        JSONObject a = data.optJSONObject("apis");
        for (Iterator<String> it = a == null ? new ArrayList<String>().iterator() : a.keys(); it.hasNext(); ) {
            String tx = it.next();
            apis.put(tx, a.getJSONObject(tx));
        }
    }

    /** The spec of an api name, or null. */
    public synchronized JSONObject api(String tx) {
        return apis.get(tx);
    }

    /** The live records of a table (created empty when unknown); changes stay for the run. */
    public synchronized List<JSONObject> table(String name) {
        List<JSONObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<JSONObject>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first record whose field equals value (compared as strings), or null. */
    public synchronized JSONObject find(String table, String field, Object value) {
        List<JSONObject> all = findAll(table, field, value);
        return all.isEmpty() ? null : all.get(0);
    }

    public synchronized List<JSONObject> findAll(String table, String field, Object value) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject r : table(table)) {
            if (r.has(field) && same(r.opt(field), value)) out.add(r);
        }
        return out;
    }

    /** Adds a record; gives it the next free number in id when it has none. */
    public synchronized JSONObject insert(String table, JSONObject record) {
        if (!record.has("id")) put(record, "id", nextId(table));
        table(table).add(record);
        return record;
    }

    public synchronized boolean remove(String table, JSONObject record) {
        return table(table).remove(record);
    }

    /** One more than the largest number in id (1 for an empty table). */
    public synchronized long nextId(String table) {
        long max = 0;
        for (JSONObject r : table(table)) {
            try {
                max = Math.max(max, new BigDecimal(str(r.opt("id"))).longValue());
            } catch (NumberFormatException e) {
                // not a number: ignored
            }
        }
        return max + 1;
    }

    /** Issues a session for the user; the app sends it back as S. */
    public synchronized String newSession(String userId) {
        String s = UUID.randomUUID().toString().replace("-", "");
        sessions.put(s, userId);
        return s;
    }

    /** The user of a session this server issued, or null. */
    public synchronized String userOf(String session) {
        return session == null ? null : sessions.get(session);
    }

    /** "Texts" a new 6-digit code to phone: prints it and keeps it for checkSms. */
    public synchronized String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[hospital stand-in] SMS to " + phone + ": code " + code);
        return code;
    }

    /** The last code sent to phone, or null (for tests). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized boolean checkSms(String phone, String code) {
        String kept = smsCodes.get(phone);
        return kept != null && kept.equals(code);
    }

    /** Current time as "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A value as the string it is compared by: numbers without trailing zeros (1.0 -> "1"). */
    public static String str(Object v) {
        if (v == null || v == JSONObject.NULL) return "";
        if (v instanceof Number) {
            try {
                return new BigDecimal(v.toString()).stripTrailingZeros().toPlainString();
            } catch (NumberFormatException e) {
                return v.toString();
            }
        }
        return v.toString();
    }

    public static boolean same(Object a, Object b) {
        return str(a).equals(str(b));
    }

    /** JSONObject.put without the checked exception (Android's org.json declares one). */
    public static JSONObject put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }

    /** A deep copy, so replies never share objects with the tables. */
    public static JSONObject copy(JSONObject o) {
        try {
            return new JSONObject(o.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
