// Stand-in backend (see Backend): the search paths. GET /search/home (box tips, hot word groups),
// /search/hot (keyword ranking), /search/assoc (suggestions for a typed word), /search/list (the goods of
// the data file whose title holds the keyword, on one platform (0 all, 1 Taobao, 2 JD, 3 PDD, 4 VIP,
// 5 Suning), sorted, optionally only with a coupon, a page at a time (offset, size)), /search/keyword
// (what copied text stands for: a goods link, a ￥…￥ token or a title; 40001 nothing found for the text,
// 40002 a link or token with no goods) and POST /share/decode (the app link of a share code).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchApi {

    public static final int DEFAULT_PAGE_SIZE = 20;
    public static final int MAX_SUGGESTIONS = 10;
    /** Nothing found for the text. */
    public static final int NO_RESULT = 40001;
    /** A goods link or token that names no goods. */
    public static final int NO_GOODS = 40002;

    static final Pattern TOKEN = Pattern.compile("[￥$€₳₴₤¢]([^￥$€₳₴₤¢\\s]+)[￥$€₳₴₤¢]");
    static final Pattern LINK_ID = Pattern.compile("https?://\\S*?[?&](?:id|item_id)=(\\w+)");

    public static void register(Backend b) {
        b.route("/search/home", call -> b.section("search_home"));
        b.route("/search/hot", call -> b.section("search_hot"));
        b.route("/search/assoc", call -> assoc(b, call));
        b.route("/search/list", call -> search(b, call));
        b.route("/search/keyword", call -> keyword(b, call));
        b.route("/share/decode", call -> decode(b, call));
    }

    static JsonArray goods(Backend b) {
        return b.data.has("goods") ? b.data.getAsJsonArray("goods") : new JsonArray();
    }

    static boolean matches(JsonObject g, String keyword) {
        String title = (Backend.str(g, "front_title") + " " + Backend.str(g, "sub_title")).toLowerCase(Locale.ROOT);
        return title.contains(keyword.toLowerCase(Locale.ROOT));
    }

    static JsonObject search(Backend b, Backend.Call call) throws Backend.ApiError {
        String keyword = call.required("keyword");
        int platform = call.intParam("platform", 1);
        int sort = call.intParam("sort", 0);
        boolean couponOnly = call.intParam("coupon", 0) == 1;
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement e : goods(b)) {
            JsonObject g = e.getAsJsonObject();
            if ((platform == 0 || g.get("platform").getAsInt() == platform) && matches(g, keyword)
                    && (!couponOnly || number(Backend.str(g, "coupon_money")) > 0)) {
                matches.add(g);
            }
        }
        Comparator<JsonObject> order = order(sort);
        if (order != null) {
            matches.sort(order);
        }
        JsonObject reply = page(matches, Math.max(0, call.intParam("offset", 0)),
                Math.max(1, call.intParam("size", DEFAULT_PAGE_SIZE)));
        reply.addProperty("jump_more_url", moreUrl(keyword));
        return reply;
    }

    /** 1 sales, 2/3 price after coupon up/down, 4/5 discount (final price / price) up/down; else as stored. */
    static Comparator<JsonObject> order(int sort) {
        Comparator<JsonObject> price = Comparator.comparingDouble(g -> number(Backend.str(g, "after_coupon_price")));
        Comparator<JsonObject> discount = Comparator.comparingDouble(g -> {
            double p = number(Backend.str(g, "price"));
            return p <= 0 ? 1 : number(Backend.str(g, "zk_final_price")) / p;
        });
        switch (sort) {
            case 1: return Comparator.comparingDouble((JsonObject g) -> sales(Backend.str(g, "volume_txt"))).reversed();
            case 2: return price;
            case 3: return price.reversed();
            case 4: return discount;
            case 5: return discount.reversed();
            default: return null;
        }
    }

    static JsonObject page(List<JsonObject> matches, int offset, int size) {
        JsonArray list = new JsonArray();
        for (int i = offset; i < Math.min(matches.size(), offset + size); i++) {
            list.add(present(matches.get(i)));
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        reply.addProperty("offset", offset);
        reply.addProperty("size", list.size());
        reply.addProperty("more", offset + list.size() < matches.size() ? 1 : 0);
        return reply;
    }

    /** A goods item as the lists show it: its detail link, its platform as seller type, an id for de-duplication, the coupon total, the price after rebate. */
    static JsonObject present(JsonObject stored) {
        JsonObject g = stored.deepCopy();
        int platform = g.get("platform").getAsInt();
        if (!g.has("tb_item_id")) {
            g.addProperty("tb_item_id", Backend.str(g, "item_id"));
        }
        if (!g.has("jump_url")) {
            g.addProperty("jump_url", "taohuitao://goods?id=" + Backend.str(g, "item_id") + "&type=" + platform);
        }
        if (!g.has("seller_type")) {
            g.addProperty("seller_type", platform == 1 ? "0" : String.valueOf(platform));
        }
        if (!g.has("total_coupon_money")) {
            g.addProperty("total_coupon_money", Backend.str(g, "coupon_money"));
        }
        if (!g.has("campaign_type")) {
            g.addProperty("campaign_type", "0");
        }
        if (!g.has("after_rebate_price")) {
            g.addProperty("after_rebate_price", afterRebatePrice(g));
        }
        return g;
    }

    /** What the buyer pays in the end: the price after the coupon, less the rebate. */
    static String afterRebatePrice(JsonObject g) {
        return WithdrawApi.money(g, "after_coupon_price").subtract(WithdrawApi.money(g, "rebate_money"))
                .max(BigDecimal.ZERO).toPlainString();
    }

    static String moreUrl(String keyword) {
        try {
            return "taohuitao://search/" + URLEncoder.encode(keyword, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Suggestions: hot words, ranked keywords and goods titles holding the typed word, no repeats. */
    static JsonObject assoc(Backend b, Backend.Call call) throws Backend.ApiError {
        String keyword = call.required("keyword").toLowerCase(Locale.ROOT);
        Set<String> words = new LinkedHashSet<>();
        JsonObject home = b.section("search_home");
        if (home.has("search_hot_groups")) {
            for (JsonElement group : home.getAsJsonArray("search_hot_groups")) {
                JsonObject o = group.getAsJsonObject();
                if (o.has("hot_words")) {
                    for (JsonElement w : o.getAsJsonArray("hot_words")) {
                        addIfHolds(words, Backend.str(w.getAsJsonObject(), "search_word"), keyword);
                    }
                }
            }
        }
        JsonObject hot = b.section("search_hot");
        if (hot.has("keywordList")) {
            for (JsonElement k : hot.getAsJsonArray("keywordList")) {
                addIfHolds(words, Backend.str(k.getAsJsonObject(), "theme"), keyword);
            }
        }
        for (JsonElement e : goods(b)) {
            addIfHolds(words, Backend.str(e.getAsJsonObject(), "front_title"), keyword);
        }
        JsonArray list = new JsonArray();
        for (String w : words) {
            if (list.size() == MAX_SUGGESTIONS) {
                break;
            }
            JsonObject item = new JsonObject();
            item.addProperty("search_word", w);
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    static void addIfHolds(Set<String> words, String word, String keyword) {
        if (word != null && word.toLowerCase(Locale.ROOT).contains(keyword)) {
            words.add(word);
        }
    }

    /**
     * Copied text: a goods link finds the goods of its id; a token (data "clip_tokens": token to goods id)
     * finds its goods; other text is searched in the titles of all platforms.
     */
    static JsonObject keyword(Backend b, Backend.Call call) throws Backend.ApiError {
        String text = call.required("keyword");
        String id = null;
        Matcher link = LINK_ID.matcher(text);
        Matcher token = TOKEN.matcher(text);
        if (link.find()) {
            id = link.group(1);
        } else if (token.find()) {
            JsonObject tokens = b.section("clip_tokens");
            id = Backend.str(tokens, token.group(1));
            if (id == null) {
                throw new Backend.ApiError(NO_GOODS, "口令已失效或不是商品口令");
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : goods(b)) {
            JsonObject g = e.getAsJsonObject();
            if (id != null ? id.equals(Backend.str(g, "item_id")) || id.equals(Backend.str(g, "tb_item_id"))
                    : matches(g, text.trim())) {
                found.add(g);
            }
        }
        if (found.isEmpty()) {
            throw id != null ? new Backend.ApiError(NO_GOODS, "该商品暂无优惠和补贴")
                    : new Backend.ApiError(NO_RESULT, "没有找到相关商品，换个词试试");
        }
        JsonObject reply = page(found, 0, DEFAULT_PAGE_SIZE);
        reply.addProperty("jump_more_url", moreUrl(id != null ? Backend.str(found.get(0), "front_title") : text.trim()));
        return reply;
    }

    /** A share code (data "share_codes": code to app link) as the app link it stands for. */
    static JsonObject decode(Backend b, Backend.Call call) throws Backend.ApiError {
        String content = call.required("content");
        String url = Backend.str(b.section("share_codes"), content);
        if (url == null) {
            throw new Backend.ApiError(NO_GOODS, "无法识别的分享内容");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("jump_url", url);
        return reply;
    }

    static double number(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Sales from texts such as "月销2.1万" or "评价5000+": the number, 万 counting ten thousand. */
    static double sales(String text) {
        Matcher m = Pattern.compile("(\\d+(?:\\.\\d+)?)(万?)").matcher(text == null ? "" : text);
        if (!m.find()) {
            return 0;
        }
        return Double.parseDouble(m.group(1)) * (m.group(2).isEmpty() ? 1 : 10000);
    }
}
