// Reads the bridge script from the app's
// assets ("" when it is not there).
package com.g.bratanix.jsbridge;

import android.content.Context;

import com.g.bratanix.util.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class JsAssetLoader {

    public static String loadAsset(Context context, String name) {
        InputStream in = null;
        try {
            in = context.getAssets().open(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "";
        } finally {
            IoUtils.close(in);
        }
    }
}
