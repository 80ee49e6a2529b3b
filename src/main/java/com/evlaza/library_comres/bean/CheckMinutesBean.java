package com.evlaza.library_comres.bean;

/** Reply of the call-minutes check; only its success is read. */
public class CheckMinutesBean {
}
