// Stand-in backend (see Backend): the material centre and sharing, from the "material" and "share"
// sections of the data file (goods are ids of the data file's goods). All need login. GET
// /material/category, GET /material/list (a category's materials by offset), GET /material/info (one
// material with its goods' share link and Taobao code; Taobao goods need the user's Taobao relation,
// "relation_id"), GET /share/info (a good's share card, pictures, texts and earning, by item_id),
// GET /share/distribution (the user's invitation code, WeChat state and invite posters).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class MaterialApi {

    public static final int NO_CATEGORY = 41001;
    public static final int NO_MATERIAL = 41002;
    public static final int NO_GOODS = 41003;

    public static void register(Backend b) {
        b.route("/material/category", call -> categories(b, call));
        b.route("/material/list", call -> list(b, call));
        b.route("/material/info", call -> info(b, call));
        b.route("/share/info", call -> shareInfo(b, call));
        b.route("/share/distribution", call -> distribution(b, call));
        MediaApi.serveAll(b, b.section("material"));
        MediaApi.serveAll(b, b.section("share"));
        for (JsonElement g : SearchApi.goods(b)) {
            MediaApi.serve(b, picture(g.getAsJsonObject()));
        }
    }

    static JsonObject material(Backend b) {
        return b.section("material");
    }

    /** The good's picture: its own, or one made for it. */
    static String picture(JsonObject g) {
        String pic = Backend.str(g, "pic_url");
        return pic == null || pic.isEmpty() ? "media/goods_" + Backend.str(g, "item_id") + "_800_800.png" : pic;
    }

    static JsonObject good(Backend b, String id) throws Backend.ApiError {
        for (JsonElement e : SearchApi.goods(b)) {
            JsonObject g = e.getAsJsonObject();
            if (id != null && (id.equals(Backend.str(g, "item_id")) || id.equals(Backend.str(g, "tb_item_id")))) {
                return g;
            }
        }
        throw new Backend.ApiError(NO_GOODS, "商品不存在");
    }

    static String inviteCode(Backend b, JsonObject user) {
        return Backend.str(MeApi.profile(b, user), "invite_code");
    }

    static JsonObject categories(Backend b, Backend.Call call) throws Backend.ApiError {
        call.requireUser();
        JsonObject reply = new JsonObject();
        reply.add("categoryList", material(b).get("categories").deepCopy());
        reply.addProperty("business_college_url", b.baseUrl() + "bcollege/h5");
        return reply;
    }

    /** Whether the category (a child one) exists. */
    static boolean hasCategory(JsonArray categories, String id) {
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            if (id.equals(Backend.str(c, "material_category_id")) || hasCategory(HomeApi.array(c, "children"), id)) {
                return true;
            }
        }
        return false;
    }

    static JsonObject list(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        String category = call.required("material_category_id");
        if (!hasCategory(HomeApi.array(material(b), "categories"), category)) {
            throw new Backend.ApiError(NO_CATEGORY, "素材分类不存在");
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : HomeApi.array(material(b), "materials")) {
            if (category.equals(Backend.str(e.getAsJsonObject(), "category_id"))) {
                all.add(row(b, user, e.getAsJsonObject()));
            }
        }
        int offset = Math.max(0, call.intParam("offset", 0));
        int size = Math.max(1, call.intParam("size", 10));
        JsonArray list = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + size); i++) {
            list.add(all.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        reply.addProperty("more", offset + list.size() < all.size() ? 1 : 0);
        reply.addProperty("offset", offset);
        reply.addProperty("size", list.size());
        return reply;
    }

    static JsonObject info(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        String id = call.required("material_id");
        for (JsonElement e : HomeApi.array(material(b), "materials")) {
            if (id.equals(Backend.str(e.getAsJsonObject(), "material_id"))) {
                JsonObject reply = new JsonObject();
                reply.add("material", row(b, user, e.getAsJsonObject()));
                return reply;
            }
        }
        throw new Backend.ApiError(NO_MATERIAL, "素材不存在");
    }

    /** A material as the app reads it: media made absolute, its good filled in for this user. */
    static JsonObject row(Backend b, JsonObject user, JsonObject m) throws Backend.ApiError {
        JsonObject row = MediaApi.withUrls(b, m).getAsJsonObject();
        String goodsId = Backend.str(m, "goods_id");
        row.remove("goods_id");
        if (goodsId != null) {
            JsonObject g = good(b, goodsId);
            JsonObject goods = HomeApi.goodsRow(g);
            int platform = g.get("platform").getAsInt();
            boolean bound = platform != 1 || user.has("relation_id");
            goods.addProperty("type", platform);
            goods.addProperty("pic_url", MediaApi.url(b, picture(g)));
            goods.addProperty("after_rebate_price", Backend.str(g, "after_coupon_price"));
            goods.addProperty("is_sell_out", m.has("sold_out") && m.get("sold_out").getAsBoolean());
            goods.addProperty("bind_relation", bound);
            String link = Backend.str(b.section("mall"), "share_base") + "item?id=" + goodsId + "&code=" + inviteCode(b, user);
            goods.addProperty("referral_link", bound ? link : "");
            goods.addProperty("tpwd", platform == 1 && bound ? "￥" + Integer.toHexString(link.hashCode()).toUpperCase() + "￥" : "");
            row.add("goods", goods);
        }
        return row;
    }

    static JsonObject shareInfo(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        JsonObject g = good(b, call.required("item_id"));
        String id = Backend.str(g, "item_id");
        int platform = g.get("platform").getAsInt();
        String code = inviteCode(b, user);
        String link = Backend.str(b.section("mall"), "share_base") + "item?id=" + id + "&code=" + code;
        JsonObject share = b.section("share");
        JsonObject reply = new JsonObject();
        reply.addProperty("item_id", id);
        reply.addProperty("item_type", String.valueOf(platform));
        reply.addProperty("title", Backend.str(g, "front_title"));
        JsonArray pics = new JsonArray();
        pics.add(MediaApi.url(b, picture(g)));
        for (JsonElement p : HomeApi.array(share, "extra_pics")) {
            pics.add(MediaApi.url(b, p.getAsString()));
        }
        reply.add("pic_urls", pics);
        for (String key : new String[]{"zk_final_price", "after_coupon_price", "coupon_money"}) {
            reply.add(key, g.get(key));
        }
        reply.addProperty("earn_money", Backend.str(g, "rebate_money"));
        reply.addProperty("price_tag", 0);
        reply.addProperty("seller_type", platform == 1 ? "0" : String.valueOf(platform));
        reply.addProperty("jump_url", link);
        reply.addProperty("invitation_code", "邀请码：" + code);
        reply.addProperty("share_txt_item", Backend.str(g, "front_title") + "\n原价 ¥" + Backend.str(g, "zk_final_price")
                + "  券后 ¥" + Backend.str(g, "after_coupon_price"));
        reply.addProperty("share_txt_link", "下单链接：" + link);
        String tkl = "￥" + Integer.toHexString(link.hashCode()).toUpperCase() + "￥";
        reply.addProperty("share_txt_tkl", platform == 1 ? "复制这条信息" + tkl + "，打开手机淘宝领券下单" : "");
        reply.addProperty("share_txt_tkl_short", platform == 1 ? tkl : "");
        reply.addProperty("share_tht_download_txt", Backend.str(share, "download_txt"));
        reply.addProperty("share_tht_download_link", Backend.str(share, "download_link") + "?code=" + code);
        return reply;
    }

    static JsonObject distribution(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        String code = inviteCode(b, user);
        JsonObject share = b.section("share");
        String wx = Backend.str(MeApi.profile(b, user), "wx_id");
        JsonObject reply = new JsonObject();
        reply.addProperty("invitation_code", code);
        reply.addProperty("has_wx", wx == null || wx.isEmpty() ? 0 : 1);
        reply.addProperty("reward_help_url", Backend.str(share, "reward_help_url"));
        JsonArray posters = new JsonArray();
        for (JsonElement p : HomeApi.array(share, "posters")) {
            JsonObject poster = new JsonObject();
            poster.addProperty("img_url", MediaApi.url(b, p.getAsString()));
            poster.addProperty("download_url", Backend.str(share, "download_link") + "?code=" + code);
            posters.add(poster);
        }
        reply.add("poster", posters);
        return reply;
    }
}
