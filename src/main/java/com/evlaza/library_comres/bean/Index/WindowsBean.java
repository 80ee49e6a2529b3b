package com.evlaza.library_comres.bean.Index;

import java.io.Serializable;
import java.util.List;

/**
 * A window (block) of a page: window_type 1 pictures in show_style columns, other types a
 * category block or a flash sale.
 */
public class WindowsBean implements Serializable {
    public int window_id;
    public int window_type;
    public int show_style;
    public List<PicsBean> pics;
    public List<CategoryBean> category;
    public IndexSecondBean.FastbuyBean fastbuy;
}
