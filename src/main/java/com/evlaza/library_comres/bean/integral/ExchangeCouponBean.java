package com.evlaza.library_comres.bean.integral;

/** Reply of a coin-mall exchange. */
public class ExchangeCouponBean {
    public String msg;
}
