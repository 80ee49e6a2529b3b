package com.evlaza.library_comres.bean;

/** Clipboard text the app handled, with the time in seconds. */
public class ClipBean {
    public String clipText;
    public long time;

    public ClipBean(String clipText, long time) {
        this.clipText = clipText;
        this.time = time;
    }
}
