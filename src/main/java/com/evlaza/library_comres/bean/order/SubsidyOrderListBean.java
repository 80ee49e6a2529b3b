package com.evlaza.library_comres.bean.order;

import java.util.List;

public class SubsidyOrderListBean {
    public List<SubsidyOrderBean> list;
    public int more;
    public int offset;
    public int size;
    public String help_url;
}
