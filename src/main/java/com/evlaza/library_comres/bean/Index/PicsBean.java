package com.evlaza.library_comres.bean.Index;

import java.io.Serializable;

/** One picture of a window. Sign pictures have a signed and an unsigned version. */
public class PicsBean implements Serializable {
    public String pic_id;
    public String pic_url;
    public String static_pic_url;
    public String signed_pic_url;
    public String unsigned_pic_url;
    public String jump_url;
    public String extra;

    /** True for a sign picture, which shows signed_pic_url or unsigned_pic_url instead of pic_url. */
    public boolean isSignWindow() {
        return signed_pic_url != null && signed_pic_url.length() > 0
                && unsigned_pic_url != null && unsigned_pic_url.length() > 0;
    }
}
