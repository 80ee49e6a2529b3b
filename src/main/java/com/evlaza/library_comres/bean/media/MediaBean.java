package com.evlaza.library_comres.bean.media;

import java.io.Serializable;

/** A picture (type 0) or a video (type 1) of the media viewer. */
public class MediaBean implements Serializable {
    public int type;
    public String pic_url;
    public String video_url;
}
