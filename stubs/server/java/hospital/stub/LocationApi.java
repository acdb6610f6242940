// Stand-in for the hospital's server, for tests and the start command.
// Hospital navigation handler (data in stubs/server/data/location.json): the places of one category
// near a point, with their distances from it.
package hospital.stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public final class LocationApi {
    /** How far a place may be from the point to count as near, in metres. */
    private static final double NEAR = 5000;

    private LocationApi() {
    }

    /**
     * Z009002 {type, latitude, longitude, page_no, page_size}: the places of table places of that
     * type within 5 km of the point, nearest first, each with distance (whole metres), paged.
     */
    public static JSONObject periphery(Request req, Store store) {
        if (!req.has("latitude") || !req.has("longitude")) throw new ApiError(400, "缺少参数 latitude/longitude");
        double lat = Double.parseDouble(req.param("latitude"));
        double lon = Double.parseDouble(req.param("longitude"));
        List<JSONObject> near = new ArrayList<JSONObject>();
        for (JSONObject place : store.findAll("places", "type", req.param("type"))) {
            long distance = Math.round(distance(lat, lon, place.optDouble("latitude"), place.optDouble("longitude")));
            if (distance <= NEAR) near.add(Store.put(Store.copy(place), "distance", distance));
        }
        Collections.sort(near, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(a.optLong("distance"), b.optLong("distance"));
            }
        });
        return Engine.page(near, req, "list");
    }

    /** Great-circle distance in metres (haversine, earth radius 6378137 m). */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6378137 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
