// Stand-in backend (see Backend): the message centre and notification settings. The messages are the
// "messages" section's list and HomeApi's "home" messages (those count as system messages); each has a
// uid, a type, texts and a read flag. GET /message/home lists the kinds with their unread counts and
// latest message, GET /message/list pages one kind (10 a page, newest first) and marks what it sends as
// read. GET /message/setting and POST /message/setfanpush and /message/setprofitpush ("status" "1" on,
// "0" off) keep the user's two switches; GET /push/setting is the shortcut menu.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class MessageApi {

    public static final int PAGE_SIZE = 10;
    public static final int BAD_STATUS = 10001;

    public static void register(Backend b) {
        b.route("/message/home", call -> home(b, call.requireUser()));
        b.route("/message/list", call -> list(b, call));
        b.route("/message/setting", call -> settings(call.requireUser()));
        b.route("/message/setfanpush", call -> setSwitch(call, "fans_message"));
        b.route("/message/setprofitpush", call -> setSwitch(call, "profits_message"));
        b.route("/push/setting", call -> shortcuts(b));
        MediaApi.serveAll(b, b.section("messages"));
    }

    static String type(JsonObject m) {
        String type = Backend.str(m, "type");
        return type == null ? "system" : type;
    }

    /** Seconds since the epoch of a message: "minutes_ago" before the server started, or now. */
    static long time(JsonObject m) {
        long ago = m.has("minutes_ago") ? m.get("minutes_ago").getAsLong() : 0;
        return STARTED - ago * 60;
    }

    static final long STARTED = System.currentTimeMillis() / 1000;

    /** The user's messages, newest first. */
    static List<JsonObject> messages(Backend b, JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonArray list : new JsonArray[]{HomeApi.array(b.section("messages"), "list"), HomeApi.array(b.section("home"), "messages")}) {
            for (JsonElement e : list) {
                JsonObject m = e.getAsJsonObject();
                if (Backend.str(user, "tht_uid").equals(Backend.str(m, "uid"))) {
                    mine.add(m);
                }
            }
        }
        mine.sort((x, y) -> Long.compare(time(y), time(x)));
        return mine;
    }

    static boolean unread(JsonObject m) {
        return !m.has("read") || m.get("read").getAsInt() == 0;
    }

    static JsonObject home(Backend b, JsonObject user) {
        List<JsonObject> messages = messages(b, user);
        JsonArray kinds = new JsonArray();
        for (JsonElement e : HomeApi.array(b.section("messages"), "types")) {
            JsonObject kind = e.getAsJsonObject().deepCopy();
            int unread = 0;
            JsonObject latest = null;
            for (JsonObject m : messages) {
                if (type(m).equals(Backend.str(kind, "type"))) {
                    unread += unread(m) ? 1 : 0;
                    latest = latest == null ? m : latest;
                }
            }
            kind.addProperty("unread_count", unread);
            kind.addProperty("desc", latest == null ? "暂无消息" : text(latest));
            kind.addProperty("timestamp", latest == null ? "" : String.valueOf(time(latest)));
            kinds.add(MediaApi.withUrls(b, kind));
        }
        JsonObject reply = new JsonObject();
        reply.add("list", kinds);
        return reply;
    }

    static String text(JsonObject m) {
        String desc = Backend.str(m, "desc");
        return desc == null ? Backend.str(m, "title") : desc;
    }

    static JsonObject list(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        String type = call.required("type");
        int offset = Math.max(0, call.intParam("offset", 0));
        List<JsonObject> picked = new ArrayList<>();
        for (JsonObject m : messages(b, user)) {
            if (type.equals(type(m))) {
                picked.add(m);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(picked.size(), offset + PAGE_SIZE); i++) {
            JsonObject m = picked.get(i);
            JsonObject bean = new JsonObject();
            bean.addProperty("message_id", Backend.str(m, "id"));
            bean.addProperty("show_type", m.has("show_type") ? m.get("show_type").getAsInt() : 1);
            bean.addProperty("title", Backend.str(m, "title"));
            bean.addProperty("desc", text(m));
            bean.addProperty("desc_plus", Backend.str(m, "desc_plus"));
            bean.addProperty("pic_url", MediaApi.url(b, Backend.str(m, "pic_url")));
            bean.addProperty("right_bottom_txt", Backend.str(m, "right_bottom_txt"));
            bean.addProperty("timestamp", String.valueOf(time(m)));
            bean.addProperty("is_read", unread(m) ? 0 : 1);
            bean.addProperty("jump_url", Backend.str(m, "jump_url"));
            bean.addProperty("extra", "message_" + Backend.str(m, "id"));
            page.add(bean);
            m.addProperty("read", 1);
        }
        JsonObject reply = new JsonObject();
        reply.add("list", page);
        reply.addProperty("offset", offset);
        reply.addProperty("size", page.size());
        reply.addProperty("more", offset + page.size() < picked.size() ? 1 : 0);
        return reply;
    }

    /** The switches, on ("1") until the user turns one off. */
    static JsonObject settings(JsonObject user) {
        if (!user.has("message_settings")) {
            JsonObject s = new JsonObject();
            s.addProperty("fans_message", "1");
            s.addProperty("profits_message", "1");
            user.add("message_settings", s);
        }
        return user.getAsJsonObject("message_settings");
    }

    static JsonObject setSwitch(Backend.Call call, String key) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        String status = call.required("status");
        if (!"0".equals(status) && !"1".equals(status)) {
            throw new Backend.ApiError(BAD_STATUS, "参数错误");
        }
        settings(user).addProperty(key, status);
        return settings(user);
    }

    static JsonObject shortcuts(Backend b) {
        JsonObject reply = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement e : HomeApi.array(b.section("messages"), "shortcut")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            String url = Backend.str(item, "url");
            if (url != null && url.startsWith("h5/")) {
                item.addProperty("url", b.baseUrl() + url);
            }
            list.add(MediaApi.withUrls(b, item));
        }
        reply.add("shortcut", list);
        return reply;
    }
}
