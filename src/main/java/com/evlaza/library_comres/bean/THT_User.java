package com.evlaza.library_comres.bean;

import com.evlaza.library_comres.bean.user.UserCenterBean;

import java.io.Serializable;

/** The logged-in user: tokens and id, and the merge state of a login that needs merging. */
public class THT_User implements Serializable {
    public String tht_uid;
    public String token;
    public String token2;
    /** Page to open after the login. */
    public String url;
    /** 1 when the account must be merged with another one (merge_token). */
    public int is_merge;
    public String merge_token;
    public UserCenterBean.UserInfo userInfo;
}
