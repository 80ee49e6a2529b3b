package com.evlaza.library_comres.bean;

import com.evlaza.library_comres.bean.order.FindOrderIndexBean;

/** An order platform of the find-order page. */
public class PlatformBean {
    public String name;
    /** Drawable resource of the platform icon. */
    public int icon;
    public int order_src;
    public boolean isSelected;
    public FindOrderIndexBean findOrderIndexBean;
}
