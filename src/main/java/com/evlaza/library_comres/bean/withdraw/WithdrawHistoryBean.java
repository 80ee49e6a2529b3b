package com.evlaza.library_comres.bean.withdraw;

import java.util.List;

public class WithdrawHistoryBean {
    public List<WithdrawBean> list;
    public int more;
    public int offset;
    public int size;

    public static class WithdrawBean {
        /** "1" or "2", picks the icon. */
        public String type;
        public String text;
        public String create_time;
        public String amount;
        public String status_text;
    }
}
