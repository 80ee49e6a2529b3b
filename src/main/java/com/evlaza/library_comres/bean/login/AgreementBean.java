package com.evlaza.library_comres.bean.login;

/** The agreement reply; no field of it is read. */
public class AgreementBean {
}
