package com.evlaza.library_comres.bean;

/** Reply of share decoding (the app link the shared content stands for) and account removal. */
public class DecodeBean {
    public String jump_url;
}
