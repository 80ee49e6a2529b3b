package com.evlaza.library_comres.bean;

/** The THTINFO header: each field joins several device or app values with "_". */
public class HeadersBean {
    public String app;
    public String os;
    public String reso;
    public String net;
    public String dev;
    public String pos;

    public void setApp(String app) {
        this.app = app;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setReso(String reso) {
        this.reso = reso;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public void setDev(String dev) {
        this.dev = dev;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }
}
