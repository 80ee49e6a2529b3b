package com.evlaza.library_comres.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A page of goods; offset and size come as text. mOffset is the offset the page was asked with. */
public class GoodsListBean implements Serializable {
    public List<GoodsBean> list;
    public int more;
    public String offset;
    public String size;
    public int mOffset;

    /** A copy with its own list, so that rows can be added without touching this bean. */
    public GoodsListBean copy() {
        GoodsListBean bean = new GoodsListBean();
        bean.list = list == null ? null : new ArrayList<>(list);
        bean.more = more;
        bean.offset = offset;
        bean.size = size;
        bean.mOffset = mOffset;
        return bean;
    }
}
