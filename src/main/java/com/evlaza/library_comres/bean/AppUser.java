package com.evlaza.library_comres.bean;

/** The app account returned by phone verification. */
public class AppUser {
    public String app_user_id;
    public String app_token;

    public String getApp_user_id() {
        return app_user_id;
    }

    public void setApp_user_id(String app_user_id) {
        this.app_user_id = app_user_id;
    }

    public String getApp_token() {
        return app_token;
    }

    public void setApp_token(String app_token) {
        this.app_token = app_token;
    }
}
