package com.evlaza.library_comres.bean.fenxiao;

public class FansHomeBean {
    public String fans_total;
    public String fans_today;
    public String fans_yesterday;
    public String fans_valid;
    public String fans_invalid;
}
