package com.evlaza.library_comres.bean;

/**
 * A phone contact, grouped by fp, the first letter of the name ("#" for others). A bean with only
 * fp (no phone number) is the letter's header row.
 */
public class THT_ContactBean {
    public String fp;
    public String name;
    public String phoneNumber;

    public THT_ContactBean(String fp) {
        this.fp = fp;
    }

    public String getFp() {
        return fp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
