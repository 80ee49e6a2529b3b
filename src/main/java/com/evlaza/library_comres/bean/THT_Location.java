package com.evlaza.library_comres.bean;

public class THT_Location {
    public String longitude;
    public String latitude;
    public String citycode;
}
