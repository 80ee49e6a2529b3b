package com.evlaza.library_comres.bean.order;

import java.util.List;

/** The find-order guide of one platform: header text and steps, strategy pictures. */
public class FindOrderIndexBean {
    public String head_text;
    public List<String> head_desc;
    public String title_pic;
    public List<String> content;
}
