// Stand-in backend (see Backend): the rest of the account paths. POST /login/app (a host app's user
// id and token, or phone and code), POST /login/cellphonepwd (phone and password),
// POST /password/setpwd (the logged-in user's password, 8 to 20 characters), GET /login/item (the
// agreement links), POST /login/wx (a WeChat login code: logs in, or binds the WeChat when logged in),
// POST /login/cellphonequick (the carrier token of a one-click login, "<CM|CU|CT>:<number>:<32 hex>"),
// POST /user/mergeinfo and /user/merge (two accounts that claim the same phone or WeChat become one).
// A phone or WeChat that another account holds is refused with BIND_FAIL and a merge token. Passwords
// are kept as SHA-256 hashes. Seed: the "login" section (agreement links, host app users, level names).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountApi {

    /** The app's codes: the phone or WeChat is another account's (merge offered). */
    public static final int BIND_FAIL = 10026;
    public static final int BAD_APP_TOKEN = 10050;
    public static final int BAD_WX_CODE = 10051;
    public static final int NO_PASSWORD = 10052;
    public static final int WRONG_PASSWORD = 10053;
    public static final int BAD_PASSWORD = 10054;
    public static final int BAD_MERGE_TOKEN = 10055;
    public static final int BAD_CARRIER_TOKEN = 10056;
    /** What the carrier stand-ins hand out: carrier, the SIM's number, a random id. */
    public static final Pattern CARRIER_TOKEN = Pattern.compile("(CM|CU|CT):(\\d+):([0-9a-f]{32})");

    public static void register(Backend b) {
        b.route("/login/app", call -> loginApp(b, call));
        b.route("/login/cellphonepwd", call -> loginByPassword(b, call));
        b.route("/password/setpwd", call -> setPassword(b, call));
        b.route("/login/item", call -> b.section("login").get("agreement"));
        b.route("/login/wx", call -> loginWx(b, call));
        b.route("/login/cellphonequick", call -> loginQuick(b, call));
        b.route("/user/mergeinfo", call -> mergeInfo(b, call));
        b.route("/user/merge", call -> merge(b, call));
    }

    static JsonObject loginApp(Backend b, Backend.Call call) throws Backend.ApiError {
        if (call.param("verify_code") != null) {
            return LoginApi.checkCodeAndLogin(b, call, LoginApi.phone(call), call.required("verify_code"));
        }
        String appUserId = call.required("app_user_id");
        String appToken = call.required("app_token");
        for (JsonElement e : b.section("login").getAsJsonArray("app_users")) {
            JsonObject appUser = e.getAsJsonObject();
            if (appUserId.equals(Backend.str(appUser, "app_user_id")) && appToken.equals(Backend.str(appUser, "app_token"))) {
                JsonObject user = byField(b, "app_user_id", appUserId);
                if (user == null) {
                    user = LoginApi.newUser(b, null);
                    user.addProperty("app_user_id", appUserId);
                }
                return login(b, call, user, "3");
            }
        }
        throw new Backend.ApiError(BAD_APP_TOKEN, "登录信息已失效，请重新登录");
    }

    static JsonObject loginByPassword(Backend b, Backend.Call call) throws Backend.ApiError {
        String phone = LoginApi.phone(call);
        String pwd = call.required("pwd");
        JsonObject user = LoginApi.findUser(b, phone);
        if (user == null || !user.has("pwd_hash")) {
            throw new Backend.ApiError(NO_PASSWORD, "该手机号未设置密码，请使用验证码登录");
        }
        if (!hash(user, pwd).equals(Backend.str(user, "pwd_hash"))) {
            throw new Backend.ApiError(WRONG_PASSWORD, "手机号或密码错误");
        }
        return login(b, call, user, "1");
    }

    static JsonObject setPassword(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        String pwd = call.required("pwd");
        if (pwd.length() < 8 || pwd.length() > 20) {
            throw new Backend.ApiError(BAD_PASSWORD, "请输入8-20位密码");
        }
        if (!pwd.equals(call.param("pwd_confirm"))) {
            throw new Backend.ApiError(BAD_PASSWORD, "两次输入的密码不一致");
        }
        user.addProperty("pwd_hash", hash(user, pwd));
        MeApi.profile(b, user).addProperty("password", "1");
        return LoginApi.session(user);
    }

    /** The WeChat login code stands for the WeChat account (the stand-in has no WeChat server); a code works once. */
    static JsonObject loginWx(Backend b, Backend.Call call) throws Backend.ApiError {
        String code = call.required("code");
        JsonArray used = usedList(b, "used_wx_codes");
        if (contains(used, code)) {
            throw new Backend.ApiError(BAD_WX_CODE, "微信授权已失效，请重新授权");
        }
        used.add(code);
        String openId = "wx_" + code;
        JsonObject owner = byField(b, "wx_openid", openId);
        if (call.user != null) {
            return bind(b, call.user, "wx_openid", openId, owner, "该微信已绑定其他账号");
        }
        if (owner == null) {
            owner = LoginApi.newUser(b, null);
            owner.addProperty("wx_openid", openId);
            owner.addProperty("nick", "微信用户" + Backend.str(owner, "tht_uid"));
        }
        return login(b, call, owner, "4");
    }

    static JsonObject loginQuick(Backend b, Backend.Call call) throws Backend.ApiError {
        Matcher m = CARRIER_TOKEN.matcher(call.required("token"));
        if (!m.matches() || !m.group(2).matches("1\\d{10}")) {
            throw new Backend.ApiError(BAD_CARRIER_TOKEN, "本机号码认证失败，请使用验证码登录");
        }
        JsonArray used = usedList(b, "used_carrier_tokens");
        if (contains(used, m.group(3))) {
            throw new Backend.ApiError(BAD_CARRIER_TOKEN, "本机号码认证已失效，请重新登录");
        }
        used.add(m.group(3));
        return loginPhone(b, call, m.group(2));
    }

    /** A checked phone logs in (made an account on first use), or is bound to the caller. */
    static JsonObject loginPhone(Backend b, Backend.Call call, String phone) throws Backend.ApiError {
        JsonObject owner = LoginApi.findUser(b, phone);
        if (call.user != null) {
            return bind(b, call.user, "cellphone", phone, owner, "该手机号已绑定其他账号");
        }
        return login(b, call, owner != null ? owner : LoginApi.newUser(b, phone), "1");
    }

    static JsonObject login(Backend b, Backend.Call call, JsonObject user, String loginType) {
        LoginApi.newTokens(user);
        // How this device logged in last, for the login chooser (GoodsApi's /login/tbauthurl).
        JsonObject last = new JsonObject();
        last.addProperty("login_type", loginType);
        last.addProperty("nick", Backend.str(user, "nick"));
        last.addProperty("avatar", Backend.str(user, "avatar"));
        b.section("tb_login").add(GoodsApi.device(call), last);
        return LoginApi.session(user);
    }

    /**
     * Gives the caller the phone or WeChat (field = value). Held by another account, it is refused
     * with the data of a merge: is_merge 1 and the token of /user/merge.
     */
    static JsonObject bind(Backend b, JsonObject user, String field, String value, JsonObject owner, String message)
            throws Backend.ApiError {
        if (owner == null || owner == user) {
            user.addProperty(field, value);
            return LoginApi.session(user);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject merge = new JsonObject();
        merge.addProperty("now_uid", Backend.str(user, "tht_uid"));
        merge.addProperty("merge_uid", Backend.str(owner, "tht_uid"));
        merge.addProperty("field", field);
        merge.addProperty("value", value);
        b.section("merges").add(token, merge);
        JsonObject data = new JsonObject();
        data.addProperty("is_merge", 1);
        data.addProperty("merge_token", token);
        data.addProperty("url", "");
        throw new Backend.ApiError(BIND_FAIL, message + "，可将两个账号合并").withData(data);
    }

    static JsonObject pendingMerge(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        JsonObject merge = b.section("merges").getAsJsonObject(call.required("merge_token"));
        if (merge == null || !Backend.str(user, "tht_uid").equals(Backend.str(merge, "now_uid"))
                || byField(b, "tht_uid", Backend.str(merge, "merge_uid")) == null) {
            throw new Backend.ApiError(BAD_MERGE_TOKEN, "合并信息已失效");
        }
        return merge;
    }

    static JsonObject mergeInfo(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject merge = pendingMerge(b, call);
        JsonObject reply = new JsonObject();
        reply.addProperty("merge_help_txt", Backend.str(b.section("login"), "merge_help_txt"));
        reply.add("now_user", card(b, call.user));
        reply.add("merge_user", card(b, byField(b, "tht_uid", Backend.str(merge, "merge_uid"))));
        return reply;
    }

    static JsonObject card(Backend b, JsonObject u) {
        JsonObject c = new JsonObject();
        int level = MeApi.profile(b, u).has("level_id") ? MeApi.profile(b, u).get("level_id").getAsInt() : 1;
        c.addProperty("id", Backend.str(u, "tht_uid"));
        c.addProperty("app_avatar", Backend.str(u, "avatar"));
        c.addProperty("app_nick", Backend.str(u, "nick"));
        c.addProperty("type", Backend.str(b.section("login").getAsJsonObject("levels"), String.valueOf(level)));
        c.addProperty("type_id", level);
        c.addProperty("available_amount", WithdrawApi.money(u, "balance").toPlainString());
        c.addProperty("score", String.valueOf(u.has("score") ? u.get("score").getAsInt() : 0));
        c.addProperty("order_num", String.valueOf(OrderApi.ordersOf(b, u).size()));
        c.addProperty("fan_num", String.valueOf(FansApi.direct(b, u).size()));
        return c;
    }

    /** direction 1 keeps the caller's account, 2 the other; the kept one gets the other's money, coins, orders and fans. */
    static JsonObject merge(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject merge = pendingMerge(b, call);
        String direction = call.required("merge_direction");
        if (!direction.equals("1") && !direction.equals("2")) {
            throw new Backend.ApiError(BAD_MERGE_TOKEN, "请选择保留的账号");
        }
        JsonObject other = byField(b, "tht_uid", Backend.str(merge, "merge_uid"));
        JsonObject kept = direction.equals("1") ? call.user : other;
        JsonObject gone = kept == other ? call.user : other;
        for (String key : new String[]{"balance", "total_win", "wait_amount"}) {
            BigDecimal sum = WithdrawApi.money(kept, key).add(WithdrawApi.money(gone, key));
            kept.addProperty(key, sum.toPlainString());
        }
        int score = (kept.has("score") ? kept.get("score").getAsInt() : 0) + (gone.has("score") ? gone.get("score").getAsInt() : 0);
        kept.addProperty("score", score);
        for (String key : new String[]{"cellphone", "wx_openid", "app_user_id", "pwd_hash"}) {
            if (!kept.has(key) && gone.has(key)) kept.add(key, gone.get(key));
        }
        kept.addProperty(Backend.str(merge, "field"), Backend.str(merge, "value"));
        String keptUid = Backend.str(kept, "tht_uid");
        String goneUid = Backend.str(gone, "tht_uid");
        for (JsonObject order : OrderApi.ordersOf(b, gone)) {
            order.addProperty("tht_uid", keptUid);
        }
        for (java.util.Map.Entry<String, JsonElement> e : b.section("me").getAsJsonObject("profiles").entrySet()) {
            if (goneUid.equals(Backend.str(e.getValue().getAsJsonObject(), "inviter_uid"))) {
                e.getValue().getAsJsonObject().addProperty("inviter_uid", keptUid);
            }
        }
        LoginApi.users(b).remove(gone);
        b.section("merges").remove(call.required("merge_token"));
        LoginApi.newTokens(kept);
        return LoginApi.session(kept);
    }

    static JsonObject byField(Backend b, String field, String value) {
        for (JsonElement e : LoginApi.users(b)) {
            if (value.equals(Backend.str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonArray usedList(Backend b, String name) {
        JsonObject login = b.section("login");
        if (!login.has(name)) login.add(name, new JsonArray());
        return login.getAsJsonArray(name);
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (value.equals(e.getAsString())) return true;
        }
        return false;
    }

    static String hash(JsonObject user, String pwd) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((Backend.str(user, "tht_uid") + ":" + pwd).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte x : d) hex.append(String.format("%02x", x));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
