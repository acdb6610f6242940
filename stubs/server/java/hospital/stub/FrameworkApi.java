// Stand-in for the hospital's server, for tests and the start command.
// Test-only handler (data in stubs/server/data/framework.json) for the request framework's outcome
// routing: answers with the result code the request asks for.
package hospital.stub;

import org.json.JSONObject;

public final class FrameworkApi {
    private FrameworkApi() {
    }

    /** FW002 {code, message}: R = code (default 200) with that message; 200 echoes the message. */
    public static JSONObject status(Request req, Store store) {
        int code = req.intParam("code", 200);
        String message = req.param("message");
        if (code != 200) throw new ApiError(code, message);
        JSONObject reply = new JSONObject();
        Store.put(reply, "M", message);
        Store.put(reply, "echo", message);
        return reply;
    }
}
