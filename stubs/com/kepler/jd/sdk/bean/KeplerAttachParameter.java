// Stand-in for JD Kepler SDK (KeplerAttachParameter): extra values sent with a JD page (e.g. positionId).
package com.kepler.jd.sdk.bean;

import java.util.HashMap;
import java.util.Map;

public class KeplerAttachParameter {
    public final Map<String, String> values = new HashMap<>();

    public void putKeplerAttachParameter(String key, String value) {
        values.put(key, value);
    }
}
