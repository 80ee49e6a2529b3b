package com.evlaza.library_comres.bean.fenxiao;

/** The partner activity reply; no field of it is read. */
public class HhrActivityBean {
}
