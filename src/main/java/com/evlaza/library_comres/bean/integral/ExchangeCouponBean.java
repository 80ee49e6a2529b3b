package com.evlaza.library_comres.bean.integral;

/** Reply of a coin-mall exchange. */
public class ExchangeCouponBean {
    public String msg;
    /** Where the coupon won can be used; empty when there is none to open. */
    public String jump_url;
    /** The user's coins left after the exchange. */
    public int remain_score;
}
