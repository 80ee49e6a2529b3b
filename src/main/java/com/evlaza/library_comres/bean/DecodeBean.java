package com.evlaza.library_comres.bean;

/** Reply of share decoding and account removal; only its success is read. */
public class DecodeBean {
}
