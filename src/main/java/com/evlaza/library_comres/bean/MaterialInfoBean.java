package com.evlaza.library_comres.bean;

public class MaterialInfoBean {
    public MaterialBean material;
}
