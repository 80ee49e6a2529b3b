// Stand-in backend (see Backend): phone login. POST /verify/phone sends a code (kept in the sms_codes
// section, printed instead of texted), POST /login/cellphonecode logs in with it, POST /login/logout
// ends the session by replacing the tokens.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

public class LoginApi {

    /** A sent code is valid this long (15 minutes). */
    public static final long CODE_TTL_MS = 15 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(Backend b) {
        b.route("/verify/phone", call -> sendCode(b, call));
        b.route("/login/cellphonecode", call -> loginByCode(b, call));
        b.route("/login/logout", call -> logout(call));
    }

    static JsonObject sendCode(Backend b, Backend.Call call) throws Backend.ApiError {
        String phone = phone(call);
        String code = String.format("%06d", RANDOM.nextInt(1000000));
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
        String phone = phone(call);
        String code = call.required("code");
        JsonObject sent = b.section("sms_codes").getAsJsonObject(phone);
        if (sent == null || System.currentTimeMillis() - sent.get("time").getAsLong() > CODE_TTL_MS) {
            throw new Backend.ApiError(10004, "验证码已过期，请重新获取");
        }
        if (!code.equals(Backend.str(sent, "code"))) {
            throw new Backend.ApiError(10003, "验证码错误");
        }
        b.section("sms_codes").remove(phone);
        JsonObject user = findUser(b, phone);
        if (user == null) {
            user = newUser(b, phone);
        }
        newTokens(user);
        return session(user);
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
        user.addProperty("tht_uid", String.valueOf(10001 + users.size()));
        user.addProperty("cellphone", phone);
        user.addProperty("nick", "用户" + phone.substring(7));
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
