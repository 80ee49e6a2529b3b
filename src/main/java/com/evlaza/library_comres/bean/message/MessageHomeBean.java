package com.evlaza.library_comres.bean.message;

/** The message home reply; no field of it is read. */
public class MessageHomeBean {
}
