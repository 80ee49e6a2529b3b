package com.evlaza.library_comres.bean.withdraw;

import java.io.Serializable;
import java.util.List;

/** The withdraw page: balances and the amounts that can be withdrawn. */
public class WithdrawIndexBean {
    public String available_amount;
    public String total_win_amount;
    public String wait_amount;
    /** HTML explanation. */
    public String desc;
    public List<WithdrawMoney> withdraw_money;

    public static class WithdrawMoney implements Serializable {
        public String money;
        /** "1" when the balance is enough for this amount. */
        public String is_enough;
        /** Local state. */
        public boolean isSelected;
        public boolean isEdit;

        /** isEdit marks the entry where the user types the amount. */
        public WithdrawMoney(String money, String is_enough, boolean isEdit) {
            this.money = money;
            this.is_enough = is_enough;
            this.isEdit = isEdit;
        }
    }
}
