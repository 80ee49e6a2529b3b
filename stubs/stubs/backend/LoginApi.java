// Stand-in backend (see Backend): phone login. POST /verify/phone sends a 4-digit code (kept in the
// sms_codes section, printed instead of texted), POST /login/cellphonecode logs in with it (or binds
// the phone to the logged-in caller, see AccountApi), POST /login/logout ends the session by replacing
// the tokens.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

public class LoginApi {

    /** A sent code is valid this long (15 minutes). */
    public static final long CODE_TTL_MS = 15 * 60 * 1000L;
    /** Wrong tries before a sent code is dropped (the app's "needs confirm" code). */
    public static final int MAX_TRIES = 5;
    public static final int TOO_MANY_TRIES = 10028;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(Backend b) {
        b.route("/verify/phone", call -> sendCode(b, call));
        b.route("/login/cellphonecode", call -> loginByCode(b, call));
        b.route("/login/logout", call -> logout(call));
    }

    static JsonObject sendCode(Backend b, Backend.Call call) throws Backend.ApiError {
        String phone = phone(call);
        String code = String.format("%04d", RANDOM.nextInt(10000));
        JsonObject sent = new JsonObject();
        sent.addProperty("code", code);
        sent.addProperty("time", System.currentTimeMillis());
        b.section("sms_codes").add(phone, sent);
        System.out.println("[backend] code for " + phone + ": " + code);
        JsonObject user = findUser(b, phone);
        JsonObject appUser = new JsonObject();
        appUser.addProperty("app_user_id", user == null ? "" : Backend.str(user, "tht_uid"));
        appUser.addProperty("app_token", "");
        return appUser;
    }

    /** The code last sent to the phone, or null (what the SMS would have carried). */
    public static String sentCode(Backend b, String phone) {
        JsonObject sent = b.section("sms_codes").getAsJsonObject(phone);
        return sent == null ? null : Backend.str(sent, "code");
    }

    static JsonObject loginByCode(Backend b, Backend.Call call) throws Backend.ApiError {
        return checkCodeAndLogin(b, call, phone(call), call.required("code"));
    }

    /** Checks the code sent to the phone (used once), then logs in, or binds the phone when logged in. */
    static JsonObject checkCodeAndLogin(Backend b, Backend.Call call, String phone, String code) throws Backend.ApiError {
        JsonObject sent = b.section("sms_codes").getAsJsonObject(phone);
        if (sent == null || System.currentTimeMillis() - sent.get("time").getAsLong() > CODE_TTL_MS) {
            throw new Backend.ApiError(10004, "验证码已过期，请重新获取");
        }
        if (!code.equals(Backend.str(sent, "code"))) {
            int tries = sent.has("tries") ? sent.get("tries").getAsInt() + 1 : 1;
            sent.addProperty("tries", tries);
            if (tries >= MAX_TRIES) {
                b.section("sms_codes").remove(phone);
                throw new Backend.ApiError(TOO_MANY_TRIES, "验证码错误次数过多，请重新获取");
            }
            throw new Backend.ApiError(10003, "验证码错误");
        }
        b.section("sms_codes").remove(phone);
        return AccountApi.loginPhone(b, call, phone);
    }

    static JsonObject logout(Backend.Call call) throws Backend.ApiError {
        newTokens(call.requireUser());
        return new JsonObject();
    }

    static String phone(Backend.Call call) throws Backend.ApiError {
        String phone = call.required("cellphone");
        if (!phone.matches("1\\d{10}")) {
            throw new Backend.ApiError(10002, "请输入正确的手机号");
        }
        return phone;
    }

    static JsonObject findUser(Backend b, String phone) {
        for (JsonElement e : users(b)) {
            if (phone.equals(Backend.str(e.getAsJsonObject(), "cellphone"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject newUser(Backend b, String phone) {
        JsonArray users = users(b);
        JsonObject user = new JsonObject();
        int uid = 10000;
        for (JsonElement e : users) {
            String id = Backend.str(e.getAsJsonObject(), "tht_uid");
            if (id != null && id.matches("\\d{1,9}")) uid = Math.max(uid, Integer.parseInt(id));
        }
        user.addProperty("tht_uid", String.valueOf(uid + 1));
        if (phone != null) user.addProperty("cellphone", phone);
        user.addProperty("nick", "用户" + (phone == null ? Backend.str(user, "tht_uid") : phone.substring(7)));
        user.addProperty("balance", "0.00");
        user.addProperty("total_win", "0.00");
        user.addProperty("wait_amount", "0.00");
        user.addProperty("score", 0);
        users.add(user);
        return user;
    }

    static JsonArray users(Backend b) {
        if (!b.data.has("users")) {
            b.data.add("users", new JsonArray());
        }
        return b.data.getAsJsonArray("users");
    }

    static void newTokens(JsonObject user) {
        user.addProperty("token", UUID.randomUUID().toString());
        user.addProperty("token2", UUID.randomUUID().toString());
    }

    /** The THT_User the app stores: id and tokens. */
    static JsonObject session(JsonObject user) {
        JsonObject s = new JsonObject();
        s.addProperty("tht_uid", Backend.str(user, "tht_uid"));
        s.addProperty("token", Backend.str(user, "token"));
        s.addProperty("token2", Backend.str(user, "token2"));
        s.addProperty("url", "");
        s.addProperty("is_merge", 0);
        return s;
    }
}
