package com.evlaza.library_comres.bean;

import com.evlaza.library_comres.bean.Index.WindowsBean;

import java.io.Serializable;
import java.util.List;

/**
 * One goods item of a list (home channels, specials, floors, search, materials). Prices and amounts
 * come as text. Some rows are not goods: a floor title (isTitle), an album (show_type 3) or a
 * picture window (show_type 4).
 */
public class GoodsBean implements Serializable {
    public String item_id;
    public String tb_item_id;
    public String special_id;
    public String front_title;
    public String sub_title;
    public String pic_url;
    public String price;
    public String zk_final_price;
    public String reserve_price;
    public String after_coupon_price;
    public String after_rebate_price;
    public String min_price;
    public String coupon_money;
    public String total_coupon_money;
    public String rebate_money;
    public String discount_price;
    public String discount_value;
    public String tlj_per_face;
    public String tlj_total_num;
    public String tlj_txt;
    public String volume_txt;
    public String campaign_type;
    public int price_tag;
    public String seller_type;
    public String is_new;
    public String is_primary;
    public boolean is_sell_out;
    public String item_status;
    public int progress;
    public String progress_txt;
    public String jump_url;
    public String referral_link;
    public String extra;
    /** 1 list, 2 grid. */
    public int show_mode;
    /** 3 album, 4 picture window, otherwise a goods cell. */
    public int show_type;
    public int item_show_type;
    public int type;
    public AlbumBean album;
    public WindowsBean window;
    /** Coin-mall fields. */
    public String score;
    public String money;
    public String num;
    public String save_money;
    public String title_tag;
    /** A floor title row instead of a goods cell. */
    public boolean isTitle;
    public String title_text;
    public String title_pic;
    public int floor_position;
    public int list_position;

    public GoodsBean() {
    }

    /** A floor title row showing the floor's name and header picture. */
    public GoodsBean(String title_text, String title_pic) {
        this.isTitle = true;
        this.title_text = title_text;
        this.title_pic = title_pic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getItem_show_type() {
        return item_show_type;
    }

    public void setItem_show_type(int item_show_type) {
        this.item_show_type = item_show_type;
    }

    /** A special shown as an album of a few goods. */
    public static class AlbumBean implements Serializable {
        public List<AlbumGoodBean> item_list;
        /** 1 a plain album without sub title. */
        public int album_type;
        public String title;
        public String title_icon;
        public String sub_title;
        public String back_pic;
        public String item_count;
        public List<String> tip_list;
        public int need_title;
        public String jump_url;
    }

    public static class AlbumGoodBean implements Serializable {
        public String tb_item_id;
        public String title;
        public String sub_title;
        public String pic_url;
        public String sort_icon;
        public String price;
        public String after_rebate_price;
        public String coupon_money;
        public String rebate_money;
        public String volume_txt;
        public String jump_url;
        public String extra;
    }
    /** Material goods: false when the user still has to bind Taobao. */
    public boolean bind_relation;
    /** Taobao password text of material goods. */
    public String tpwd;
}
