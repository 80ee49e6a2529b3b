package com.evlaza.library_comres.bean.oifiui;

/** Envelope of the oifiui sound service; no field of it is read. */
public class CommSoundBean<T> {
}
