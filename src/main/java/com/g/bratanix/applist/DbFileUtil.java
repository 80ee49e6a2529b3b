// A small key=value file (one pair a line).
package com.g.bratanix.applist;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class DbFileUtil {

    /** The pairs in the file, an empty map when it is missing or unreadable. */
    public static HashMap<String, String> readMap(String path, String charset) {
        HashMap<String, String> map = new HashMap<>();
        File file = new File(path);
        if (!file.exists()) {
            return map;
        }
        Reader reader = null;
        try {
            reader = new InputStreamReader(new FileInputStream(file), charset);
            Properties props = new Properties();
            props.load(reader);
            for (String key : props.stringPropertyNames()) {
                map.put(key, props.getProperty(key));
            }
        } catch (Exception ignored) {
        } finally {
            StreamCloser.close(reader);
        }
        return map;
    }

    public static boolean writeMap(String path, Map<String, String> map) {
        File file = new File(path);
        Writer writer = null;
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                return false;
            }
            Properties props = new Properties();
            props.putAll(map);
            writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
            props.store(writer, null);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            StreamCloser.close(writer);
        }
    }
}
