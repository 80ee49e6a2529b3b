// Stand-in backend (see Backend): a good's detail per platform (GET tbitem, item, jd_item, pdd_item,
// /vop/item, /suning/item) built from the data file's goods and the "goods_detail" section (pictures,
// description, seller, rates, links per platform); the Taobao description and rates replies of the
// mtop host (with their "ret" status); the Taobao login (POST login_tb with the trade SDK's session:
// finds or makes the user, new tokens, the authorization page on the first login) and GET
// /login/tbauthurl (how this device logged in last). Also registers PlatformApi.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.time.LocalDate;

public class GoodsApi {

    /** The good asked for does not exist (or is not of that platform): the detail shows its no-data page. */
    public static final int NO_DATA = 10022;
    /** The Taobao account belongs to another user than the one logged in. */
    public static final int BIND_FAIL = 10026;
    public static final String MTOP_OK = "SUCCESS::调用成功";
    public static final String DESC_PATH = "/h5/mtop.taobao.detail.getdesc/6.0/";
    public static final String RATE_PATH = "/h5/mtop.taobao.detail.ratebrief/1.0/";

    public static void register(Backend b) {
        b.route("/tbitem", call -> detail(b, call, 1, id(call, "tb_item_id")));
        b.route("/jd_item", call -> detail(b, call, 2, id(call, "sku_id")));
        b.route("/pdd_item", call -> detail(b, call, 3, id(call, "item_id")));
        b.route("/vop/item", call -> detail(b, call, 4, id(call, "item_id")));
        b.route("/suning/item", call -> detail(b, call, 5, id(call, "item_id")));
        b.route("/item", call -> detail(b, call, 0, id(call, "item_id")));
        b.route(DESC_PATH, call -> description(b, call));
        b.route(RATE_PATH, call -> rates(b, call.required("item_id")));
        b.route("/login_tb", call -> loginTb(b, call));
        b.route("/login/tbauthurl", call -> lastLogin(b, call));
        PlatformApi.register(b);
    }

    static String id(Backend.Call call, String name) throws Backend.ApiError {
        String id = call.param(name);
        return id == null || id.trim().isEmpty() ? call.required("item_id") : id.trim();
    }

    /** The data file's good of this item id (or Taobao id) on this platform (0: any). */
    static JsonObject good(Backend b, int platform, String id) throws Backend.ApiError {
        for (JsonElement e : SearchApi.goods(b)) {
            JsonObject g = e.getAsJsonObject();
            boolean same = id.equals(Backend.str(g, "item_id")) || id.equals(Backend.str(g, "tb_item_id"));
            if (same && (platform == 0 || g.get("platform").getAsInt() == platform)) {
                return g;
            }
        }
        throw new Backend.ApiError(NO_DATA, "商品已下架或不存在");
    }

    static JsonObject extra(Backend b, String itemId) {
        JsonObject all = b.section("goods_detail").getAsJsonObject("items");
        return all != null && all.has(itemId) ? all.getAsJsonObject(itemId) : new JsonObject();
    }

    static JsonObject detail(Backend b, Backend.Call call, int platform, String id) throws Backend.ApiError {
        JsonObject g = good(b, platform, id);
        String itemId = Backend.str(g, "item_id");
        int p = g.get("platform").getAsInt();
        String tbId = Backend.str(g, "tb_item_id") != null ? Backend.str(g, "tb_item_id") : itemId;
        JsonObject extra = extra(b, itemId);
        JsonObject links = b.section("goods_detail").getAsJsonObject("links").getAsJsonObject(String.valueOf(p));
        BigDecimal coupon = WithdrawApi.money(g, "coupon_money");
        BigDecimal afterCoupon = WithdrawApi.money(g, "after_coupon_price");
        BigDecimal rebate = WithdrawApi.money(g, "rebate_money");

        JsonObject d = new JsonObject();
        d.addProperty("tb_item_id", tbId);
        d.addProperty("front_title", Backend.str(g, "front_title"));
        d.addProperty("guide", Backend.str(extra, "guide"));
        JsonArray pics = extra.has("small_images") ? extra.getAsJsonArray("small_images") : new JsonArray();
        if (pics.size() == 0) {
            String pic = Backend.str(g, "pic_url");
            pics.add(pic == null || pic.isEmpty() ? "goods/" + itemId + "_1_800_800.png" : pic);
        }
        d.add("small_images", pics);
        d.add("desc_list", extra.has("desc_images") ? extra.get("desc_images") : pics);
        if (p == 1) {
            // The Taobao description and rates come from the mtop host (DESC_PATH, RATE_PATH).
            d.addProperty("spider_params", enc("{\"id\":\"" + tbId + "\"}"));
            d.addProperty("rate_brief_api", b.baseUrl() + RATE_PATH.substring(1) + "?item_id=" + itemId);
        }
        d.addProperty("price_tag", 0);
        JsonObject seller = new JsonObject();
        seller.addProperty("seller_type", extra.has("seller") ? Backend.str(extra.getAsJsonObject("seller"), "seller_type") : "1");
        d.add("seller", seller);
        d.addProperty("reserve_price", Backend.str(g, "price"));
        d.addProperty("zk_final_price", Backend.str(g, "zk_final_price"));
        d.addProperty("after_coupon_price", afterCoupon.toPlainString());
        d.addProperty("after_rebate_price", SearchApi.afterRebatePrice(g));
        d.addProperty("coupon_money", Backend.str(g, "coupon_money"));
        d.addProperty("total_coupon_money", Backend.str(g, "coupon_money"));
        if (coupon.signum() > 0) {
            d.addProperty("coupon_txt", coupon.stripTrailingZeros().toPlainString() + "元优惠券");
            d.addProperty("coupon_starttime", LocalDate.now().toString().replace('-', '.'));
            d.addProperty("coupon_endtime", LocalDate.now().plusDays(7).toString().replace('-', '.'));
        }
        d.addProperty("item_click_url", Backend.str(links, "item") + tbId);
        d.addProperty("coupon_click_url", Backend.str(links, coupon.signum() > 0 ? "coupon" : "item") + tbId);
        d.addProperty("tlj_per_face", "0");
        d.addProperty("rebate_money", rebate.toPlainString());
        d.addProperty("rebate_money_myself", rebate.toPlainString());
        d.addProperty("rebate_money_platform", "0");
        d.addProperty("discount_price", "0");
        d.addProperty("discount_value", Backend.str(extra, "discount_value"));
        d.addProperty("volume_txt", Backend.str(g, "volume_txt"));
        d.addProperty("campaign_type", "0");
        d.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        d.addProperty("fastbuy_item_status", "0");
        d.addProperty("share_earn_txt", "分享赚¥" + rebate.toPlainString());
        d.addProperty("upgrade_earn_txt", Backend.str(extra, "upgrade_earn_txt"));
        d.addProperty("is_comparision", "0");
        d.addProperty("item_show_type", 1);
        d.addProperty("auth_url", Backend.str(extra, "auth_url"));
        d.addProperty("extra", "goods_" + itemId);
        JsonArray similar = new JsonArray();
        for (JsonElement e : SearchApi.goods(b)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("platform").getAsInt() == p && !itemId.equals(Backend.str(o, "item_id"))) {
                JsonObject s = new JsonObject();
                for (String key : new String[]{"front_title", "pic_url", "coupon_money", "rebate_money"}) {
                    s.add(key, o.get(key));
                }
                s.addProperty("after_rebate_price", SearchApi.afterRebatePrice(o));
                s.addProperty("jump_url", "taohuitao://goods/" + Backend.str(o, "item_id") + "?type=" + p);
                similar.add(s);
            }
        }
        d.add("similar_products", similar);
        return d;
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An mtop reply: the data, with the status list Backend lifts to the top ("__ret"). */
    static JsonObject mtop(JsonObject data) {
        JsonArray ret = new JsonArray();
        ret.add(MTOP_OK);
        data.add("__ret", ret);
        return data;
    }

    /** The description HTML of a Taobao good; data is the mtop argument {"id": tb_item_id}. */
    static JsonObject description(Backend b, Backend.Call call) throws Backend.ApiError {
        String id;
        try {
            id = new JsonParser().parse(call.required("data")).getAsJsonObject().get("id").getAsString();
        } catch (RuntimeException e) {
            throw new Backend.ApiError(10001, "参数错误");
        }
        JsonObject g = good(b, 1, id);
        JsonObject extra = extra(b, Backend.str(g, "item_id"));
        StringBuilder html = new StringBuilder();
        for (JsonElement pic : extra.has("desc_images") ? extra.getAsJsonArray("desc_images") : new JsonArray()) {
            html.append("<p><img src=\"").append(pic.getAsString()).append("\"/></p>");
        }
        JsonObject data = new JsonObject();
        data.addProperty("pcDescContent", html.toString());
        return mtop(data);
    }

    /** Rates and shop of a Taobao good (from "goods_detail"). */
    static JsonObject rates(Backend b, String itemId) throws Backend.ApiError {
        JsonObject extra = extra(b, Backend.str(good(b, 1, itemId), "item_id"));
        JsonObject data = new JsonObject();
        data.add("rate", extra.has("rate") ? extra.get("rate") : null);
        data.add("seller", extra.has("seller") ? extra.get("seller") : null);
        return mtop(data);
    }

    // ---- Taobao login ----

    static JsonObject loginTb(Backend b, Backend.Call call) throws Backend.ApiError {
        String openId = call.param("tb_open_id");
        if (openId == null || openId.isEmpty()) {
            throw new Backend.ApiError(10001, "淘宝授权失败，请重试");
        }
        JsonObject user = null;
        for (JsonElement e : LoginApi.users(b)) {
            if (openId.equals(Backend.str(e.getAsJsonObject(), "tb_open_id"))) {
                user = e.getAsJsonObject();
            }
        }
        if (call.user != null) {
            if (user != null && user != call.user) {
                throw new Backend.ApiError(BIND_FAIL, "该淘宝账号已绑定其他账号");
            }
            user = call.user;
        }
        if (user == null) {
            JsonArray users = LoginApi.users(b);
            user = new JsonObject();
            user.addProperty("tht_uid", String.valueOf(10001 + users.size()));
            user.addProperty("balance", "0.00");
            user.addProperty("total_win", "0.00");
            user.addProperty("wait_amount", "0.00");
            user.addProperty("score", 0);
            users.add(user);
        }
        user.addProperty("tb_open_id", openId);
        if (call.param("tb_nick") != null) {
            user.addProperty("nick", call.param("tb_nick"));
            user.addProperty("avatar", call.param("tb_avatar"));
        }
        LoginApi.newTokens(user);
        JsonObject reply = LoginApi.session(user);
        String redirect = call.param("redirect_jump_url");
        // The first Taobao login goes on to the Taobao authorization page (web_pages "tbauth"; its redirect is
        // "state", "login" 1 when this call logged the user in), which reports back through the app's bridge.
        if (!user.has("tb_authorized")) {
            user.addProperty("tb_authorized", true);
            reply.addProperty("auth_url", b.baseUrl() + "h5/tbauth?uid=" + Backend.str(user, "tht_uid")
                    + "&nick=" + enc(Backend.str(user, "nick") == null ? "" : Backend.str(user, "nick"))
                    + "&login=" + (call.user == null ? 1 : 0) + "&state=" + enc(redirect == null ? "" : redirect));
        } else {
            reply.addProperty("auth_url", "");
        }
        JsonObject last = new JsonObject();
        last.addProperty("login_type", "2");
        last.addProperty("nick", Backend.str(user, "nick"));
        last.addProperty("avatar", Backend.str(user, "avatar"));
        b.section("tb_login").add(device(call), last);
        return reply;
    }

    static String device(Backend.Call call) {
        String dev = Backend.str(call.info, "dev");
        return dev == null ? "" : dev;
    }

    /** The login page's data: how this device logged in last (null when it never did). */
    static JsonObject lastLogin(Backend b, Backend.Call call) {
        JsonObject reply = new JsonObject();
        reply.add("last_login_info", b.section("tb_login").get(device(call)));
        return reply;
    }
}
