// The device's OAID (advertising id), as far
// as the vendor's id provider gives it.
package com.g.bratanix.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class IdProvider {
    public static volatile String oaid;

    public static void setOaid(String value) {
        if (value != null) {
            oaid = value;
        }
    }

    public static String getVivoOaid(Context context) {
        Cursor c = null;
        try {
            c = context.getContentResolver().query(
                    Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), null, null, null, null);
            if (c != null && c.moveToFirst()) {
                return c.getString(c.getColumnIndex("value"));
            }
        } catch (Throwable ignored) {
        } finally {
            IoUtils.close(c);
        }
        return null;
    }

    public static String getMiuiOaid(Context context) {
        try {
            Class<?> cls = Class.forName("com.android.id.impl.IdProviderImpl");
            Object v = cls.getMethod("getOAID", Context.class).invoke(cls.newInstance(), context);
            return v == null ? null : v.toString();
        } catch (Throwable t) {
            return null;
        }
    }
}
