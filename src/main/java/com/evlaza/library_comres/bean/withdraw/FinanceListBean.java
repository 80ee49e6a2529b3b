package com.evlaza.library_comres.bean.withdraw;

import java.util.List;

/** A page of income records; the next page starts after last_id. */
public class FinanceListBean {
    public List<FinanceBean> list;
    public int more;
    public int last_id;

    public static class FinanceBean {
        public String text;
        public String create_time;
        public String amount;
        /** 1 for money going out. */
        public int is_minus;
    }
}
