package com.evlaza.library_comres.bean.fenxiao;

/** The partner activity reply: the user's standing on the partner conditions, and the WeChat id to apply to. */
public class HhrActivityBean extends VipHomeBean.HhrBean {
}
