package com.evlaza.library_comres.bean;

import java.util.List;

public class MaterialListBean {
    public List<MaterialBean> list;
    public int more;
    public int offset;
    public int size;
}
