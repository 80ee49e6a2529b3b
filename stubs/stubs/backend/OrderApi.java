// Stand-in backend (see Backend): the user's orders, from the "orders" list of the "me" section.
// GET /user/rebateorder (type 1 subsidy orders, 2 share orders; platform 0 all, 1 Taobao, 2 JD,
// 3 PDD, 4 VIP, 5 Suning; status 0 all, 1 paid, 2 received, 3 invalid; keyword in the order number
// or title; paged by offset), GET /user/findorderhome (a platform's find-order guide) and
// POST /user/findorder (an order of the data found by its number and platform is credited to the
// caller, or the reply says why not).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderApi {

    public static final int ORDER_NOT_FOUND = 40010;
    public static final int ORDER_TAKEN = 40011;
    public static final int ORDER_ALREADY_YOURS = 40012;
    public static final int PAGE_SIZE = 10;
    /** order_src values of the order list's platform tabs 1 to 5 (Taobao covers Ele.me too). */
    static final String[][] TAB_SOURCES = {{}, {"1", "2"}, {"3"}, {"4"}, {"5"}, {"6"}};

    public static void register(Backend b) {
        b.route("/user/rebateorder", call -> rebateOrders(b, call));
        b.route("/user/findorderhome", call -> findOrderHome(b, call));
        b.route("/user/findorder", call -> findOrder(b, call));
    }

    static JsonArray orders(Backend b) {
        JsonObject me = b.section("me");
        if (!me.has("orders")) {
            me.add("orders", new JsonArray());
        }
        return me.getAsJsonArray("orders");
    }

    static List<JsonObject> ordersOf(Backend b, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : orders(b)) {
            if (Backend.str(user, "tht_uid").equals(Backend.str(e.getAsJsonObject(), "tht_uid"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The day an order was paid: paid_days_ago before today. */
    static LocalDate paidDay(JsonObject order, LocalDate today) {
        return today.minusDays(order.has("paid_days_ago") ? order.get("paid_days_ago").getAsInt() : 0);
    }

    /** The order as the app shows it, with its paid time filled in. */
    static JsonObject view(JsonObject order) {
        JsonObject o = order.deepCopy();
        o.remove("tht_uid");
        o.addProperty("tb_paid_time", paidDay(order, LocalDate.now()) + " " + Backend.str(order, "paid_time"));
        return o;
    }

    static JsonObject rebateOrders(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        String type = String.valueOf(call.intParam("type", 1));
        int platform = call.intParam("platform", 0);
        int status = call.intParam("status", 0);
        String keyword = call.param("keyword") == null ? "" : call.param("keyword").trim().toLowerCase(Locale.ROOT);
        int offset = Math.max(0, call.intParam("offset", 0));
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject o : ordersOf(b, user)) {
            String rebate = Backend.str(o, "rebate_status");
            boolean statusOk = status == 0 || (status == 1 && "1".equals(rebate)) || (status == 2 && "2".equals(rebate))
                    || (status == 3 && !"1".equals(rebate) && !"2".equals(rebate));
            boolean platformOk = platform <= 0 || platform >= TAB_SOURCES.length
                    || java.util.Arrays.asList(TAB_SOURCES[platform]).contains(Backend.str(o, "order_src"));
            boolean keywordOk = keyword.isEmpty() || Backend.str(o, "trade_id").contains(keyword)
                    || String.valueOf(Backend.str(o, "front_title")).toLowerCase(Locale.ROOT).contains(keyword);
            if (type.equals(Backend.str(o, "type")) && statusOk && platformOk && keywordOk) {
                matches.add(o);
            }
        }
        matches.sort((x, y) -> Integer.compare(x.get("paid_days_ago").getAsInt(), y.get("paid_days_ago").getAsInt()));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(matches.size(), offset + PAGE_SIZE); i++) {
            page.add(view(matches.get(i)));
        }
        JsonObject reply = new JsonObject();
        reply.add("list", page);
        reply.addProperty("offset", offset);
        reply.addProperty("size", page.size());
        reply.addProperty("more", offset + page.size() < matches.size() ? 1 : 0);
        reply.add("help_url", b.section("me").get("order_help_url"));
        return reply;
    }

    static JsonElement findOrderHome(Backend b, Backend.Call call) throws Backend.ApiError {
        call.requireUser();
        JsonObject guides = b.section("me").getAsJsonObject("find_order_guides");
        String src = String.valueOf(call.intParam("order_src", 1));
        return guides.has(src) ? guides.get(src) : guides.get("1");
    }

    static JsonObject findOrder(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        String orderId = call.required("order_id");
        int src = call.intParam("order_src", 1);
        JsonObject found = null;
        for (JsonElement e : orders(b)) {
            JsonObject o = e.getAsJsonObject();
            int platform = FinanceApi.platformOf(Backend.str(o, "order_src"));
            if (orderId.equals(Backend.str(o, "trade_id")) && platform == FinanceApi.platformOf(String.valueOf(src))) {
                found = o;
            }
        }
        if (found == null) {
            throw new Backend.ApiError(ORDER_NOT_FOUND, "未找到该订单，请核对订单号和平台后重试");
        }
        String owner = Backend.str(found, "tht_uid");
        if (Backend.str(user, "tht_uid").equals(owner)) {
            throw new Backend.ApiError(ORDER_ALREADY_YOURS, "该订单已在您的订单列表中");
        }
        if (owner != null && !owner.isEmpty()) {
            throw new Backend.ApiError(ORDER_TAKEN, "该订单已被其他账号找回");
        }
        found.addProperty("tht_uid", Backend.str(user, "tht_uid"));
        JsonArray list = new JsonArray();
        list.add(view(found));
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        reply.addProperty("offset", 0);
        reply.addProperty("size", 1);
        reply.addProperty("more", 0);
        return reply;
    }
}
