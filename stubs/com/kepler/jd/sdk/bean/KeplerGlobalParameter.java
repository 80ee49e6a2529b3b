// Stand-in for JD Kepler SDK (KeplerGlobalParameter): global settings; holds the back-to-app tag.
package com.kepler.jd.sdk.bean;

public class KeplerGlobalParameter {
    private static final KeplerGlobalParameter INSTANCE = new KeplerGlobalParameter();
    public String jdAppBackTagID;

    public static KeplerGlobalParameter getSingleton() {
        return INSTANCE;
    }

    public void setJDappBackTagID(String tagId) {
        jdAppBackTagID = tagId;
    }

    public String getJDappBackTagID() {
        return jdAppBackTagID;
    }
}
