package com.evlaza.library_comres.bean.user;

/** The user's bound accounts; stored as JSON by UserDataManager. */
public class BindInfoBean {
}
