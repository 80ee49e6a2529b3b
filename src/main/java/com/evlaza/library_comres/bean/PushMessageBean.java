package com.evlaza.library_comres.bean;

import java.io.Serializable;

/** A push message (from the push SDK or a server notification). */
public class PushMessageBean implements Serializable {
    public String title;
    public String content;
    public String jump_url;
    public String extra;
    /** 1 shows the message in the app while it is open. */
    public int online_notify;

    public PushMessageBean copy() {
        PushMessageBean bean = new PushMessageBean();
        bean.title = title;
        bean.content = content;
        bean.jump_url = jump_url;
        bean.extra = extra;
        bean.online_notify = online_notify;
        return bean;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getExtra() {
        return extra;
    }

    public int getOnline_notify() {
        return online_notify;
    }
}
