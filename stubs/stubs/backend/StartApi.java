// Stand-in backend (see Backend): the calls of the app's start, GET start (tabs, pids, protocol popup)
// and GET /version (the update popup for an app older than the latest version).
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StartApi {

    public static void register(Backend b) {
        b.route("/start", call -> start(b));
        b.route("/version", call -> version(b, call));
    }

    /** The start section, with tabbar_md5 computed from the tabs so that the app rebuilds them when they change. */
    static JsonObject start(Backend b) {
        JsonObject start = b.section("start").deepCopy();
        JsonElement tabs = start.get("tabbar");
        start.addProperty("tabbar_md5", md5(tabs == null ? "" : tabs.toString()));
        return start;
    }

    /** update_popup when the app's version (THTINFO) is older than latest_version, else none. */
    static JsonObject version(Backend b, Backend.Call call) {
        JsonObject version = b.section("version");
        String latest = Backend.str(version, "latest_version");
        JsonObject reply = new JsonObject();
        boolean older = latest != null && compare(call.appVersion(), latest) < 0;
        reply.add("update_popup", older && version.has("update_popup") ? version.get("update_popup") : JsonNull.INSTANCE);
        reply.addProperty("latest_version", latest);
        return reply;
    }

    /** Compares dotted versions numerically; a missing version counts as oldest. */
    static int compare(String a, String b) {
        if (a == null) {
            return -1;
        }
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? toInt(x[i]) : 0, q = i < y.length ? toInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
