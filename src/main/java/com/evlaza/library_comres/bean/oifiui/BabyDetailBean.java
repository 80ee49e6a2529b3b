package com.evlaza.library_comres.bean.oifiui;

/** A reply of the oifiui (baby sound) service; no field of it is read. */
public class BabyDetailBean {
}
