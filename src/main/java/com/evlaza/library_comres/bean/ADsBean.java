package com.evlaza.library_comres.bean;

import com.evlaza.library_comres.bean.Index.WindowsBean;

import java.util.List;

/** Ads of one ad place: each ad is a window of pictures. */
public class ADsBean {
    public List<WindowsBean> ads;
}
