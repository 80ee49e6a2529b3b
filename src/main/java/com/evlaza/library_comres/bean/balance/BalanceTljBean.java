package com.evlaza.library_comres.bean.balance;

/** Reply of exchanging balance for a red packet: the page to open. */
public class BalanceTljBean {
    public String url;
}
