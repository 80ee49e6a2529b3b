package com.evlaza.library_comres.bean;

import java.io.Serializable;
import java.util.List;

/** Home texts: refresh tips, badge, special banner. */
public class SloganBean implements Serializable {
    public List<String> home_refresh_tip;
    public String special_refresh_tip;
    public String special_list_banner;
    public String badge_url;
    public String badge_timeout;
}
