package com.evlaza.library_comres.bean.media;

public class ImageBean extends MediaBean {
    public ImageBean(String pic_url) {
        this.type = 0;
        this.pic_url = pic_url;
    }
}
