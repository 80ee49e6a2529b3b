// Stand-in backend (see Backend): GET /ad, the ad windows of one ad place (page_code; data "ads": place to
// windows of pictures), and POST event, the app's event reports (kept in memory, newest last, for tests and
// the start command's log; the reply's notify_list has the notices for the user, as a finished coin task's).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class AdApi {

    /** Reports kept; older ones are dropped. */
    public static final int MAX_EVENTS = 1000;

    public static void register(Backend b) {
        b.route("/ad", call -> ads(b, call));
        b.route("/event", call -> event(b, call));
    }

    static JsonObject ads(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonElement windows = b.section("ads").get(call.required("page_code"));
        JsonObject reply = new JsonObject();
        reply.add("ads", windows != null && windows.isJsonArray() ? windows : new JsonArray());
        return reply;
    }

    static JsonObject event(Backend b, Backend.Call call) throws Backend.ApiError {
        if (!call.body.has("events") || !call.body.get("events").isJsonArray()) {
            throw new Backend.ApiError(10001, "missing parameter events");
        }
        JsonArray kept = b.data.has("events") ? b.data.getAsJsonArray("events") : new JsonArray();
        b.data.add("events", kept);
        JsonArray events = call.body.getAsJsonArray("events");
        kept.addAll(events);
        while (kept.size() > MAX_EVENTS) {
            kept.remove(0);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("received", events.size());
        reply.add("notify_list", SignApi.finishTasks(b, call.user, events));
        return reply;
    }
}
