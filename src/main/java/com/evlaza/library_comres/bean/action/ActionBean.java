package com.evlaza.library_comres.bean.action;

import java.io.Serializable;

/** A task of the sign page, with its guide pictures (comma separated) and where doing it leads. */
public class ActionBean implements Serializable {
    public String guide_pic_url;
    public String guide_button_txt;
    public String title;
    public String jump_url;
}
