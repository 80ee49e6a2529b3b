package com.evlaza.library_comres.bean.login;

/** The agreement links shown on the login screens (GET /login/item). */
public class AgreementBean {
    public String service_item_url;
    public String privacy_item_url;
}
