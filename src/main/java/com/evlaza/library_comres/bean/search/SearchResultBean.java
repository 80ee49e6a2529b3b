package com.evlaza.library_comres.bean.search;

import com.evlaza.library_comres.bean.GoodsBean;

import java.util.List;

public class SearchResultBean {
    public List<GoodsBean> list;
    public int more;
    public int offset;
    public int size;
    /** Page with all results of the keyword. */
    public String jump_more_url;
}
