// Stand-in backend (see Backend): GET /withdraw/home (balances and the amounts on offer) and
// POST /withdraw/apply, which takes an offered amount (or a typed one of at least MIN_CUSTOM) from the
// balance when it is enough, the user has a bound pay account and has not withdrawn yet today.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;

public class WithdrawApi {

    /** The app's code for the payment channel's limit: one withdrawal a day per account. */
    public static final int ONCE_A_DAY = 30003;
    public static final int NO_PAY_ACCOUNT = 30004;
    public static final int BAD_AMOUNT = 30005;
    public static final int BALANCE_NOT_ENOUGH = 30006;
    /** The least amount of the app's "自定义" entry (it offers that entry only from this balance). */
    public static final BigDecimal MIN_CUSTOM = new BigDecimal("2.00");

    public static void register(Backend b) {
        b.route("/withdraw/home", call -> home(b, call.requireUser()));
        b.route("/withdraw/apply", call -> apply(b, call));
    }

    static JsonObject home(Backend b, JsonObject user) {
        BigDecimal balance = money(user, "balance");
        JsonObject reply = new JsonObject();
        reply.addProperty("available_amount", balance.toPlainString());
        reply.addProperty("total_win_amount", money(user, "total_win").toPlainString());
        reply.addProperty("wait_amount", money(user, "wait_amount").toPlainString());
        reply.addProperty("desc", Backend.str(b.section("withdraw"), "desc"));
        JsonArray offered = new JsonArray();
        for (JsonElement e : amounts(b)) {
            JsonObject m = new JsonObject();
            m.addProperty("money", e.getAsString());
            m.addProperty("is_enough", balance.compareTo(new BigDecimal(e.getAsString())) >= 0 ? "1" : "0");
            offered.add(m);
        }
        reply.add("withdraw_money", offered);
        return reply;
    }

    static JsonObject apply(Backend b, Backend.Call call) throws Backend.ApiError {
        JsonObject user = call.requireUser();
        String money = call.required("money");
        BigDecimal amount;
        try {
            amount = new BigDecimal(money).setScale(2, RoundingMode.UNNECESSARY);
        } catch (ArithmeticException | NumberFormatException e) {
            throw new Backend.ApiError(BAD_AMOUNT, "提现金额不正确");
        }
        boolean offered = false;
        for (JsonElement e : amounts(b)) {
            offered |= new BigDecimal(e.getAsString()).compareTo(amount) == 0;
        }
        if (!offered && amount.compareTo(MIN_CUSTOM) < 0) {
            throw new Backend.ApiError(BAD_AMOUNT, "提现金额不正确");
        }
        if (!user.has("pay_account")) {
            throw new Backend.ApiError(NO_PAY_ACCOUNT, "请先绑定支付宝账号");
        }
        long dayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        if (user.has("withdrawals")) {
            for (JsonElement w : user.getAsJsonArray("withdrawals")) {
                if (w.getAsJsonObject().get("time").getAsLong() >= dayStart) {
                    throw new Backend.ApiError(ONCE_A_DAY, "由于支付通道限制，每个账户每日仅可以提现一次");
                }
            }
        }
        BigDecimal balance = money(user, "balance");
        if (balance.compareTo(amount) < 0) {
            throw new Backend.ApiError(BALANCE_NOT_ENOUGH, "余额不足");
        }
        user.addProperty("balance", balance.subtract(amount).toPlainString());
        if (!user.has("withdrawals")) {
            user.add("withdrawals", new JsonArray());
        }
        JsonObject record = new JsonObject();
        record.addProperty("money", amount.toPlainString());
        record.addProperty("time", System.currentTimeMillis() / 1000);
        record.addProperty("status", "0");
        user.getAsJsonArray("withdrawals").add(record);
        return home(b, user);
    }

    static JsonArray amounts(Backend b) {
        return b.section("withdraw").getAsJsonArray("amounts");
    }

    static BigDecimal money(JsonObject o, String key) {
        String v = Backend.str(o, key);
        return (v == null ? BigDecimal.ZERO : new BigDecimal(v)).setScale(2, RoundingMode.HALF_UP);
    }
}
