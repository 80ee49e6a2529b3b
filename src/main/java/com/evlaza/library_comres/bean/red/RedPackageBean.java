package com.evlaza.library_comres.bean.red;

/** Reply of opening a red packet. */
public class RedPackageBean {
}
