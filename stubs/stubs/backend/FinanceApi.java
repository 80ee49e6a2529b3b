// Stand-in backend (see Backend): the money side of the user. GET /withdraw/payaccount and
// POST /user/bindpayaccount (the Alipay account: a phone number or an e-mail, and a name),
// GET /withdraw/applylist (the user's withdrawals, newest first, paged by offset), GET /profit/home
// (the estimated income of today, yesterday, this and last month, counted from the user's orders of
// the "me" section) and GET /finance/log (income records of the "me" section, paged by last_id).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public class FinanceApi {

    public static final int BAD_PAY_ACCOUNT = 30007;
    public static final int BAD_PAY_NAME = 30008;
    public static final int PAGE_SIZE = 10;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault());
    /** The platforms of ProfitHomeBean and the order_src values they cover. */
    static final String[][] PLATFORMS = {{"tb", "1", "2"}, {"jd", "3"}, {"pdd", "4"}, {"vop", "5"}, {"suning", "6"}};

    public static void register(Backend b) {
        b.route("/withdraw/payaccount", call -> payAccount(call.requireUser()));
        b.route("/user/bindpayaccount", call -> bindPayAccount(b, call));
        b.route("/withdraw/applylist", call -> applyList(call));
        b.route("/profit/home", call -> profitHome(b, call.requireUser()));
        b.route("/finance/log", call -> financeLog(b, call));
    }

    static JsonObject payAccount(JsonObject user) {
        JsonObject pay = user.getAsJsonObject("pay_account");
        JsonObject reply = new JsonObject();
        reply.addProperty("account", pay == null ? "" : Backend.str(pay, "account"));
        return reply;
    }

    static JsonObject bindPayAccount(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        String account = call.required("account");
        String name = call.required("name");
        if (!account.matches("1\\d{10}") && !account.matches("[^@\\s]+@[^@\\s]+\\.[a-zA-Z]{2,}")) {
            throw new Backend.ApiError(BAD_PAY_ACCOUNT, "请输入正确的支付宝账号（手机号或邮箱）");
        }
        if (name.length() < 2 || name.length() > 20) {
            throw new Backend.ApiError(BAD_PAY_NAME, "请输入支付宝实名认证的姓名");
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("type", "alipay");
        pay.addProperty("account", account);
        pay.addProperty("name", name);
        user.add("pay_account", pay);
        return WithdrawApi.home(b, user);
    }

    static JsonObject applyList(Backend.Call call) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        JsonArray all = user.has("withdrawals") ? user.getAsJsonArray("withdrawals") : new JsonArray();
        int offset = Math.max(0, call.intParam("offset", 0));
        JsonArray page = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject w = all.get(i).getAsJsonObject();
            total = total.add(new BigDecimal(Backend.str(w, "money")));
            int index = all.size() - 1 - i;
            if (index >= offset && index < offset + PAGE_SIZE) {
                JsonObject item = new JsonObject();
                item.addProperty("type", "1");
                item.addProperty("text", "提现到支付宝");
                item.addProperty("create_time", TIME.format(Instant.ofEpochSecond(w.get("time").getAsLong())));
                item.addProperty("amount", "-" + Backend.str(w, "money"));
                item.addProperty("status_text", "0".equals(Backend.str(w, "status")) ? "处理中" : "已到账");
                page.add(item);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("list", page);
        reply.addProperty("offset", offset);
        reply.addProperty("size", page.size());
        reply.addProperty("more", offset + page.size() < all.size() ? 1 : 0);
        reply.addProperty("total_amount", total.toPlainString());
        return reply;
    }

    static JsonObject profitHome(Backend b, JsonObject user) {
        JsonObject reply = profit(b, user, LocalDate.now());
        reply.remove("count");
        reply.addProperty("amount", WithdrawApi.money(user, "balance").toPlainString());
        reply.addProperty("withdraw_txt", "每日可提现1次，1~3个工作日内到账");
        return reply;
    }

    /**
     * The user's valid orders (rebate_status 1 or 2) counted per period and platform: order_num and
     * order_money (the sum of rebate_money_myself). "count" is the number of valid orders in all.
     */
    static JsonObject profit(Backend b, JsonObject user, LocalDate today) {
        String[] periods = {"today", "yesterday", "month", "last_month"};
        JsonObject reply = new JsonObject();
        int[][] num = new int[4][PLATFORMS.length];
        BigDecimal[][] money = new BigDecimal[4][PLATFORMS.length];
        for (BigDecimal[] row : money) {
            java.util.Arrays.fill(row, BigDecimal.ZERO);
        }
        int count = 0;
        for (JsonObject order : OrderApi.ordersOf(b, user)) {
            String status = Backend.str(order, "rebate_status");
            if (!"1".equals(status) && !"2".equals(status)) {
                continue;
            }
            count++;
            LocalDate day = OrderApi.paidDay(order, today);
            boolean[] in = {day.equals(today), day.equals(today.minusDays(1)),
                    day.withDayOfMonth(1).equals(today.withDayOfMonth(1)),
                    day.withDayOfMonth(1).equals(today.minusMonths(1).withDayOfMonth(1))};
            int platform = platformOf(Backend.str(order, "order_src"));
            for (int p = 0; p < 4; p++) {
                if (in[p] && platform >= 0) {
                    num[p][platform]++;
                    money[p][platform] = money[p][platform].add(new BigDecimal(Backend.str(order, "rebate_money_myself")));
                }
            }
        }
        for (int p = 0; p < 4; p++) {
            JsonObject period = new JsonObject();
            int n = 0;
            BigDecimal sum = BigDecimal.ZERO;
            for (int i = 0; i < PLATFORMS.length; i++) {
                period.add(PLATFORMS[i][0], orders(num[p][i], money[p][i]));
                n += num[p][i];
                sum = sum.add(money[p][i]);
            }
            period.add("total", orders(n, sum));
            reply.add(periods[p], period);
        }
        reply.addProperty("count", count);
        return reply;
    }

    static int platformOf(String orderSrc) {
        for (int i = 0; i < PLATFORMS.length; i++) {
            for (int j = 1; j < PLATFORMS[i].length; j++) {
                if (PLATFORMS[i][j].equals(orderSrc)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private static JsonObject orders(int num, BigDecimal money) {
        JsonObject o = new JsonObject();
        o.addProperty("order_num", String.valueOf(num));
        o.addProperty("order_money", money.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        return o;
    }

    /** The user's income records, newest (highest id) first, PAGE_SIZE after the record last_id. */
    static JsonObject financeLog(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        int lastId = call.intParam("last_id", 0);
        JsonArray log = b.section("me").has("finance_log") ? b.section("me").getAsJsonArray("finance_log") : new JsonArray();
        JsonArray page = new JsonArray();
        boolean more = false;
        for (int i = log.size() - 1; i >= 0; i--) {
            JsonObject e = log.get(i).getAsJsonObject();
            int id = e.get("id").getAsInt();
            if (!Backend.str(user, "tht_uid").equals(Backend.str(e, "tht_uid")) || (lastId > 0 && id >= lastId)) {
                continue;
            }
            if (page.size() == PAGE_SIZE) {
                more = true;
                break;
            }
            JsonObject item = e.deepCopy();
            item.addProperty("create_time", LocalDate.now().minusDays(e.get("days_ago").getAsInt()) + " " + Backend.str(e, "time"));
            page.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("list", page);
        reply.addProperty("more", more ? 1 : 0);
        reply.addProperty("last_id", page.size() == 0 ? 0 : page.get(page.size() - 1).getAsJsonObject().get("id").getAsInt());
        return reply;
    }
}
