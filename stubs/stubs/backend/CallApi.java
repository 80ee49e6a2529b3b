// Stand-in backend (see Backend): free calls. GET /call/home is the minutes left (the user's call_minutes,
// given the section's default_minutes on first use; logged out it answers is_login 0). POST /call/call
// sets up a call back to both phones for a number: it refuses a malformed number, and refuses with 30003
// when no minutes are left; otherwise it takes a minute and records the call. The seed is the "calls"
// section (default minutes, rolling tip, the calling page's tips).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class CallApi {

    public static final int BAD_NUMBER = 10002;
    public static final int NO_MINUTES = 30003;

    public static void register(Backend b) {
        b.route("/call/home", call -> home(b, call.user));
        b.route("/call/call", call -> makeCall(b, call));
    }

    static int minutes(Backend b, JsonObject user) {
        if (!user.has("call_minutes")) {
            JsonObject calls = b.section("calls");
            user.addProperty("call_minutes", calls.has("default_minutes") ? calls.get("default_minutes").getAsInt() : 0);
        }
        return user.get("call_minutes").getAsInt();
    }

    static JsonObject home(Backend b, JsonObject user) {
        JsonObject reply = new JsonObject();
        reply.addProperty("is_login", user == null ? 0 : 1);
        reply.addProperty("remain_call_minutes", String.valueOf(user == null ? 0 : minutes(b, user)));
        reply.addProperty("rolling_tips", Backend.str(b.section("calls"), "rolling_tips"));
        return reply;
    }

    static JsonObject makeCall(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        String phone = call.required("phone").replace(" ", "");
        if (!phone.matches("\\d{5,16}")) {
            throw new Backend.ApiError(BAD_NUMBER, "请输入正确的电话号码");
        }
        int left = minutes(b, user);
        if (left <= 0) {
            throw new Backend.ApiError(NO_MINUTES, "可用通话时长不足，无法免费通话");
        }
        user.addProperty("call_minutes", left - 1);
        if (!user.has("calls")) {
            user.add("calls", new JsonArray());
        }
        boolean first = user.getAsJsonArray("calls").size() == 0;
        JsonObject record = new JsonObject();
        record.addProperty("phone", phone);
        record.addProperty("time", System.currentTimeMillis() / 1000);
        user.getAsJsonArray("calls").add(record);
        JsonObject reply = new JsonObject();
        reply.addProperty("title", "正在呼叫 " + phone);
        reply.addProperty("sub_title", "请留意来电，接听后将为您接通对方");
        reply.add("tips", b.section("calls").get("tips"));
        reply.addProperty("first_charge_tip", first ? "首次通话成功，剩余" + (left - 1) + "分钟" : "");
        return reply;
    }
}
