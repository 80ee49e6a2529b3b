package com.evlaza.library_comres.bean.Index;

import android.graphics.Color;

/** A banner picture; primary_color tints the header behind it. */
public class RotationsBean {
    public int rotation_id;
    public String pic_url;
    public String jump_url;
    public String primary_color;
    public String order;

    public RotationsBean(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getPic_url() {
        return pic_url;
    }

    /** primary_color ("#RRGGBB" or "RRGGBB") as a colour; none or a bad text gives transparent. */
    public int getPrimary_color() {
        if (primary_color != null && primary_color.length() > 0) {
            try {
                return Color.parseColor(primary_color.startsWith("#") ? primary_color : "#" + primary_color);
            } catch (IllegalArgumentException e) {
                // fall through
            }
        }
        return Color.TRANSPARENT;
    }
}
