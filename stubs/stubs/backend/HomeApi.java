// Stand-in backend (see Backend): the home feed, from the "home" section of the data file. GET door (theme,
// popups, floats, channels, slogan, search settings, and whether the caller still has to sign in today),
// GET home (a channel's banners, tip and windows; its flash-sale window is built from today's sessions),
// GET home_specials (a channel's goods, a page at a time by offset; 10011 for a channel without goods),
// GET /message/simple (the caller's unread messages), GET item/recommend (the best-paying goods),
// GET /sign/info and POST /sign/alarm (the sign week and its reminder), GET /fastbuy/index (today's
// flash-sale sessions) and GET /special_floors (a special's floors). The last four are left to another
// handler when one is registered first.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

public class HomeApi {

    /** Code of an empty channel or an unknown channel or special. */
    public static final int NO_DATA = 10011;
    public static final int DEFAULT_PAGE_SIZE = 10;

    public static void register(Backend b) {
        b.route("/door", call -> door(b, call, LocalDate.now()));
        b.route("/home", call -> channelHead(b, call, LocalDateTime.now()));
        b.route("/home_specials", call -> channelGoods(b, call));
        b.route("/message/simple", call -> messageSimple(b, call));
        b.route("/item/recommend", call -> recommend(b));
        shared(b, "/sign/info", call -> signInfo(b, call.user, LocalDate.now()));
        shared(b, "/sign/alarm", call -> signAlarm(call.requireUser()));
        shared(b, "/fastbuy/index", call -> fastbuyIndex(b, LocalDateTime.now()));
        shared(b, "/special_floors", call -> specialFloors(b, call));
    }

    /** A path other areas' pages call too: a handler registered before this one keeps it. */
    static void shared(Backend b, String path, Backend.Handler handler) {
        if (!b.routes.containsKey(path)) {
            b.route(path, handler);
        }
    }

    static JsonArray array(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static JsonObject door(Backend b, Backend.Call call, LocalDate today) {
        JsonObject home = b.section("home");
        JsonObject door = home.getAsJsonObject("door").deepCopy();
        JsonArray channels = new JsonArray();
        for (JsonElement e : array(home, "channels")) {
            JsonObject channel = new JsonObject();
            for (String key : new String[]{"channel_id", "channel_name", "title_show_type", "title_pic_url",
                    "is_primary", "show_mode", "mode_switch"}) {
                if (e.getAsJsonObject().has(key)) {
                    channel.add(key, e.getAsJsonObject().get(key));
                }
            }
            channels.add(channel);
        }
        door.add("channels", channels);
        JsonObject sign = new JsonObject();
        sign.addProperty("show_sign_dialog", signedDays(call.user).contains(today.toString()) ? 0 : 1);
        door.add("sign", sign);
        return door;
    }

    static JsonObject channel(Backend b, String channelId) throws Backend.ApiError {
        for (JsonElement e : PlatformApi.withPlatformChannels(b, array(b.section("home"), "channels"))) {
            if (channelId.equals(Backend.str(e.getAsJsonObject(), "channel_id"))) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.ApiError(NO_DATA, "频道不存在");
    }

    static JsonObject channelHead(Backend b, Backend.Call call, LocalDateTime now) throws Backend.ApiError {
        JsonObject channel = channel(b, call.required("channel_id"));
        JsonObject head = new JsonObject();
        head.add("rotations", array(channel, "rotations"));
        head.add("tip", channel.has("tip") ? channel.get("tip") : JsonNull.INSTANCE);
        JsonArray windows = array(channel, "windows").deepCopy();
        for (JsonElement e : windows) {
            JsonObject window = e.getAsJsonObject();
            if (window.get("window_type").getAsInt() == 2) {
                window.add("fastbuy", fastbuyWindow(b, now));
            }
        }
        head.add("windows", windows);
        return head;
    }

    /** A good of the data file as a list row: its special id, link and report extra added. */
    static JsonObject goodsRow(JsonObject g) {
        JsonObject row = SearchApi.present(g);
        String id = Backend.str(g, "item_id");
        if (!row.has("special_id")) {
            row.addProperty("special_id", id);
        }
        row.addProperty("jump_url", "taohuitao://goods/" + id + "?type=" + Backend.str(g, "platform"));
        row.addProperty("extra", "goods_" + id);
        return row;
    }

    /** The goods of these item ids, in that order; unknown ids are left out. */
    static List<JsonObject> goods(Backend b, JsonArray ids) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : ids) {
            for (JsonElement e : SearchApi.goods(b)) {
                if (id.getAsString().equals(Backend.str(e.getAsJsonObject(), "item_id"))) {
                    list.add(goodsRow(e.getAsJsonObject()));
                    break;
                }
            }
        }
        return list;
    }

    static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) {
            array.add(o);
        }
        return array;
    }

    /** One page from offset; "offset" of the reply is where the next page starts. */
    static JsonObject page(List<JsonObject> all, int offset, int size) {
        JsonArray list = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + size); i++) {
            list.add(all.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        reply.addProperty("more", offset + list.size() < all.size() ? 1 : 0);
        reply.addProperty("offset", String.valueOf(offset + list.size()));
        reply.addProperty("size", String.valueOf(list.size()));
        return reply;
    }

    static JsonObject channelGoods(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject channel = channel(b, call.required("channel_id"));
        int offset = Math.max(0, call.intParam("offset", 0));
        JsonObject home = b.section("home");
        int size = Math.max(1, call.intParam("size", home.has("page_size") ? home.get("page_size").getAsInt() : DEFAULT_PAGE_SIZE));
        List<JsonObject> all = goods(b, array(channel, "goods"));
        if (all.isEmpty()) {
            throw new Backend.ApiError(NO_DATA, "暂无商品");
        }
        return page(all, offset, size);
    }

    static JsonObject messageSimple(Backend b, Backend.Call call) {
        int unread = 0;
        if (call.user != null) {
            for (JsonElement e : array(b.section("home"), "messages")) {
                JsonObject m = e.getAsJsonObject();
                if (Backend.str(call.user, "tht_uid").equals(Backend.str(m, "uid")) && m.get("read").getAsInt() == 0) {
                    unread++;
                }
            }
        }
        JsonObject message = new JsonObject();
        message.addProperty("unread_count", unread);
        message.addProperty("jump_url", "taohuitao://message");
        JsonObject reply = new JsonObject();
        reply.add("message", message);
        return reply;
    }

    static double number(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The Taobao goods paying the most rebate. */
    static JsonObject recommend(Backend b) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : SearchApi.goods(b)) {
            if (e.getAsJsonObject().get("platform").getAsInt() == 1) {
                all.add(goodsRow(e.getAsJsonObject()));
            }
        }
        all.sort((x, y) -> Double.compare(number(Backend.str(y, "rebate_money")), number(Backend.str(x, "rebate_money"))));
        JsonObject home = b.section("home");
        int count = home.has("recommend_count") ? home.get("recommend_count").getAsInt() : 4;
        return page(all, 0, count);
    }

    static List<String> signedDays(JsonObject user) {
        List<String> days = new ArrayList<>();
        if (user != null) {
            for (JsonElement d : array(user, "sign_days")) {
                days.add(d.getAsString());
            }
        }
        return days;
    }

    /**
     * The sign week holding today: day n of the current run of consecutive days (today counted as
     * the run's next day when not signed yet), seven days at a time, each with the coins SignApi gives.
     */
    static JsonObject signInfo(Backend b, JsonObject user, LocalDate today) {
        List<String> days = signedDays(user);
        boolean signedToday = days.contains(today.toString());
        int streak = 0;
        LocalDate day = signedToday ? today : today.minusDays(1);
        while (days.contains(day.toString())) {
            streak++;
            day = day.minusDays(1);
        }
        int todayRun = signedToday ? streak : streak + 1;
        int start = 1 + 7 * ((todayRun - 1) / 7);
        JsonArray rewards = b.section("sign").getAsJsonArray("rewards");
        JsonArray list = new JsonArray();
        for (int n = start; n < start + 7; n++) {
            JsonObject item = new JsonObject();
            item.addProperty("day", String.valueOf(n));
            item.addProperty("score", rewards.get(Math.min(n, rewards.size()) - 1).getAsInt());
            item.addProperty("is_sign", n < todayRun || (n == todayRun && signedToday) ? 1 : 0);
            item.addProperty("is_today", n == todayRun ? 1 : 0);
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("is_login", user == null ? 0 : 1);
        reply.addProperty("is_sign", signedToday ? 1 : 0);
        reply.add("sign_list", list);
        return reply;
    }

    /** Turns the caller's sign reminder on (1) or off (2). */
    static JsonObject signAlarm(JsonObject user) {
        int alarm = user.has("sign_alarm") && user.get("sign_alarm").getAsInt() == 1 ? 2 : 1;
        user.addProperty("sign_alarm", alarm);
        JsonObject reply = new JsonObject();
        reply.addProperty("sign_alarm", alarm);
        return reply;
    }

    /** Today's flash-sale sessions: those started, the running one (selected) and those to come. */
    static JsonArray fastbuyFloors(Backend b, LocalDateTime now) {
        JsonObject fastbuy = b.section("home").getAsJsonObject("fastbuy");
        JsonArray sessions = array(fastbuy, "sessions");
        int current = 0;
        for (int i = 0; i < sessions.size(); i++) {
            if (sessions.get(i).getAsJsonObject().get("hour").getAsInt() <= now.getHour()) {
                current = i;
            }
        }
        JsonArray floors = new JsonArray();
        for (int i = 0; i < sessions.size(); i++) {
            JsonObject session = sessions.get(i).getAsJsonObject();
            int hour = session.get("hour").getAsInt();
            String id = Backend.str(fastbuy, "special_id") + "_" + hour;
            JsonObject floor = new JsonObject();
            floor.addProperty("floor_id", id);
            floor.addProperty("floor_name", String.format("%02d:00", hour));
            floor.addProperty("fastbuy_txt", i < current ? "已开抢" : i == current ? "抢购中" : "即将开始");
            floor.addProperty("is_selected", i == current ? "1" : "0");
            floor.add("item_list", toArray(goods(b, array(session, "goods"))));
            floor.addProperty("jump_url", "taohuitao://fastbuy/" + Backend.str(fastbuy, "special_id"));
            floor.addProperty("extra", "fastbuy_" + id);
            floors.add(floor);
        }
        return floors;
    }

    /** The flash-sale window of a channel; it counts down to the next session (or midnight). */
    static JsonObject fastbuyWindow(Backend b, LocalDateTime now) {
        JsonObject fastbuy = b.section("home").getAsJsonObject("fastbuy");
        LocalDateTime end = now.toLocalDate().plusDays(1).atStartOfDay();
        for (JsonElement e : array(fastbuy, "sessions")) {
            int hour = e.getAsJsonObject().get("hour").getAsInt();
            if (hour > now.getHour()) {
                end = now.toLocalDate().atTime(hour, 0);
                break;
            }
        }
        JsonObject window = new JsonObject();
        window.add("head_pic", fastbuy.get("head_pic"));
        window.add("back_pic", fastbuy.get("back_pic"));
        window.addProperty("end_name", "距本场结束");
        window.addProperty("end_timestamp", String.valueOf(end.atZone(ZoneId.systemDefault()).toEpochSecond()));
        window.add("show_item_count", fastbuy.get("show_item_count"));
        window.add("floors", fastbuyFloors(b, now));
        window.addProperty("jump_url", "taohuitao://fastbuy/" + Backend.str(fastbuy, "special_id"));
        window.addProperty("extra", "fastbuy_" + Backend.str(fastbuy, "special_id"));
        return window;
    }

    static JsonObject fastbuyIndex(Backend b, LocalDateTime now) {
        JsonObject fastbuy = b.section("home").getAsJsonObject("fastbuy");
        JsonObject reply = new JsonObject();
        reply.addProperty("front_title", "限时抢购");
        reply.add("header_pic", fastbuy.get("head_pic"));
        reply.addProperty("floor_list_mode", "1");
        reply.add("floors", fastbuyFloors(b, now));
        return reply;
    }

    static JsonObject specialFloors(Backend b, Backend.Call call) throws Backend.ApiError {
        String id = call.required("special_id");
        JsonObject specials = b.section("home").getAsJsonObject("specials");
        if (specials == null || !specials.has(id)) {
            throw new Backend.ApiError(NO_DATA, "专题不存在");
        }
        JsonObject special = specials.getAsJsonObject(id).deepCopy();
        JsonArray floors = new JsonArray();
        for (JsonElement e : array(special, "floors")) {
            JsonObject floor = e.getAsJsonObject();
            floor.add("item_list", toArray(goods(b, array(floor, "goods"))));
            floor.remove("goods");
            floors.add(floor);
        }
        special.add("floors", floors);
        return special;
    }
}
