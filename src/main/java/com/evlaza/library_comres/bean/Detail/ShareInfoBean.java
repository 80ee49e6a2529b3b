package com.evlaza.library_comres.bean.Detail;

import java.util.List;

/** What the goods share page shows and copies. */
public class ShareInfoBean {
    public String item_id;
    public String item_type;
    public String title;
    public List<String> pic_urls;
    public String zk_final_price;
    public String after_coupon_price;
    public String coupon_money;
    public String discount_value;
    public String earn_money;
    public int price_tag;
    public String seller_type;
    public String jump_url;
    public String invitation_code;
    public String share_txt_item;
    public String share_txt_link;
    public String share_txt_tkl;
    public String share_txt_tkl_short;
    public String share_tht_download_txt;
    public String share_tht_download_link;
}
