package com.g.bratanix.applist;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPInputStream;

public class DeviceIdStore {
    public static final String TAG = "g";
    
    /**
     * 获取DeviceId开关，默认为关闭状态
     */
    public static boolean isEnabled(){
        return false;
    }

    public static String loadDeviceId(){
        String deviceId = null;
        if (!PermissionChecker.hasPermission()){
            return null;
        }
        try {
            /**
             * 依次读取缓存文件，取到值即返回
             */
            deviceId = readGzipDeviceId();
            if (!TextUtils.isEmpty(deviceId)){
                return deviceId;
            }
            deviceId = readPlainDeviceId();
            if (!TextUtils.isEmpty(deviceId)){
                return deviceId;
            }
        }catch (Exception ignored){
        }
        return null;
    }

    /**
     * 读取gzip压缩的deviceId缓存文件
     */
    public static String readGzipDeviceId(){
        String deviceId = null; // file 不存在的场景 返回null
        File dbFile = new File("/sdcard/libs/com.getui.sdk.deviceId.db");
        if (dbFile.exists()) {
            byte[] bytes = readFileBytes(dbFile);
            if (bytes == null){
                return null;
            }
            // 去掉首尾各8字节后解压
            byte[] copy = new byte[bytes.length - 16];
            System.arraycopy(bytes, 8, copy, 0, bytes.length - 16);
            byte[] unpack =  gunzip(copy);
            if (unpack == null){
                return null;
            }

            try {
                String str_ = new String(unpack, "utf-8");
                if (TextUtils.isEmpty(str_)){
                    return null;
                }
                String deviceIds = null; // 存储值默认为null
                if (str_.contains("|")){
                    String[] split = str_.split("\\|");
                    deviceIds = split[1];
                }else {
                    deviceIds = str_;
                }
                deviceId = deviceIds;
            } catch (IOException e) {
            }
        }
        return deviceId;
    }

    /**
     * 读取明文deviceId缓存文件
     */
    public static String readPlainDeviceId(){
        String deviceId = null; // file 不存在的场景 返回null
        File dbFile = new File("/sdcard/libs/com.igexin.sdk.deviceId.db");
        if (dbFile.exists()) {
            byte[] bytes = readFileBytes(dbFile);
            if (bytes == null){
                return null;
            }
            try {
                deviceId = new String(bytes,"UTF-8");
            } catch (UnsupportedEncodingException ignored) {
            }
        }
        return deviceId;
    }

    public static byte[] readFileBytes(File src) {
        byte[] result = null; // 文件不存在场景 返回null
        if (src.exists()) {
            byte[] rBuffer = new byte[64];
            FileInputStream in = null;
            try {
                in = new FileInputStream(src);
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                int bR = 0;
                while ((bR = in.read(rBuffer, 0, 64)) != -1) {
                    buffer.write(rBuffer, 0, bR);
                }
                result = buffer.toByteArray();
            } catch (IOException e) {
            } finally {
                StreamCloser.close(in);
            }
        }
        return result;
    }

    public static byte[] gunzip (byte[] compressed){
        byte[] rBuffer = new byte[64];
        byte[] unpack;
        GZIPInputStream in = null;
        try {
            in = new GZIPInputStream(new ByteArrayInputStream(compressed));
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            int bR = 0;
            while ((bR = in.read(rBuffer, 0, 64)) != -1) {
                buffer.write(rBuffer, 0, bR);
            }
            unpack =  buffer.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            StreamCloser.close(in);
        }
        return unpack;
    }
}
