package com.evlaza.library_comres.bean.order;

import java.util.List;

/** An order and, in item_list, its goods (the same fields). Amounts come as text. */
public class SubsidyOrderBean {
    public String trade_id;
    public String tb_paid_time;
    /** Platform of the order ("2" Ele.me ...). */
    public String order_src;
    public String order_src_logo;
    public List<SubsidyOrderBean> item_list;
    public String pic_url;
    public String front_title;
    public String alipay_total_price;
    public String rebate_text;
    /** "1" or "2", the state of the rebate. */
    public String rebate_status;
    public String rebate_money_platform;
    public String rebate_money_myself;
}
