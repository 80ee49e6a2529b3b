package com.evlaza.library_comres.bean;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A page of a special's goods; offset and size come as text. mOffset is the offset the page was asked with. */
public class SpecialBean implements Serializable {
    /** Background of a special page without a colour of its own. */
    public static final int DEFAULT_BACK_COLOR = 0xFFF5F5F5;

    public List<GoodsBean> list;
    public int more;
    public String offset;
    public String size;
    public int mOffset;
    /** The special's own page (special_items): its title, banner with its link, colour, and the next page. */
    public String title;
    public String banner_pic;
    public String banner_jump_url;
    public String back_color;
    public int page;

    /** A copy with its own list, so that rows can be added without touching this bean. */
    public SpecialBean copy() {
        SpecialBean bean = new SpecialBean();
        bean.list = list == null ? null : new ArrayList<>(list);
        bean.more = more;
        bean.offset = offset;
        bean.size = size;
        bean.mOffset = mOffset;
        bean.title = title;
        bean.banner_pic = banner_pic;
        bean.banner_jump_url = banner_jump_url;
        bean.back_color = back_color;
        bean.page = page;
        return bean;
    }

    /** The colour of a server colour text ("#RRGGBB" or "RRGGBB"); null or a bad text gives the default. */
    public static int getBackColor(String color) {
        if (color != null && color.length() > 0) {
            try {
                return Color.parseColor(color.startsWith("#") ? color : "#" + color);
            } catch (IllegalArgumentException e) {
                // fall through to the default
            }
        }
        return DEFAULT_BACK_COLOR;
    }
}
