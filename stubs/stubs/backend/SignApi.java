// Stand-in backend (see Backend): POST /sign/sign, the daily sign-in. Each day counts once (a second
// sign-in the same day gets 20002, "already signed", which the app shows as signed); the coins won grow
// with the run of consecutive days (sign.rewards of the data file) and go to the user's score. Also the
// sign page: GET /sign/home (the user, the sign week, coins, balance, windows and the coin-mall
// channels), GET /sign/info (the sign week), POST /sign/alarm (the daily reminder on (1) or off (2)),
// GET /task/list (coin tasks to do and done; signing in today is one; the event a task names, reported
// through POST event, finishes it: see finishTasks) and GET /call/checkminutes.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

public class SignApi {

    /** Code of a second sign-in on the same day. */
    public static final int ALREADY_SIGNED = 20002;

    public static void register(Backend b) {
        b.route("/sign/sign", call -> sign(b, call, LocalDate.now()));
        b.route("/sign/home", call -> home(b, call.user, LocalDate.now()));
        b.route("/sign/info", call -> HomeApi.signInfo(b, call.user, LocalDate.now()));
        b.route("/sign/alarm", call -> alarm(call));
        b.route("/task/list", call -> tasks(b, call.user, LocalDate.now()));
        b.route("/call/checkminutes", call -> checkMinutes(call.requireUser()));
    }

    static JsonObject home(Backend b, JsonObject user, LocalDate today) {
        JsonObject page = b.section("sign").getAsJsonObject("home").deepCopy();
        JsonObject week = HomeApi.signInfo(b, user, today);
        page.add("is_login", week.get("is_login"));
        page.add("is_sign", week.get("is_sign"));
        page.add("sign_list", week.get("sign_list"));
        page.add("channel_list", MallApi.integralChannels(b));
        if (user != null) {
            JsonObject u = new JsonObject();
            u.addProperty("tht_uid", Backend.str(user, "tht_uid"));
            u.addProperty("nick", Backend.str(user, "nick"));
            u.addProperty("avatar", Backend.str(user, "avatar"));
            page.add("user", u);
            page.addProperty("sign_alarm", user.has("sign_alarm") ? user.get("sign_alarm").getAsInt() : 2);
            page.addProperty("remain_score", user.has("score") ? user.get("score").getAsInt() : 0);
            page.addProperty("available_amount", WithdrawApi.money(user, "balance").toPlainString());
        } else {
            page.addProperty("sign_alarm", 2);
            page.addProperty("remain_score", 0);
            page.addProperty("available_amount", "0.00");
        }
        return page;
    }

    /** Sets the reminder to the sign_alarm sent (1 on, 2 off); without one it is switched. */
    static JsonObject alarm(Backend.Call call) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        int wanted = call.intParam("sign_alarm", 0);
        if (wanted != 1 && wanted != 2) {
            return HomeApi.signAlarm(user);
        }
        user.addProperty("sign_alarm", wanted);
        JsonObject reply = new JsonObject();
        reply.addProperty("sign_alarm", wanted);
        return reply;
    }

    /** The coin tasks: done ones are those in the user's tasks_done, and "sign" once signed today. */
    static JsonObject tasks(Backend b, JsonObject user, LocalDate today) {
        JsonArray todo = new JsonArray();
        JsonArray finish = new JsonArray();
        int reward = 0;
        for (JsonElement e : b.section("sign").getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject();
            String id = Backend.str(task, "task_id");
            boolean done = user != null && ("sign".equals(id) ? contains(HomeApi.array(user, "sign_days"), today.toString())
                    : contains(HomeApi.array(user, "tasks_done"), id));
            if (done) {
                reward += task.get("reward").getAsInt();
                finish.add(task);
            } else {
                todo.add(task);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("todo", todo);
        reply.add("finish", finish);
        reply.addProperty("finish_count_txt", "今日已完成" + finish.size() + "/" + (todo.size() + finish.size()) + "个任务");
        reply.addProperty("finish_reward_txt", "已获得" + reward + "金币");
        return reply;
    }

    /**
     * A logged-in user's event that a coin task names (its "event") finishes that task once: the task's
     * coins go to the score and the reply's notices get a task tip (type 3).
     */
    static JsonArray finishTasks(Backend b, JsonObject user, JsonArray events) {
        JsonArray notices = new JsonArray();
        if (user == null) {
            return notices;
        }
        if (!user.has("tasks_done")) {
            user.add("tasks_done", new JsonArray());
        }
        JsonArray done = user.getAsJsonArray("tasks_done");
        for (JsonElement e : b.section("sign").getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject();
            String id = Backend.str(task, "task_id");
            String name = Backend.str(task, "event");
            if (name == null || contains(done, id)) {
                continue;
            }
            for (JsonElement event : events) {
                if (name.equals(Backend.str(event.getAsJsonObject(), "event"))) {
                    int reward = task.get("reward").getAsInt();
                    done.add(id);
                    user.addProperty("score", (user.has("score") ? user.get("score").getAsInt() : 0) + reward);
                    JsonObject tip = new JsonObject();
                    tip.addProperty("type", "3");
                    tip.addProperty("task_tip", "完成「" + Backend.str(task, "title") + "」 +" + reward + "金币");
                    notices.add(tip);
                    break;
                }
            }
        }
        return notices;
    }

    static JsonObject checkMinutes(JsonObject user) {
        JsonObject reply = new JsonObject();
        reply.addProperty("minutes", user.has("call_minutes") ? user.get("call_minutes").getAsInt() : 0);
        return reply;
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
