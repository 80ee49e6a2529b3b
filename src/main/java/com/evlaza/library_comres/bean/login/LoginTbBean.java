package com.evlaza.library_comres.bean.login;

/** Reply of the Taobao login: tokens, or the page to authorize; merge fields when the bind fails. */
public class LoginTbBean {
    public String tht_uid;
    public String token;
    public String token2;
    public String auth_url;
    public String url;
    public int is_merge;
    public String merge_token;
}
