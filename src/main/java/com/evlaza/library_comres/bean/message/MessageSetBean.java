package com.evlaza.library_comres.bean.message;

/** Message settings: "1" turns a kind of message on. */
public class MessageSetBean {
    public String fans_message;
    public String profits_message;
}
