// Receives the OAID from HuaweiOaidClient.
package com.g.bratanix.util;

public final class OaidCallback {

    public void onOaid(String oaid) {
        IdProvider.setOaid(oaid);
    }
}
