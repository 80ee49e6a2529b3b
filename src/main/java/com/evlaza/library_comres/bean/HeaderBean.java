package com.evlaza.library_comres.bean;

/** Device and app facts sent with every request (see HeadersBean); stored as JSON by UserDataManager. */
public class HeaderBean {
    public String appid;
    public String appuid;
    public String appversion;
    public String channel;
    public String id;
    public String idfa;
    public String imei;
    public String mac;
    public String net;
    public String op;
    public String osversion;
    public String platform;
    public String resolution;
    public String scale;
    public String sdkversion;
    public String source;
    public String tbuid;
    public String ua;
    public String gtid;

    public String getAppid() {
        return appid;
    }

    public String getAppuid() {
        return appuid;
    }

    public String getAppversion() {
        return appversion;
    }

    public String getChannel() {
        return channel;
    }

    public String getId() {
        return id;
    }

    public String getIdfa() {
        return idfa;
    }

    public String getImei() {
        return imei;
    }

    public String getMac() {
        return mac;
    }

    public String getNet() {
        return net;
    }

    public String getOp() {
        return op;
    }

    public String getOsversion() {
        return osversion;
    }

    public String getPlatform() {
        return platform;
    }

    public String getResolution() {
        return resolution;
    }

    public String getScale() {
        return scale;
    }

    public String getSdkversion() {
        return sdkversion;
    }

    public String getSource() {
        return source;
    }

    public String getTbuid() {
        return tbuid;
    }

    public String getUa() {
        return ua;
    }

    /** The push client id. */
    public void setGtid(String gtid) {
        this.gtid = gtid;
    }
}
