// Stand-in backend (see Backend): the pages of the other platforms, from the "platforms" section of the
// data file (keyed by platform: 2 JD, 3 PDD, 4 Vipshop, 5 Suning). GET /jd/subhome, /pdd/subhome,
// /vop/subhome, /suning/subhome: the platform's home (theme, banners, shop windows and the channels
// that have goods of that platform; a channel's goods are served by HomeApi's /home_specials). GET
// /jd/home, /pdd/home, /vop/rules, /suning/rules: the platform's activity page, whose footer button
// carries the caller's own link (the union link tagged with the user id) or, without a login, the
// login page.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class PlatformApi {

    public static final int NO_DATA = 10022;

    public static void register(Backend b) {
        b.route("/jd/subhome", call -> home(b, 2));
        b.route("/pdd/subhome", call -> home(b, 3));
        b.route("/vop/subhome", call -> home(b, 4));
        b.route("/suning/subhome", call -> home(b, 5));
        b.route("/jd/home", call -> rules(b, call, 2));
        b.route("/pdd/home", call -> rules(b, call, 3));
        b.route("/vop/rules", call -> rules(b, call, 4));
        b.route("/suning/rules", call -> rules(b, call, 5));
    }

    static JsonObject platform(Backend b, int platform) throws Backend.ApiError {
        JsonObject p = b.section("platforms").getAsJsonObject(String.valueOf(platform));
        if (p == null) {
            throw new Backend.ApiError(NO_DATA, "暂未开放");
        }
        return p;
    }

    /** These channels followed by the channels of every platform home (HomeApi looks a channel up in both). */
    public static JsonArray withPlatformChannels(Backend b, JsonArray channels) {
        JsonArray all = new JsonArray();
        all.addAll(channels);
        for (String key : b.section("platforms").keySet()) {
            all.addAll(HomeApi.array(b.section("platforms").getAsJsonObject(key).getAsJsonObject("home"), "channels"));
        }
        return all;
    }

    static JsonObject home(Backend b, int platform) throws Backend.ApiError {
        JsonObject home = platform(b, platform).getAsJsonObject("home").deepCopy();
        JsonArray channels = new JsonArray();
        for (JsonElement e : HomeApi.array(home, "channels")) {
            JsonObject channel = e.getAsJsonObject();
            if (hasGoods(b, channel, platform)) {
                channel.remove("goods");
                channels.add(channel);
            }
        }
        if (channels.size() == 0) {
            throw new Backend.ApiError(NO_DATA, "暂无商品");
        }
        home.add("channels", channels);
        return home;
    }

    static boolean hasGoods(Backend b, JsonObject channel, int platform) {
        for (JsonElement id : HomeApi.array(channel, "goods")) {
            for (JsonElement e : SearchApi.goods(b)) {
                JsonObject g = e.getAsJsonObject();
                if (id.getAsString().equals(Backend.str(g, "item_id")) && g.get("platform").getAsInt() == platform) {
                    return true;
                }
            }
        }
        return false;
    }

    static JsonObject rules(Backend b, Backend.Call call, int platform) throws Backend.ApiError {
        JsonObject rules = platform(b, platform).getAsJsonObject("rules").deepCopy();
        JsonObject footer = rules.getAsJsonObject("footer");
        if (footer != null) {
            footer.addProperty("jump_url", call.user == null ? "taohuitao://phone_login"
                    : Backend.str(footer, "union_url") + Backend.str(call.user, "tht_uid"));
            footer.remove("union_url");
        }
        return rules;
    }
}
