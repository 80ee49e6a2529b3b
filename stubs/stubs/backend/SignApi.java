// Stand-in backend (see Backend): POST /sign/sign, the daily sign-in. Each day counts once; the coins
// won grow with the run of consecutive days (sign.rewards of the data file) and go to the user's score.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

public class SignApi {

    /** Code of a second sign-in on the same day. */
    public static final int ALREADY_SIGNED = 20001;

    public static void register(Backend b) {
        b.route("/sign/sign", call -> sign(b, call, LocalDate.now()));
    }

    static JsonObject sign(Backend b, Backend.Call call, LocalDate today) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        if (!user.has("sign_days")) {
            user.add("sign_days", new JsonArray());
        }
        JsonArray days = user.getAsJsonArray("sign_days");
        for (JsonElement d : days) {
            if (today.toString().equals(d.getAsString())) {
                throw new Backend.ApiError(ALREADY_SIGNED, "今天已经签到过了");
            }
        }
        days.add(today.toString());
        int run = 1;
        while (contains(days, today.minusDays(run).toString())) {
            run++;
        }
        JsonArray rewards = b.section("sign").getAsJsonArray("rewards");
        int win = rewards.get(Math.min(run, rewards.size()) - 1).getAsInt();
        user.addProperty("score", (user.has("score") ? user.get("score").getAsInt() : 0) + win);
        JsonObject reply = new JsonObject();
        reply.addProperty("win_score", win);
        reply.addProperty("continuous_days", run);
        reply.addProperty("score", user.get("score").getAsInt());
        return reply;
    }

    private static boolean contains(JsonArray days, String day) {
        for (JsonElement d : days) {
            if (day.equals(d.getAsString())) {
                return true;
            }
        }
        return false;
    }
}
