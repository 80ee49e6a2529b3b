package com.evlaza.library_comres.bean.media;

public class VideoBean extends MediaBean {
    public VideoBean(String pic_url, String video_url) {
        this.type = 1;
        this.pic_url = pic_url;
        this.video_url = video_url;
    }
}
