package com.evlaza.library_comres.bean;

public class AboutBean {
    public String app_icon;
    public String copyright;
    public String new_version;
    public String psp_label;
    public String psp_name;
}
