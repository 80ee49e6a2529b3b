// Stand-in backend (see Backend): the specials, floors, flash sale, promotions, navigation, balance goods
// and coin mall, from the "mall" section of the data file (goods are ids of the data file's goods).
// GET special_items (a special's page of goods by page, or one floor's goods by offset), GET /special_floors
// (a floor special; HomeApi's specials otherwise), GET /fastbuy/index and /fastbuy/items (today's flash-sale
// sessions of the home data, with the buyers' avatars, and a session's goods), GET /activity/index (a
// promotion with the caller's red packets), /activity/items, POST /activity/packet (opens a red packet once
// per user, only while it is open), POST /activity/exchange (spends one opened packet), GET
// /supernav/category, GET /special/amountitems, /amountitem and POST /item/amountexchange (goods paid with
// the balance, refused when it is short), GET /integral/itemlist, integral/item and POST integral/exchange
// (coin goods, refused when the coins are short or the stock is gone), GET shareinfo.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

public class MallApi {

    /** A special, floor, promotion or list that does not exist or is empty. */
    public static final int NO_DATA = 10022;
    /** No goods to show (the balance goods page shows its empty view). */
    public static final int NO_MORE = 10024;
    /** A coin good that does not exist. */
    public static final int ITEM_GONE = 10031;
    public static final int SOLD_OUT = 20013;
    public static final int PACKET_TAKEN = 20031;
    public static final int PACKET_CLOSED = 20032;
    public static final int COINS_SHORT = 20041;
    public static final int PACKETS_SHORT = 30011;

    public static void register(Backend b) {
        b.route("/special_items", call -> specialItems(b, call));
        b.route("/special_floors", call -> specialFloors(b, call));
        b.route("/fastbuy/index", call -> fastbuyIndex(b, LocalDateTime.now()));
        b.route("/fastbuy/items", call -> fastbuyItems(b, call));
        b.route("/activity/index", call -> promotion(b, call, now()));
        b.route("/activity/items", call -> promotionItems(b, call));
        b.route("/activity/packet", call -> openPacket(b, call, now()));
        b.route("/activity/exchange", call -> exchangePacket(b, call));
        b.route("/supernav/category", call -> mall(b).getAsJsonObject("navigation"));
        b.route("/special/amountitems", call -> balanceGoods(b, call));
        b.route("/amountitem", call -> balanceItem(b, call));
        b.route("/item/amountexchange", call -> exchangeBalance(b, call));
        b.route("/integral/itemlist", call -> integralList(b, call));
        b.route("/integral/item", call -> integralItem(b, call));
        b.route("/integral/exchange", call -> exchangeIntegral(b, call));
        b.route("/shareinfo", call -> shareInfo(b, call));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static JsonObject mall(Backend b) {
        return b.section("mall");
    }

    static int pageSize(Backend b, Backend.Call call) {
        JsonObject mall = mall(b);
        return Math.max(1, call.intParam("size", mall.has("page_size") ? mall.get("page_size").getAsInt() : 10));
    }

    /** A page from offset; the reply's offset is the one asked for, so the next page starts at offset + size. */
    static JsonObject page(List<JsonObject> all, int offset, int size) {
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

    static JsonObject entry(JsonObject map, String id) throws Backend.ApiError {
        if (map == null || id == null || !map.has(id)) {
            throw new Backend.ApiError(NO_DATA, "活动不存在或已结束");
        }
        return map.getAsJsonObject(id);
    }

    static JsonObject floor(JsonObject special, String floorId) throws Backend.ApiError {
        for (JsonElement e : HomeApi.array(special, "floors")) {
            if (e.getAsJsonObject().get("floor_id").getAsString().equals(floorId)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.ApiError(NO_DATA, "楼层不存在");
    }

    /** The floors with their goods rows instead of goods ids. */
    static JsonArray floorsWithItems(Backend b, JsonObject special) {
        JsonArray floors = new JsonArray();
        for (JsonElement e : HomeApi.array(special, "floors")) {
            JsonObject floor = e.getAsJsonObject().deepCopy();
            floor.add("item_list", HomeApi.toArray(HomeApi.goods(b, HomeApi.array(floor, "goods"))));
            floor.remove("goods");
            floors.add(floor);
        }
        return floors;
    }

    // ---- specials and floors ----

    /** With floor_id: one floor of a floor special, by offset. Else a special page by page (page 0 marks its primary good). */
    static JsonObject specialItems(Backend b, Backend.Call call) throws Backend.ApiError {
        String id = call.required("special_id");
        String floorId = call.param("floor_id");
        if (floorId != null && !floorId.isEmpty()) {
            JsonObject floor = floor(entry(mall(b).getAsJsonObject("floors"), id), floorId);
            return page(HomeApi.goods(b, HomeApi.array(floor, "goods")), Math.max(0, call.intParam("offset", 0)), pageSize(b, call));
        }
        JsonObject special = entry(mall(b).getAsJsonObject("specials"), id);
        List<JsonObject> goods = HomeApi.goods(b, HomeApi.array(special, "goods"));
        for (JsonObject g : goods) {
            g.addProperty("is_primary", g.get("item_id").getAsString().equals(Backend.str(special, "primary")) ? "1" : "0");
        }
        int page = Math.max(0, call.intParam("page", 0));
        int size = pageSize(b, call);
        JsonObject reply = page(goods, page * size, size);
        reply.addProperty("page", page + 1);
        for (String key : new String[]{"title", "banner_pic", "banner_jump_url", "back_color"}) {
            reply.add(key, special.get(key));
        }
        return reply;
    }

    static JsonObject specialFloors(Backend b, Backend.Call call) throws Backend.ApiError {
        String id = call.required("special_id");
        JsonObject floors = mall(b).getAsJsonObject("floors");
        if (floors == null || !floors.has(id)) {
            return HomeApi.specialFloors(b, call);
        }
        JsonObject special = floors.getAsJsonObject(id).deepCopy();
        special.add("floors", floorsWithItems(b, special));
        return special;
    }

    // ---- flash sale ----

    static JsonObject fastbuyIndex(Backend b, LocalDateTime now) {
        JsonObject reply = HomeApi.fastbuyIndex(b, now);
        for (JsonElement e : reply.getAsJsonArray("floors")) {
            JsonObject floor = e.getAsJsonObject();
            floor.addProperty("is_floor_selected", "1".equals(Backend.str(floor, "is_selected")) ? 1 : 0);
        }
        JsonObject extra = mall(b).getAsJsonObject("fastbuy");
        for (String key : extra.keySet()) {
            reply.add(key, extra.get(key));
        }
        return reply;
    }

    /** A session's goods (floor_id is special_hour), with the part sold shown as progress. */
    static JsonObject fastbuyItems(Backend b, Backend.Call call) throws Backend.ApiError {
        String floorId = call.required("floor_id");
        JsonObject fastbuy = b.section("home").getAsJsonObject("fastbuy");
        for (JsonElement e : HomeApi.array(fastbuy, "sessions")) {
            JsonObject session = e.getAsJsonObject();
            if ((Backend.str(fastbuy, "special_id") + "_" + session.get("hour").getAsInt()).equals(floorId)) {
                List<JsonObject> goods = HomeApi.goods(b, HomeApi.array(session, "goods"));
                for (int i = 0; i < goods.size(); i++) {
                    int sold = 30 + 17 * i % 70;
                    goods.get(i).addProperty("progress", sold);
                    goods.get(i).addProperty("progress_txt", "已抢" + sold + "%");
                    goods.get(i).addProperty("item_status", "1");
                }
                return page(goods, Math.max(0, call.intParam("offset", 0)), pageSize(b, call));
            }
        }
        throw new Backend.ApiError(NO_DATA, "场次不存在");
    }

    // ---- promotions and red packets ----

    static JsonArray claimed(JsonObject user, String code) {
        if (!user.has("packets")) {
            user.add("packets", new JsonObject());
        }
        JsonObject packets = user.getAsJsonObject("packets");
        if (!packets.has(code)) {
            packets.add(code, new JsonArray());
        }
        return packets.getAsJsonArray(code);
    }

    /** Opened packets not yet spent. */
    static int remaining(JsonObject user, String code) {
        int left = 0;
        for (JsonElement e : claimed(user, code)) {
            left += e.getAsJsonObject().get("used").getAsBoolean() ? 0 : 1;
        }
        return left;
    }

    /** 1 open, 2 opened by the user, 3 over, 4 not open yet. */
    static int packetStatus(JsonObject packet, JsonObject user, String code, long now) {
        if (user != null) {
            for (JsonElement e : claimed(user, code)) {
                if (Backend.str(e.getAsJsonObject(), "packet_id").equals(Backend.str(packet, "packet_id"))) {
                    return 2;
                }
            }
        }
        long start = packet.get("start").getAsLong();
        long end = packet.get("end").getAsLong();
        return now < start ? 4 : now >= end ? 3 : 1;
    }

    static JsonObject promotion(Backend b, Backend.Call call, long now) throws Backend.ApiError {
        String code = call.required("activity_code");
        JsonObject activity = entry(mall(b).getAsJsonObject("promotions"), code);
        long base = activity.get("opened_at").getAsLong();
        JsonObject reply = new JsonObject();
        reply.addProperty("special_id", code);
        reply.add("title_pic_url", activity.get("title_pic_url"));
        reply.add("rule_url", activity.get("rule_url"));
        reply.addProperty("remain_packet", call.user == null ? "0" : String.valueOf(remaining(call.user, code)));
        JsonArray packets = new JsonArray();
        long expire = 0;
        for (JsonElement e : HomeApi.array(activity, "packets")) {
            JsonObject packet = timed(e.getAsJsonObject(), base, now);
            expire = Math.max(expire, packet.get("end").getAsLong());
            packet.addProperty("packet_status", packetStatus(packet, call.user, code, now));
            packets.add(packet);
        }
        reply.addProperty("expire_time", expire);
        reply.add("packet_list", packets);
        JsonArray floors = new JsonArray();
        for (JsonElement e : HomeApi.array(activity, "floors")) {
            JsonObject floor = e.getAsJsonObject().deepCopy();
            floor.remove("goods");
            floors.add(floor);
        }
        reply.add("floors", floors);
        return reply;
    }

    /** A packet with its open time: start/end are hours after the promotion opened, or from today's midnight when opened_at is 0. */
    static JsonObject timed(JsonObject packet, long openedAt, long now) {
        JsonObject p = packet.deepCopy();
        long base = openedAt > 0 ? openedAt
                : LocalDateTime.now().toLocalDate().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        p.addProperty("start", base + 3600L * packet.get("start_hour").getAsLong());
        p.addProperty("end", base + 3600L * packet.get("end_hour").getAsLong());
        return p;
    }

    static JsonObject promotionItems(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject floor = floor(entry(mall(b).getAsJsonObject("promotions"), call.required("special_id")), call.required("floor_id"));
        return page(HomeApi.goods(b, HomeApi.array(floor, "goods")), Math.max(0, call.intParam("offset", 0)), pageSize(b, call));
    }

    static JsonObject openPacket(Backend b, Backend.Call call, long now) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        String code = call.required("activity_code");
        String packetId = call.required("packet_id");
        JsonObject activity = entry(mall(b).getAsJsonObject("promotions"), code);
        for (JsonElement e : HomeApi.array(activity, "packets")) {
            JsonObject packet = timed(e.getAsJsonObject(), activity.get("opened_at").getAsLong(), now);
            if (!packetId.equals(Backend.str(packet, "packet_id"))) {
                continue;
            }
            int status = packetStatus(packet, user, code, now);
            if (status == 2) {
                throw new Backend.ApiError(PACKET_TAKEN, "这个红包已经领过了");
            }
            if (status != 1) {
                throw new Backend.ApiError(PACKET_CLOSED, status == 4 ? "红包还未开抢" : "红包已过期");
            }
            JsonObject taken = new JsonObject();
            taken.addProperty("packet_id", packetId);
            taken.addProperty("used", false);
            claimed(user, code).add(taken);
            JsonObject reply = new JsonObject();
            for (String key : new String[]{"packet_id", "packet", "title", "dh_txt", "jump_url"}) {
                reply.add(key, packet.get(key));
            }
            return reply;
        }
        throw new Backend.ApiError(NO_DATA, "红包不存在");
    }

    /** A red-packet good: spends one opened, unspent packet of the promotion (packet_exchange_param is its code). */
    static JsonObject exchangePacket(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        String itemId = call.required("item_id");
        String code = call.required("packet_exchange_param");
        entry(mall(b).getAsJsonObject("promotions"), code);
        for (JsonElement e : claimed(user, code)) {
            JsonObject taken = e.getAsJsonObject();
            if (!taken.get("used").getAsBoolean()) {
                taken.addProperty("used", true);
                taken.addProperty("item_id", itemId);
                return tlj(itemId);
            }
        }
        throw new Backend.ApiError(PACKETS_SHORT, "红包不足，先去领取红包吧");
    }

    static JsonObject tlj(String itemId) {
        JsonObject reply = new JsonObject();
        reply.addProperty("url", "taohuitao://goods/" + itemId + "?type=1");
        return reply;
    }

    // ---- balance goods ----

    static JsonObject balanceGood(Backend b, String itemId) throws Backend.ApiError {
        for (JsonElement e : HomeApi.array(mall(b).getAsJsonObject("balance"), "goods")) {
            if (itemId.equals(Backend.str(e.getAsJsonObject(), "item_id"))) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.ApiError(NO_DATA, "商品不存在");
    }

    /** A balance good as a row: the stored good with the balance it costs as its discount, its exchange price
     *  (after the coupon and the balance; the rebate comes on top after the order). */
    static JsonObject balanceRow(Backend b, JsonObject entry) {
        JsonArray ids = new JsonArray();
        ids.add(Backend.str(entry, "item_id"));
        List<JsonObject> rows = HomeApi.goods(b, ids);
        JsonObject row = rows.isEmpty() ? new JsonObject() : rows.get(0);
        row.addProperty("discount_price", Backend.str(entry, "amount"));
        row.addProperty("tlj_per_face", Backend.str(entry, "amount"));
        row.addProperty("tlj_total_num", Backend.str(entry, "total_num"));
        row.addProperty("after_rebate_price", WithdrawApi.money(row, "after_coupon_price")
                .subtract(WithdrawApi.money(entry, "amount")).max(BigDecimal.ZERO).toPlainString());
        row.addProperty("jump_url", "taohuitao://goods/" + Backend.str(entry, "item_id") + "?type=100");
        return row;
    }

    static JsonObject balanceGoods(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        JsonObject balance = mall(b).getAsJsonObject("balance");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : HomeApi.array(balance, "goods")) {
            rows.add(balanceRow(b, e.getAsJsonObject()));
        }
        if (rows.isEmpty()) {
            throw new Backend.ApiError(NO_MORE, "暂无可兑换的商品");
        }
        JsonObject reply = page(rows, Math.max(0, call.intParam("offset", 0)), pageSize(b, call));
        reply.addProperty("available_amount", WithdrawApi.money(user, "balance").toPlainString());
        reply.add("rule_url", balance.get("rule_url"));
        reply.add("exchange_list_url", balance.get("exchange_list_url"));
        return reply;
    }

    static JsonObject balanceItem(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject row = balanceRow(b, balanceGood(b, call.required("item_id")));
        JsonArray pics = new JsonArray();
        pics.add(Backend.str(row, "pic_url"));
        row.add("small_images", pics);
        JsonObject seller = new JsonObject();
        seller.addProperty("seller_type", Backend.str(row, "seller_type") == null ? "0" : Backend.str(row, "seller_type"));
        row.add("seller", seller);
        return row;
    }

    static JsonObject exchangeBalance(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        String itemId = call.required("item_id");
        BigDecimal amount = new BigDecimal(Backend.str(balanceGood(b, itemId), "amount"));
        BigDecimal balance = WithdrawApi.money(user, "balance");
        if (balance.compareTo(amount) < 0) {
            throw new Backend.ApiError(WithdrawApi.BALANCE_NOT_ENOUGH, "余额不足，无法兑换");
        }
        user.addProperty("balance", balance.subtract(amount).toPlainString());
        return tlj(itemId);
    }

    // ---- coin mall ----

    static JsonArray integralChannels(Backend b) {
        return HomeApi.array(mall(b).getAsJsonObject("integral"), "channels");
    }

    static JsonObject integralGood(Backend b, String itemId) throws Backend.ApiError {
        for (JsonElement e : HomeApi.array(mall(b).getAsJsonObject("integral"), "items")) {
            if (e.getAsJsonObject().get("item_id").getAsString().equals(itemId)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.ApiError(ITEM_GONE, "商品不存在或已下架");
    }

    static JsonObject integralRow(JsonObject item) {
        JsonObject row = item.deepCopy();
        row.addProperty("num", String.valueOf(item.get("stock").getAsInt()));
        row.addProperty("jump_url", "taohuitao://integral/" + item.get("item_id").getAsString());
        return row;
    }

    /** A channel's coin goods (the primary channel when none is named), by offset. */
    static JsonObject integralList(Backend b, Backend.Call call) throws Backend.ApiError {
        String channel = call.param("channel_id");
        if (channel == null || channel.isEmpty()) {
            for (JsonElement e : integralChannels(b)) {
                if (e.getAsJsonObject().get("is_primary").getAsInt() == 1) {
                    channel = Backend.str(e.getAsJsonObject(), "channel_id");
                }
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : HomeApi.array(mall(b).getAsJsonObject("integral"), "items")) {
            if (Backend.str(e.getAsJsonObject(), "channel_id").equals(channel)) {
                rows.add(integralRow(e.getAsJsonObject()));
            }
        }
        if (rows.isEmpty()) {
            throw new Backend.ApiError(NO_DATA, "暂无商品");
        }
        return page(rows, Math.max(0, call.intParam("offset", 0)), pageSize(b, call));
    }

    static JsonObject integralItem(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject detail = integralRow(integralGood(b, call.required("item_id")));
        JsonArray pics = new JsonArray();
        pics.add(Backend.str(detail, "pic_url"));
        detail.add("small_images", pics);
        JsonObject seller = new JsonObject();
        seller.addProperty("seller_type", "1");
        detail.add("seller", seller);
        return detail;
    }

    /** Spends the good's coins (score) for one of its stock; refused when either is short. */
    static JsonObject exchangeIntegral(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        JsonObject item = integralGood(b, call.required("item_id"));
        int price = Integer.parseInt(Backend.str(item, "score"));
        int coins = user.has("score") ? user.get("score").getAsInt() : 0;
        if (item.get("stock").getAsInt() <= 0) {
            throw new Backend.ApiError(SOLD_OUT, "商品已兑完，看看别的吧");
        }
        if (coins < price) {
            throw new Backend.ApiError(COINS_SHORT, "金币不足，还差" + (price - coins) + "金币");
        }
        user.addProperty("score", coins - price);
        item.addProperty("stock", item.get("stock").getAsInt() - 1);
        if (!user.has("exchanges")) {
            user.add("exchanges", new JsonArray());
        }
        JsonObject record = new JsonObject();
        record.addProperty("item_id", Backend.str(item, "item_id"));
        record.addProperty("score", price);
        record.addProperty("time", now());
        user.getAsJsonArray("exchanges").add(record);
        JsonObject reply = new JsonObject();
        reply.addProperty("msg", Backend.str(item, "front_title") + "已放入您的卡券");
        reply.add("jump_url", item.get("coupon_url"));
        reply.addProperty("remain_score", coins - price);
        return reply;
    }

    // ---- share ----

    /** The share card of a special (page_type 1) or a good. */
    static JsonObject shareInfo(Backend b, Backend.Call call) throws Backend.ApiError {
        String specialId = call.param("special_id");
        JsonObject reply = new JsonObject();
        if ("1".equals(call.param("page_type"))) {
            JsonObject special = entry(mall(b).getAsJsonObject("specials"), specialId);
            reply.add("title", special.get("title"));
            reply.addProperty("sub_title", "淘惠淘专场好货，领券再返现");
            reply.add("pic_url", special.get("banner_pic"));
            reply.addProperty("share_url", Backend.str(mall(b), "share_base") + "special?id=" + specialId);
        } else {
            String itemId = call.required("item_id");
            reply.addProperty("title", "淘惠淘好货推荐");
            reply.addProperty("sub_title", "领券再返现");
            reply.addProperty("share_url", Backend.str(mall(b), "share_base") + "item?id=" + itemId);
        }
        reply.addProperty("shareData", 0);
        reply.addProperty("shareType", 1);
        return reply;
    }
}
