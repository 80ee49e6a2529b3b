package com.evlaza.library_comres.bean.red;

/** Reply of opening a red packet: what was won and where to use it. */
public class RedPackageBean {
    public String packet_id;
    /** The amount won, as shown ("5元"). */
    public String packet;
    public String title;
    /** How to use it ("满30可用"). */
    public String dh_txt;
    public String jump_url;
}
