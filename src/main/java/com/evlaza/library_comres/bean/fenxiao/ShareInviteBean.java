package com.evlaza.library_comres.bean.fenxiao;

import android.graphics.Bitmap;

import java.util.List;

/** The invite page: invitation code and posters. */
public class ShareInviteBean {
    public String invitation_code;
    public int has_wx;
    public String reward_help_url;
    public List<ShareBean> poster;

    /** One poster. */
    public static class ShareBean {
        public String img_url;
        public String download_url;
        /** QR code of download_url, made once. */
        public transient Bitmap urlBp;
    }
}
