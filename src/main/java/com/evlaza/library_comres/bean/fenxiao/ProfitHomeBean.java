package com.evlaza.library_comres.bean.fenxiao;

/** Income home: balance and the orders of today, yesterday, this and last month. */
public class ProfitHomeBean {
    public String amount;
    public String withdraw_txt;
    public Profit today;
    public Profit yesterday;
    public Profit month;
    public Profit last_month;

    /** Orders of one period, in total and per platform. */
    public static class Profit {
        public Orders total;
        public Orders tb;
        public Orders jd;
        public Orders pdd;
        public Orders vop;
        public Orders suning;
    }

    public static class Orders {
        public String order_num;
        public String order_money;
    }
}
