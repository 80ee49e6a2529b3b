package com.evlaza.library_comres.bean;

import java.io.Serializable;

/** Home theme. */
public class ThemeBean implements Serializable {
    /** "1" shows the search bar. */
    public String show_search;
    public String coupon_total;

    public boolean isShowSearch() {
        return "1".equals(show_search);
    }
}
