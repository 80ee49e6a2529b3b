// Stand-in backend (see Backend): the "Me" tab and the account settings. GET /user/home (the user's
// page; logged out it still answers, with is_login "0"), GET /search/guesslike (goods, paged),
// GET /user/userinfo, GET /user/bindinfo, POST /user/setnick, POST /user/setinvitationcode (the
// code of another member, set once), POST /user/completewx (the WeChat id), GET /aboutus and
// POST /user/logoff (refused while a withdrawal is being paid). The user's extra fields live in the
// "me" section of the data file (profiles by tht_uid). Also registers FinanceApi and OrderApi.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

public class MeApi {

    public static final int BAD_NICK = 10031;
    public static final int BAD_INVITE_CODE = 10032;
    public static final int INVITE_CODE_SET = 10033;
    public static final int BAD_WX_ID = 10034;
    public static final int LOGOFF_REFUSED = 30010;

    public static void register(Backend b) {
        b.route("/user/home", call -> home(b, call));
        b.route("/search/guesslike", call -> guessLike(b, call));
        b.route("/user/userinfo", call -> userInfo(b, call.requireUser(), call));
        b.route("/user/bindinfo", call -> bindInfo(call.requireUser()));
        b.route("/user/setnick", call -> setNick(b, call));
        b.route("/user/setinvitationcode", call -> setInvitationCode(b, call));
        b.route("/user/completewx", call -> completeWx(b, call));
        b.route("/aboutus", call -> b.section("me").get("about"));
        b.route("/user/logoff", call -> logOff(b, call));
        FinanceApi.register(b);
        OrderApi.register(b);
    }

    /** The user's extra fields (invite code, level, WeChat...), made on first use. */
    static JsonObject profile(Backend b, JsonObject user) {
        JsonObject profiles = b.section("me").getAsJsonObject("profiles");
        if (profiles == null) {
            profiles = new JsonObject();
            b.section("me").add("profiles", profiles);
        }
        String uid = Backend.str(user, "tht_uid");
        if (!profiles.has(uid)) {
            JsonObject p = new JsonObject();
            p.addProperty("invite_code", "THT" + uid);
            p.addProperty("level_id", 1);
            p.addProperty("progress", "0");
            p.addProperty("password", "0");
            profiles.add(uid, p);
        }
        return profiles.getAsJsonObject(uid);
    }

    static JsonObject home(Backend b, Backend.Call call) {
        JsonObject me = b.section("me");
        JsonObject user = call.user;
        JsonObject reply = new JsonObject();
        reply.addProperty("is_login", user == null ? "0" : "1");
        reply.add("tabs_tool", me.get("tabs_tool"));
        reply.add("tabs_system", me.get("tabs_system"));
        reply.add("rotations", me.get("rotations"));
        reply.add("recommend_pic", me.get("recommend_pic"));
        reply.add("tutorials_url", me.get("tutorials_url"));
        reply.add("sign_score", me.get("sign_score"));
        if (user == null) {
            reply.addProperty("score", "0");
            reply.addProperty("available_amount", "0");
            return reply;
        }
        JsonObject p = profile(b, user);
        JsonObject info = new JsonObject();
        info.add("app_avatar", p.get("avatar"));
        info.addProperty("app_nick", Backend.str(user, "nick"));
        reply.add("userInfo", info);
        reply.add("invitation_code", p.get("invite_code"));
        reply.addProperty("has_wx", p.has("wx_id") && !Backend.str(p, "wx_id").isEmpty() ? 1 : 0);
        reply.add("level_id", p.get("level_id"));
        reply.add("progress", p.get("progress"));
        reply.addProperty("is_sign", signedToday(user) ? "1" : "0");
        reply.addProperty("score", String.valueOf(user.has("score") ? user.get("score").getAsInt() : 0));
        reply.addProperty("available_amount", WithdrawApi.money(user, "balance").toPlainString());
        reply.addProperty("wait_amount", WithdrawApi.money(user, "wait_amount").toPlainString());
        JsonObject profit = FinanceApi.profit(b, user, LocalDate.now());
        if (profit.get("count").getAsInt() > 0) {
            JsonObject pre = new JsonObject();
            pre.add("today", profit.getAsJsonObject("today").getAsJsonObject("total").get("order_money"));
            pre.add("month", profit.getAsJsonObject("month").getAsJsonObject("total").get("order_money"));
            pre.add("last_month", profit.getAsJsonObject("last_month").getAsJsonObject("total").get("order_money"));
            reply.add("pre_profit", pre);
        }
        return reply;
    }

    static boolean signedToday(JsonObject user) {
        String today = LocalDate.now().toString();
        if (user.has("sign_days")) {
            for (JsonElement d : user.getAsJsonArray("sign_days")) {
                if (today.equals(d.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The goods of the data file, a page at a time, each with the link to its detail page. */
    static JsonObject guessLike(Backend b, Backend.Call call) {
        int offset = Math.max(0, call.intParam("offset", 0));
        int size = Math.max(1, call.intParam("size", 10));
        JsonArray goods = b.data.has("goods") ? b.data.getAsJsonArray("goods") : new JsonArray();
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(goods.size(), offset + size); i++) {
            page.add(HomeApi.goodsRow(goods.get(i).getAsJsonObject()));
        }
        JsonObject reply = new JsonObject();
        reply.add("list", page);
        reply.addProperty("offset", offset);
        reply.addProperty("size", page.size());
        reply.addProperty("more", offset + page.size() < goods.size() ? 1 : 0);
        return reply;
    }

    static JsonObject userInfo(Backend b, JsonObject user, Backend.Call call) {
        JsonObject p = profile(b, user);
        JsonObject pay = user.getAsJsonObject("pay_account");
        JsonObject reply = new JsonObject();
        reply.addProperty("nick", Backend.str(user, "nick"));
        reply.addProperty("cellphone", Backend.str(user, "cellphone"));
        reply.add("invitation_code", p.get("inviter_code"));
        reply.addProperty("tb", Backend.str(user, "tb_open_id"));
        reply.addProperty("wx", Backend.str(user, "wx_openid"));
        reply.add("wx_id", p.get("wx_id"));
        reply.addProperty("ali_account", pay == null ? null : Backend.str(pay, "account"));
        reply.add("password", p.get("password"));
        // The app offers account removal only when this equals its own SDK version.
        reply.addProperty("version", sdkVersion(call));
        return reply;
    }

    /** The SDK version of THTINFO's app field (appid_appversion_appuid_tbuid_sdkversion[_uid]). */
    static String sdkVersion(Backend.Call call) {
        String app = Backend.str(call.info, "app");
        String[] parts = app == null ? new String[0] : app.split("_");
        return parts.length > 4 ? parts[4] : call.appVersion();
    }

    static JsonObject bindInfo(JsonObject user) {
        JsonObject reply = new JsonObject();
        reply.addProperty("has_pay_account", user.has("pay_account") ? 1 : 0);
        return reply;
    }

    static JsonObject setNick(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        String nick = call.required("nick");
        if (nick.length() > 20) {
            throw new Backend.ApiError(BAD_NICK, "昵称不能超过20个字");
        }
        user.addProperty("nick", nick);
        return LoginApi.session(user);
    }

    static JsonObject setInvitationCode(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        String code = call.required("invitation_code").toUpperCase();
        JsonObject p = profile(b, user);
        if (p.has("inviter_code")) {
            throw new Backend.ApiError(INVITE_CODE_SET, "您已填写过邀请码");
        }
        String inviter = null;
        for (java.util.Map.Entry<String, JsonElement> e : b.section("me").getAsJsonObject("profiles").entrySet()) {
            if (code.equals(Backend.str(e.getValue().getAsJsonObject(), "invite_code"))) {
                inviter = e.getKey();
            }
        }
        if (inviter == null || inviter.equals(Backend.str(user, "tht_uid"))) {
            throw new Backend.ApiError(BAD_INVITE_CODE, "邀请码不存在，请核对后重新输入");
        }
        p.addProperty("inviter_code", code);
        p.addProperty("inviter_uid", inviter);
        return LoginApi.session(user);
    }

    /** The WeChat id: 6 to 20 letters, digits, "_" or "-", starting with a letter; empty clears it. */
    static JsonObject completeWx(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        String wx = call.param("wx") == null ? "" : call.param("wx").trim();
        if (!wx.isEmpty() && !wx.matches("[a-zA-Z][a-zA-Z0-9_\\-]{5,19}")) {
            throw new Backend.ApiError(BAD_WX_ID, "请输入正确的微信号");
        }
        profile(b, user).addProperty("wx_id", wx);
        return LoginApi.session(user);
    }

    static JsonObject logOff(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        if (user.has("withdrawals")) {
            for (JsonElement w : user.getAsJsonArray("withdrawals")) {
                if ("0".equals(Backend.str(w.getAsJsonObject(), "status"))) {
                    throw new Backend.ApiError(LOGOFF_REFUSED, "您有提现正在处理中，暂时无法注销");
                }
            }
        }
        LoginApi.users(b).remove(user);
        return new JsonObject();
    }
}
