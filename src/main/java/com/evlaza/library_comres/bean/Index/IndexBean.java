package com.evlaza.library_comres.bean.Index;

import com.evlaza.library_comres.bean.ChannelBean;
import com.evlaza.library_comres.bean.SearchConfigBean;
import com.evlaza.library_comres.bean.SloganBean;
import com.evlaza.library_comres.bean.ThemeBean;

import java.util.List;

/** The home door: theme, popups, floats, channels, slogan, search and sign settings. */
public class IndexBean {
    public ThemeBean theme;
    public ThemeBean2 theme2;
    public List<PopupsBean> popups;
    public List<FloatsBean> floats;
    public List<ChannelBean> channels;
    public SloganBean slogan;
    public PromotionRes item_activity_tag;
    public SearchConfigBean search;
    public SignConfig sign;

    /** Pictures and texts of the activity tags on goods cells. */
    public static class PromotionRes {
        public String free_item_text;
        public String free_pic_url;
        public String free_two_pic_url;
        public String hot_pic_url;
        public String hot_two_pic_url;
        public String flash_sale_pic_url;
        public String flash_sale_two_pic_url;
        public String exclusive_pic_url;
        public String exclusive_two_pic_url;
    }

    public static class SignConfig {
        /** 1 when the sign dialog should show (the user has not signed today). */
        public int show_sign_dialog;

        public boolean isShowSignDialog() {
            return show_sign_dialog == 1;
        }
    }

    /** The home header theme. */
    public static class ThemeBean2 {
        public String title_img;
        public String header_img;
        /** Colour "RRGGBB" of the header texts. */
        public String txt_color;
        /** "1" shows the coupon count. */
        public String need_coupon_count;
        public String coupon_count_color;
    }
}
