package com.evlaza.library_comres.bean.oifiui;

/** Envelope of the oifiui banner service; no field of it is read. */
public class BannerAllBean<T> {
}
