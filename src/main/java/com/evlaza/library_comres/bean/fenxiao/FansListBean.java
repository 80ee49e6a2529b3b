package com.evlaza.library_comres.bean.fenxiao;

import java.util.List;

public class FansListBean {
    public List<FansBean> list;
    public int more;
    public int offset;
    public int size;
}
