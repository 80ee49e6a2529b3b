package com.evlaza.library_comres.bean.balance;

import com.evlaza.library_comres.bean.GoodsBean;

import java.util.List;

/** A page of goods bought with the balance. */
public class BalanceGoodsBean {
    public String available_amount;
    public String rule_url;
    public String exchange_list_url;
    public List<GoodsBean> list;
    public int more;
    public int offset;
    public int size;
}
