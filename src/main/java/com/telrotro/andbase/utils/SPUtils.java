/*
 * Reads and writes app preferences in one private SharedPreferences file named by FILE_NAME.
 * Writers pick the typed put method from the value's runtime class, and get picks the typed getter
 * from the class of the default, so the default's type must match how the value was stored. put,
 * remove and clear save with apply, while put2 uses commit and reports success.
 */
package com.telrotro.andbase.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SPUtils {
    /**
     * 保存在手机里面的文件名
     */
    public static final String FILE_NAME = "share_data";

    /**
     * 禁止被实例化
     */
    public SPUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 向本地存放数据(使用apply异步提交)
     */
    public static void put(Context context, String key, Object object) {
        // The application context is used here, while readers use the given context; both open the
        // same file by name.
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(
                FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();

        // Other types such as Double are stored as their toString text. object must not be null,
        // since null falls to the last branch and its toString call throws.
        if (object instanceof String) {
            edit.putString(key, (String) object);// 存string
        } else if (object instanceof Integer) {
            edit.putInt(key, (Integer) object);// 存int
        } else if (object instanceof Boolean) {
            edit.putBoolean(key, (Boolean) object);// 存bolean
        } else if (object instanceof Float) {
            edit.putFloat(key, (Float) object);// 存float
        } else if (object instanceof Long) {
            edit.putLong(key, (Long) object);// 存long
        } else {
            edit.putString(key, object.toString());// 存任意类型
        }
        // apply updates memory at once and writes to disk in the background, returning nothing.
        edit.apply();
    }

    /**
     * 向本地存放数据(使用commit同步提交)
     */
    public static boolean put2(Context context, String key, Object object) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(
                FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();

        if (object instanceof String) {
            edit.putString(key, (String) object);// 存string
        } else if (object instanceof Integer) {
            edit.putInt(key, (Integer) object);// 存int
        } else if (object instanceof Boolean) {
            edit.putBoolean(key, (Boolean) object);// 存bolean
        } else if (object instanceof Float) {
            edit.putFloat(key, (Float) object);// 存float
        } else if (object instanceof Long) {
            edit.putLong(key, (Long) object);// 存long
        } else {
            edit.putString(key, object.toString());// 存任意类型
        }
        // commit writes on the calling thread and returns whether the write succeeded.
        return edit.commit();
    }

    /**
     * 获取本地存放的数据(dafault即没有获取到时返回的值)
     */
    public static Object get(Context context, String key, Object dafault) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);

        // Example: a default of 0 selects getInt, and "" selects getString. A null default, or a
        // type outside these five, is returned without reading the file. A default whose type
        // differs from the stored value makes the typed getter throw ClassCastException.
        if (dafault instanceof String)
            return sp.getString(key, (String) dafault);
        if (dafault instanceof Integer)
            return sp.getInt(key, (Integer) dafault);
        if (dafault instanceof Boolean)
            return sp.getBoolean(key, (Boolean) dafault);
        if (dafault instanceof Float)
            return sp.getFloat(key, (Float) dafault);
        if (dafault instanceof Long)
            return sp.getLong(key, (Long) dafault);

        return dafault;
    }

    /**
     * 移除本地存放的key对应的数据(使用apply异步提交)
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.remove(key);
        edit.apply();
    }

    /**
     * 清除本地存放的所有数据(使用apply异步提交)
     */
    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.apply();
    }

    /**
     * 查询该key是否存在
     *
     * @return true or false
     */
    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 返回所有的键值对
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.getAll();

    }
}
