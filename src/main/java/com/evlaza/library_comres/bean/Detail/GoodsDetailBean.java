package com.evlaza.library_comres.bean.Detail;

import com.evlaza.library_comres.bean.ShareBean;

import java.util.List;

/** A good's detail (Taobao, JD, PDD, WPH, Suning, balance and coin-mall goods). Amounts come as text. */
public class GoodsDetailBean {
    public String tb_item_id;
    public String front_title;
    public String guide;
    public String video;
    public String video_image;
    public List<String> small_images;
    public List<String> desc_list;
    public String desc;
    public String desc_url;
    public String spider_params;
    public String rate_brief_api;
    public String rate_list_h5;
    public int price_tag;
    public Seller seller;
    public String zk_final_price;
    public String reserve_price;
    public String after_coupon_price;
    public String after_rebate_price;
    public String coupon_money;
    public String coupon_txt;
    public String coupon_sub_txt;
    public String coupon_starttime;
    public String coupon_endtime;
    public String coupon_click_url;
    public String item_click_url;
    public String auth_url;
    public String total_coupon_money;
    public String tlj_per_face;
    public String tlj_total_num;
    public String rebate_money;
    public String rebate_money_myself;
    public String rebate_money_platform;
    public String remain_packet;
    public String packet_exchange_param;
    /** Balance that pays part of the price of a balance good. */
    public String discount_price;
    public String discount_value;
    public String volume_txt;
    public String campaign_type;
    public String campaign_volume_txt;
    public String campaign_end;
    public String timestamp;
    public String free_item_remark;
    public String exclusive_item_remark;
    public String fastbuy_item_status;
    public String activity_icon;
    public String share_earn_txt;
    public String upgrade_earn_txt;
    public String brokerage_help_url;
    public String is_comparision;
    /** 2 is a red-packet good. */
    public int item_show_type;
    public THTRebate tht_rebate;
    public ShareBean share_info;
    public List<SimilarGood> similar_products;
    public String extra;
    /** Coin-mall goods. */
    public String score;
    public String exchange_type;
    public String exchange_text;
    public String start_at;
    public String end_at;

    /** A balance good: part of its price is paid with the balance (discount_price above 0). */
    public boolean isBalance() {
        if (discount_price == null) {
            return false;
        }
        try {
            return Float.parseFloat(discount_price) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static class Seller {
        public String seller_type;
    }

    /** The app's extra rebate: rebate_tip holds "{add_rebate}" for the amount. */
    public static class THTRebate {
        public String rebate_tip;
        public String add_rebate;
    }

    public static class SimilarGood {
        public String front_title;
        public String pic_url;
        public String after_rebate_price;
        public String coupon_money;
        public String discount_value;
        public String rebate_money;
        /** The link that opens this good. */
        public String jump_url;
    }
}
