package com.evlaza.library_comres.bean;

/** The stored Taobao login session; kept as JSON by UserDataManager. */
public class Session {
}
