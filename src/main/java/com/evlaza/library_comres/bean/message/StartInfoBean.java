package com.evlaza.library_comres.bean.message;

/** The start/sdk reply; no field of it is read. */
public class StartInfoBean {
}
