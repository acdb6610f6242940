/*
 * Holds a static helper that turns a JSON array into models by calling each class's constructor
 * that takes a JSONObject.
 */
package zj.health.patient.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds models from a JSON array through their JSONObject constructor.
 */
public final class ParseUtil {

    private ParseUtil() {
    }

    /**
     * Adds one clazz(JSONObject) per object of the array to out and returns out; a null out becomes
     * a new ArrayList, a null array adds nothing.
     */
    @SuppressWarnings("unchecked")
    public static <L extends List<T>, T> L parseList(L out, JSONArray array, Class<T> clazz) {
        // This cast is unchecked: a null out works only where L accepts an ArrayList, or the
        // caller gets ClassCastException.
        if (out == null) out = (L) new ArrayList<T>();
        if (array == null) return out;
        try {
            // The constructor is looked up once, before the loop; non-public ones are reached
            // through setAccessible.
            Constructor<T> constructor = clazz.getDeclaredConstructor(JSONObject.class);
            constructor.setAccessible(true);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                // Non-object elements are skipped: an array holding an object, a number and an
                // object yields two models.
                if (object != null) out.add(constructor.newInstance(object));
            }
        } catch (Exception e) {
            // A failure partway through leaves the models built so far in out.
            throw new IllegalArgumentException(clazz.getName() + "(JSONObject)", e);
        }
        return out;
    }
}
