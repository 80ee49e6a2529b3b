// Stand-in backend (see Backend): fans, tutors and the VIP levels. A user's fans are the users whose
// inviter (MeApi's profile inviter_uid) is the user (direct, type 5) and their fans (indirect, type 6);
// GET /fans/home counts them, GET /fans/list and /fans/search page them (10 a page), GET /fans/info and
// POST /fans/remark read and set a fan's note name (kept per user). GET /fans/guider is the user's inviter
// and own card, GET /fans/recommandguider and /vip/getguider the official tutors. GET /vip/home works out
// the conditions of the next level from the fans; POST /vip/upgrade raises the level when a channel's
// conditions all hold or a tutor's invite code is given (that tutor becomes the inviter), and refuses
// otherwise; GET /vip/activitypartner is the standing on the partner conditions.
// Seed: the "fans" section (members added to the users on start, the official tutors' uids, the VIP tips).
// Also registers MessageApi, CallApi and WebPageApi.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class FansApi {

    public static final int PAGE_SIZE = 10;
    public static final int NO_SUCH_FAN = 10022;
    public static final int BAD_NOTE_NAME = 10035;
    public static final int UPGRADE_REFUSED = 10040;
    public static final int TOP_LEVEL = 10041;

    static final String[] LEVELS = {"", "VIP会员", "超级会员", "合伙人", "超级合伙人"};

    public static void register(Backend b) {
        addMembers(b);
        MessageApi.register(b);
        CallApi.register(b);
        WebPageApi.register(b);
        b.route("/fans/home", call -> home(b, call.requireUser()));
        b.route("/fans/list", call -> list(b, call));
        b.route("/fans/search", call -> search(b, call));
        b.route("/fans/info", call -> fan(b, call.requireUser(), find(b, call.requireUser(), call.required("fans_id"))));
        b.route("/fans/remark", call -> remark(b, call));
        b.route("/fans/guider", call -> guider(b, call.requireUser()));
        b.route("/fans/recommandguider", call -> tutors(b));
        b.route("/vip/getguider", call -> tutors(b));
        b.route("/vip/home", call -> vipHome(b, call.requireUser()));
        b.route("/vip/upgrade", call -> upgrade(b, call));
        b.route("/vip/activitypartner", call -> partner(b, call.requireUser()));
    }

    /** The seeded members become users; their inviter and level go into their profiles. */
    static void addMembers(Backend b) {
        JsonArray members = b.section("fans").getAsJsonArray("members");
        if (members == null) {
            return;
        }
        for (JsonElement e : members) {
            JsonObject m = e.getAsJsonObject();
            JsonObject user = byUid(b, Backend.str(m, "tht_uid"));
            if (user == null) {
                user = m.deepCopy();
                LoginApi.users(b).add(user);
            }
            JsonObject p = MeApi.profile(b, user);
            String inviter = Backend.str(m, "inviter_uid");
            if (inviter != null && !p.has("inviter_uid")) {
                p.addProperty("inviter_uid", inviter);
                p.addProperty("inviter_code", "THT" + inviter);
            }
            if (m.has("level_id")) {
                p.add("level_id", m.get("level_id"));
            }
            if (m.has("wx_id")) {
                p.add("wx_id", m.get("wx_id"));
            }
        }
    }

    static JsonObject byUid(Backend b, String uid) {
        for (JsonElement e : LoginApi.users(b)) {
            if (uid != null && uid.equals(Backend.str(e.getAsJsonObject(), "tht_uid"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String uid(JsonObject user) {
        return Backend.str(user, "tht_uid");
    }

    static JsonObject inviter(Backend b, JsonObject user) {
        return byUid(b, Backend.str(MeApi.profile(b, user), "inviter_uid"));
    }

    static List<JsonObject> direct(Backend b, JsonObject user) {
        List<JsonObject> fans = new ArrayList<>();
        for (JsonElement e : LoginApi.users(b)) {
            JsonObject u = e.getAsJsonObject();
            if (uid(user).equals(Backend.str(MeApi.profile(b, u), "inviter_uid"))) {
                fans.add(u);
            }
        }
        return fans;
    }

    static List<JsonObject> indirect(Backend b, JsonObject user) {
        List<JsonObject> fans = new ArrayList<>();
        for (JsonObject d : direct(b, user)) {
            fans.addAll(direct(b, d));
        }
        return fans;
    }

    static List<JsonObject> all(Backend b, JsonObject user) {
        List<JsonObject> fans = direct(b, user);
        fans.addAll(indirect(b, user));
        return fans;
    }

    static int daysAgo(JsonObject u) {
        return u.has("register_days_ago") ? u.get("register_days_ago").getAsInt() : 0;
    }

    static boolean valid(JsonObject u) {
        return u.has("is_valid") && u.get("is_valid").getAsInt() == 1;
    }

    static BigDecimal money(JsonObject u, String key) {
        return WithdrawApi.money(u, key);
    }

    static JsonObject home(Backend b, JsonObject user) {
        List<JsonObject> fans = all(b, user);
        int today = 0, yesterday = 0, ok = 0;
        for (JsonObject f : fans) {
            today += daysAgo(f) == 0 ? 1 : 0;
            yesterday += daysAgo(f) == 1 ? 1 : 0;
            ok += valid(f) ? 1 : 0;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("fans_total", String.valueOf(fans.size()));
        reply.addProperty("fans_today", String.valueOf(today));
        reply.addProperty("fans_yesterday", String.valueOf(yesterday));
        reply.addProperty("fans_valid", String.valueOf(ok));
        reply.addProperty("fans_invalid", String.valueOf(fans.size() - ok));
        return reply;
    }

    /** Type 1 today, 2 yesterday, 3 valid, 4 invalid (all fans), 5 direct, 6 indirect. */
    static JsonObject list(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        int type = call.intParam("type", 1);
        List<JsonObject> fans = type == 5 ? direct(b, user) : type == 6 ? indirect(b, user) : all(b, user);
        List<JsonObject> picked = new ArrayList<>();
        for (JsonObject f : fans) {
            if (type == 1 && daysAgo(f) != 0 || type == 2 && daysAgo(f) != 1
                    || type == 3 && !valid(f) || type == 4 && valid(f)) {
                continue;
            }
            picked.add(f);
        }
        return page(b, user, picked, call.intParam("offset", 0));
    }

    /** Matches the keyword in the nick, the note name or the id. */
    static JsonObject search(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        String keyword = call.required("keyword");
        List<JsonObject> picked = new ArrayList<>();
        for (JsonObject f : all(b, user)) {
            String note = note(b, user, uid(f));
            String nick = Backend.str(f, "nick");
            if (nick != null && nick.contains(keyword) || note != null && note.contains(keyword) || uid(f).equals(keyword)) {
                picked.add(f);
            }
        }
        return page(b, user, picked, call.intParam("offset", 0));
    }

    static JsonObject page(Backend b, JsonObject user, List<JsonObject> fans, int offset) {
        offset = Math.max(0, offset);
        JsonArray list = new JsonArray();
        for (int i = offset; i < Math.min(fans.size(), offset + PAGE_SIZE); i++) {
            list.add(fan(b, user, fans.get(i)));
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        reply.addProperty("offset", offset);
        reply.addProperty("size", list.size());
        reply.addProperty("more", offset + list.size() < fans.size() ? 1 : 0);
        return reply;
    }

    static JsonObject find(Backend b, JsonObject user, String fansId) throws Backend.ApiError {
        for (JsonObject f : all(b, user)) {
            if (uid(f).equals(fansId)) {
                return f;
            }
        }
        throw new Backend.ApiError(NO_SUCH_FAN, "粉丝不存在");
    }

    /** A FansBean: the fan as the user sees them (with the user's note name). */
    static JsonObject fan(Backend b, JsonObject user, JsonObject f) {
        JsonObject p = MeApi.profile(b, f);
        JsonObject bean = new JsonObject();
        bean.addProperty("id", uid(f));
        bean.addProperty("nick", Backend.str(f, "nick"));
        bean.addProperty("note_name", note(b, user, uid(f)));
        bean.addProperty("avatar", Backend.str(p, "avatar"));
        bean.addProperty("register_time", LocalDate.now().minusDays(daysAgo(f)).toString());
        bean.addProperty("level", p.has("level_id") ? p.get("level_id").getAsString() : "1");
        bean.addProperty("profit_week", money(f, "profit_week").toPlainString());
        int today = 0, month = 0;
        for (JsonObject d : direct(b, f)) {
            today += daysAgo(d) == 0 ? 1 : 0;
            month += daysAgo(d) < 30 ? 1 : 0;
        }
        bean.addProperty("fans_today", String.valueOf(today));
        bean.addProperty("fans_month", String.valueOf(month));
        bean.addProperty("wx", Backend.str(p, "wx_id"));
        bean.addProperty("is_valid", valid(f) ? 1 : 0);
        bean.addProperty("is_official", isOfficial(b, f) ? 1 : 0);
        return bean;
    }

    static String note(Backend b, JsonObject user, String fansId) {
        JsonObject notes = b.section("fans").getAsJsonObject("remarks");
        JsonObject mine = notes == null ? null : notes.getAsJsonObject(uid(user));
        return mine == null ? null : Backend.str(mine, fansId);
    }

    /** At most 20 characters; an empty name clears the note. */
    static JsonObject remark(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        JsonObject f = find(b, user, call.required("fans_id"));
        String name = call.param("note_name") == null ? "" : call.param("note_name").trim();
        if (name.length() > 20) {
            throw new Backend.ApiError(BAD_NOTE_NAME, "备注名不能超过20个字");
        }
        JsonObject fans = b.section("fans");
        if (!fans.has("remarks")) {
            fans.add("remarks", new JsonObject());
        }
        JsonObject notes = fans.getAsJsonObject("remarks");
        if (!notes.has(uid(user))) {
            notes.add(uid(user), new JsonObject());
        }
        if (name.isEmpty()) {
            notes.getAsJsonObject(uid(user)).remove(uid(f));
        } else {
            notes.getAsJsonObject(uid(user)).addProperty(uid(f), name);
        }
        return fan(b, user, f);
    }

    static JsonObject card(Backend b, JsonObject u) {
        JsonObject p = MeApi.profile(b, u);
        JsonObject card = new JsonObject();
        card.addProperty("nick", Backend.str(u, "nick"));
        card.addProperty("avatar", Backend.str(p, "avatar"));
        card.addProperty("wx", Backend.str(p, "wx_id"));
        return card;
    }

    static JsonObject guider(Backend b, JsonObject user) {
        JsonObject inviter = inviter(b, user);
        JsonObject reply = new JsonObject();
        reply.add("guider", inviter == null ? null : card(b, inviter));
        reply.add("mine", card(b, user));
        reply.addProperty("is_guider", direct(b, user).isEmpty() ? 0 : 1);
        return reply;
    }

    static boolean isOfficial(Backend b, JsonObject u) {
        JsonArray officials = b.section("fans").getAsJsonArray("officials");
        return officials != null && officials.contains(u.get("tht_uid"));
    }

    /** The official tutors (TutorListBean), each with the invite code that binds them. */
    static JsonObject tutors(Backend b) {
        JsonArray list = new JsonArray();
        JsonArray officials = b.section("fans").getAsJsonArray("officials");
        for (JsonElement id : officials == null ? new JsonArray() : officials) {
            JsonObject u = byUid(b, id.getAsString());
            if (u == null) {
                continue;
            }
            JsonObject t = new JsonObject();
            t.addProperty("app_nick", Backend.str(u, "nick"));
            t.addProperty("app_avatar", Backend.str(MeApi.profile(b, u), "avatar"));
            t.addProperty("invitation_code", Backend.str(MeApi.profile(b, u), "invite_code"));
            list.add(t);
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    static int level(Backend b, JsonObject user) {
        JsonObject p = MeApi.profile(b, user);
        return p.has("level_id") ? p.get("level_id").getAsInt() : 1;
    }

    /** Team commission of the last 30 days: the fans' (direct and indirect) profit_month. */
    static BigDecimal teamMoney(Backend b, JsonObject user) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject f : all(b, user)) {
            sum = sum.add(money(f, "profit_month"));
        }
        return sum;
    }

    static JsonObject condition(String text, int now, int total) {
        JsonObject c = new JsonObject();
        c.addProperty("condition_txt", text);
        c.addProperty("now", String.valueOf(now));
        c.addProperty("total", String.valueOf(total));
        c.addProperty("progress", Math.min(100, total == 0 ? 100 : now * 100 / total));
        return c;
    }

    /** The channels to the next level, each a list of conditions; empty at the top level. */
    static JsonArray channels(Backend b, JsonObject user) {
        int validDirect = 0;
        for (JsonObject f : direct(b, user)) {
            validDirect += valid(f) ? 1 : 0;
        }
        int direct = direct(b, user).size();
        int team = all(b, user).size();
        int money = teamMoney(b, user).intValue();
        JsonArray channels = new JsonArray();
        switch (level(b, user)) {
            case 1:
                JsonArray one = new JsonArray();
                one.add(condition("直属有效粉丝≥3人", validDirect, 3));
                channels.add(one);
                JsonArray two = new JsonArray();
                two.add(condition("直属粉丝≥5人", direct, 5));
                two.add(condition("团队近30日佣金≥50元", money, 50));
                channels.add(two);
                break;
            case 2:
                JsonArray three = new JsonArray();
                three.add(condition("直属有效粉丝≥10人", validDirect, 10));
                three.add(condition("团队粉丝≥20人", team, 20));
                channels.add(three);
                break;
            case 3:
                JsonArray four = new JsonArray();
                four.add(condition("直属有效粉丝≥100人", validDirect, 100));
                four.add(condition("团队近30日佣金≥1000元", money, 1000));
                channels.add(four);
                break;
            default:
                break;
        }
        return channels;
    }

    static boolean conditionsMet(JsonArray channels) {
        for (JsonElement channel : channels) {
            boolean all = true;
            for (JsonElement c : channel.getAsJsonArray()) {
                all &= c.getAsJsonObject().get("progress").getAsInt() >= 100;
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    static JsonObject vipHome(Backend b, JsonObject user) {
        int level = level(b, user);
        JsonArray channels = channels(b, user);
        JsonObject p = MeApi.profile(b, user);
        boolean hasTutor = inviter(b, user) != null;
        JsonObject reply = new JsonObject();
        reply.addProperty("app_nick", Backend.str(user, "nick"));
        reply.addProperty("app_avatar", Backend.str(p, "avatar"));
        reply.addProperty("now_level", LEVELS[Math.min(level, 4)]);
        reply.addProperty("now_level_id", String.valueOf(level));
        reply.addProperty("next_level", level >= 4 ? "" : LEVELS[level + 1]);
        reply.addProperty("level_desc", Backend.str(b.section("fans"), "level_desc"));
        reply.addProperty("is_upgrade", conditionsMet(channels) ? "1" : "0");
        reply.addProperty("is_root", hasTutor ? "0" : "1");
        reply.addProperty("contact_wx", Backend.str(b.section("fans"), "contact_wx"));
        reply.addProperty("has_tutor", hasTutor ? 1 : 0);
        reply.addProperty("need_tutor", hasTutor ? 0 : 1);
        reply.add("tips", b.section("fans").get("tips"));
        reply.add("level_condition", channels);
        return reply;
    }

    /**
     * A tutor's invite code (the key is spelled "invitaion_code" by the app) upgrades at once and makes
     * that tutor the inviter of a user without one; without a code, a channel's conditions must all hold.
     */
    static JsonObject upgrade(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        int level = level(b, user);
        if (level >= 4) {
            throw new Backend.ApiError(TOP_LEVEL, "您已是最高等级");
        }
        String code = call.param("invitaion_code");
        if (code == null || code.trim().isEmpty()) {
            code = call.param("invitation_code");
        }
        JsonObject p = MeApi.profile(b, user);
        if (code != null && !code.trim().isEmpty()) {
            JsonObject tutor = null;
            for (JsonElement e : LoginApi.users(b)) {
                JsonObject u = e.getAsJsonObject();
                if (u != user && code.trim().equalsIgnoreCase(Backend.str(MeApi.profile(b, u), "invite_code"))) {
                    tutor = u;
                }
            }
            if (tutor == null) {
                throw new Backend.ApiError(MeApi.BAD_INVITE_CODE, "邀请码不存在，请核对后重新输入");
            }
            if (!p.has("inviter_uid")) {
                p.addProperty("inviter_uid", uid(tutor));
                p.addProperty("inviter_code", Backend.str(MeApi.profile(b, tutor), "invite_code"));
            }
        } else if (!conditionsMet(channels(b, user))) {
            throw new Backend.ApiError(UPGRADE_REFUSED, "未完成升级任务");
        }
        p.addProperty("level_id", level + 1);
        return vipHome(b, user);
    }

    /** The partner conditions: 100 valid direct fans and 1000 yuan of team commission in 30 days. */
    static JsonObject partner(Backend b, JsonObject user) {
        int validDirect = 0;
        for (JsonObject f : direct(b, user)) {
            validDirect += valid(f) ? 1 : 0;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("wx", Backend.str(b.section("fans"), "partner_wx"));
        reply.addProperty("fans_ok", validDirect >= 100 ? 1 : 0);
        reply.addProperty("money_ok", teamMoney(b, user).compareTo(new BigDecimal(1000)) >= 0 ? 1 : 0);
        return reply;
    }
}
