package com.evlaza.library_comres.bean;

import android.graphics.Bitmap;

/**
 * What to share: shareData 0 a web page, 1 a text (share_url), 2 a picture (pic_url or bitmap).
 * shareType chooses the share panel (3 is the invite poster).
 */
public class ShareBean implements java.io.Serializable {
    public String title;
    public String sub_title;
    public String share_url;
    public String pic_url;
    public int shareData;
    public int shareType;
    public transient Bitmap bitmap;
}
