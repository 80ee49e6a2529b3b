package com.evlaza.library_comres.bean.withdraw;

/** The bound Alipay account. */
public class WithdrawAccounBean {
    public String account;
}
