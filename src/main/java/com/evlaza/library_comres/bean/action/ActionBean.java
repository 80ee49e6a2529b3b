package com.evlaza.library_comres.bean.action;

/** A task of the sign page, with its guide picture. */
public class ActionBean {
    public String guide_pic_url;
    public String guide_button_txt;
    public String title;
}
