package com.evlaza.library_comres.bean;

/** A picture that can be picked for sharing. */
public class PicBean {
    public String url;
    public boolean isSelected;

    public PicBean(String url) {
        this.url = url;
    }
}
