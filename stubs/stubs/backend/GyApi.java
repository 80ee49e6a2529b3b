// Stand-in backend (see Backend): the one-login SDK's own paths (its host is the setting gy.host, by
// default the app's backend: SdkConfig). Replies are the SDK's service result {"code", "msg", "data"}
// inside the usual envelope.
// POST /v2/gy/register gives the install (registerId) its gyuid; POST /v2/gy/verify checks a phone
// (its MD5): cloud check, or an SMS code (printed instead of texted; 15 minutes) when the device has
// not proved that phone yet, or for "3" the silent check that asks for a captcha first;
// POST /v2/gy/sms_verify and /v2/gy/non_sense_captcha/check prove it; /v1/gy/ct_login/get_menukey
// gives the carrier keys, /token_upload and /token_validate check a carrier token
// ("<CM|CU|CT>:<number>:<32 hex>", see AccountApi); /v2/gy/log keeps the upload count;
// /v1/af/check/login and /register rate the device. Seed: the "gy" section (keys, SMS text).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.regex.Matcher;

public class GyApi {

    public static final long SMS_TTL_MS = 900 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(Backend b) {
        b.route("/v2/gy/register", call -> register(b, call));
        b.route("/v2/gy/verify", call -> verify(b, call));
        b.route("/v2/gy/sms_verify", call -> smsVerify(b, call));
        b.route("/v2/gy/non_sense_captcha/check", call -> captchaCheck(b, call));
        b.route("/v1/gy/ct_login/get_menukey", call -> ok(b.section("gy").get("menukey")));
        b.route("/v1/gy/ct_login/token_upload", call -> tokenUpload(call));
        b.route("/v1/gy/ct_login/token_validate", call -> tokenValidate(call));
        b.route("/v2/gy/log", call -> log(b, call));
        b.route("/v1/af/check/login", call -> check(b, call));
        b.route("/v1/af/check/register", call -> check(b, call));
    }

    static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", "success");
        reply.add("data", data);
        return reply;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    static JsonObject state(Backend b, String name) {
        JsonObject gy = b.section("gy");
        if (!gy.has(name)) gy.add(name, new JsonObject());
        return gy.getAsJsonObject(name);
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The same install keeps its gyuid. */
    static JsonObject register(Backend b, Backend.Call call) throws Backend.ApiError {
        String registerId = call.required("registerId");
        JsonObject devices = state(b, "devices");
        if (!devices.has(registerId)) {
            devices.addProperty(registerId, "gy" + newId());
        }
        JsonObject data = new JsonObject();
        data.addProperty("gyuid", devices.get(registerId).getAsString());
        return ok(data);
    }

    static boolean knownGyuid(Backend b, String gyuid) {
        for (java.util.Map.Entry<String, JsonElement> e : state(b, "devices").entrySet()) {
            if (e.getValue().getAsString().equals(gyuid)) return true;
        }
        return false;
    }

    /** Whether this device already proved this phone (by SMS or captcha). */
    static boolean trusted(Backend b, String gyuid, String phone) {
        JsonArray phones = state(b, "trusted").getAsJsonArray(gyuid);
        return phones != null && phones.contains(new com.google.gson.JsonPrimitive(phone));
    }

    static void trust(Backend b, String gyuid, String phone) {
        JsonObject trustedSection = state(b, "trusted");
        if (!trustedSection.has(gyuid)) trustedSection.add(gyuid, new JsonArray());
        if (!trusted(b, gyuid, phone)) trustedSection.getAsJsonArray(gyuid).add(phone);
    }

    static JsonObject verify(Backend b, Backend.Call call) {
        String gyuid = call.param("gyuid");
        String phone = call.param("phone");
        if (gyuid == null || !knownGyuid(b, gyuid)) return fail(29004, "设备未注册");
        if (phone == null || !phone.matches("[0-9a-fA-F]{32}")) return fail(10003, "手机号有误");
        String type = String.valueOf(call.param("verifyType"));
        JsonObject data = new JsonObject();
        switch (type) {
            case "1":
                data.addProperty("result", 21001);
                data.addProperty("validate", newId());
                return ok(data);
            case "0":
            case "2":
                if (type.equals("0") && trusted(b, gyuid, phone)) {
                    data.addProperty("result", 20001);
                    data.addProperty("validate", newId());
                    return ok(data);
                }
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                JsonObject sent = new JsonObject();
                sent.addProperty("code", code);
                sent.addProperty("gyuid", gyuid);
                sent.addProperty("time", System.currentTimeMillis());
                state(b, "sms").add(phone, sent);
                String template = Backend.str(b.section("gy"), "sms_template");
                System.out.println("[backend] gy sms for " + phone + ": " + template.replace("${code}", code));
                data.addProperty("result", type.equals("0") ? 20002 : 22001);
                data.addProperty("msg", "验证码已发送");
                data.addProperty("template", template);
                return ok(data);
            case "3":
                if (trusted(b, gyuid, phone)) {
                    data.addProperty("result", 28001);
                    data.addProperty("validate", newId());
                } else {
                    String sessionId = newId();
                    JsonObject captcha = new JsonObject();
                    captcha.addProperty("gyuid", gyuid);
                    captcha.addProperty("phone", phone);
                    state(b, "captchas").add(sessionId, captcha);
                    data.addProperty("sessionId", sessionId);
                }
                return ok(data);
            default:
                return fail(10004, "验证类型为空");
        }
    }

    static JsonObject smsVerify(Backend b, Backend.Call call) {
        String phone = String.valueOf(call.param("token"));
        JsonObject sent = state(b, "sms").getAsJsonObject(phone);
        if (sent == null || System.currentTimeMillis() - sent.get("time").getAsLong() > SMS_TTL_MS) {
            return fail(90003, "验证码已过期");
        }
        if (!Backend.str(sent, "code").equals(call.param("code"))) {
            return fail(90002, "验证码错误");
        }
        state(b, "sms").remove(phone);
        trust(b, Backend.str(sent, "gyuid"), phone);
        JsonObject data = new JsonObject();
        data.addProperty("validate", newId());
        return ok(data);
    }

    /** The captcha page's answer for a session the silent check opened. */
    static JsonObject captchaCheck(Backend b, Backend.Call call) {
        String sessionId = String.valueOf(call.param("captchaId"));
        JsonObject captcha = state(b, "captchas").getAsJsonObject(sessionId);
        String validate = call.param("validate");
        if (captcha == null || validate == null || validate.isEmpty()) {
            return fail(28002, "验证失败");
        }
        state(b, "captchas").remove(sessionId);
        trust(b, Backend.str(captcha, "gyuid"), Backend.str(captcha, "phone"));
        JsonObject data = new JsonObject();
        data.addProperty("validate", newId());
        return ok(data);
    }

    /** bizType 4, the one-click login: the carrier token is checked and handed back for the app's login. */
    static JsonObject tokenUpload(Backend.Call call) {
        JsonObject payload = call.body.has("payload") && call.body.get("payload").isJsonObject()
                ? call.body.getAsJsonObject("payload") : new JsonObject();
        String token = Backend.str(payload, "accessToken");
        Matcher m = AccountApi.CARRIER_TOKEN.matcher(token == null ? "" : token);
        if (!m.matches()) return fail(30006, "一键登录失败");
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", token);
        data.addProperty("processId", Backend.str(payload, "processId"));
        data.addProperty("operatorType", m.group(1));
        return ok(data);
    }

    /** Whether the carrier token belongs to the phone number given (appId). */
    static JsonObject tokenValidate(Backend.Call call) {
        Matcher m = AccountApi.CARRIER_TOKEN.matcher(String.valueOf(call.param("token")));
        if (!m.matches()) return fail(30006, "本机号码校验失败");
        JsonObject data = new JsonObject();
        data.addProperty("verified", m.group(2).equals(call.param("appId")));
        return ok(data);
    }

    static JsonObject log(Backend b, Backend.Call call) {
        JsonArray logs = call.body.has("logs") && call.body.get("logs").isJsonArray() ? call.body.getAsJsonArray("logs") : new JsonArray();
        JsonObject gy = b.section("gy");
        gy.addProperty("log_count", (gy.has("log_count") ? gy.get("log_count").getAsInt() : 0) + logs.size());
        return ok(null);
    }

    /** Risk level 0 for a registered device, 2 for an unknown one. */
    static JsonObject check(Backend b, Backend.Call call) {
        boolean known = call.param("gyuid") != null && knownGyuid(b, call.param("gyuid"));
        JsonObject data = new JsonObject();
        data.addProperty("level", known ? 0 : 2);
        data.addProperty("desc", known ? "正常" : "未注册设备");
        return ok(data);
    }
}
