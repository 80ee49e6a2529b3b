/*
 * Wraps android.util.Base64 with DEFAULT flags to convert between strings and byte arrays, reading
 * and writing text as UTF-8 on both sides. Every method catches any exception and returns null
 * instead, so a null input or malformed Base64 both come back as null, and callers must check for
 * it. DEFAULT encoding wraps long output into lines and ends it with a newline, so encoded strings
 * are not single-line.
 */
package com.evlaza.library_comres.utils;

import android.util.Base64;

/**
 * Des: Base64加密解密工具
 */
public class NSRBase64 {

    /**
     * Base64加密 返回byte[]
     */
    public static byte[] encodeToByte(String key)
    {
        byte[] result=null;
        try {
            // Example: "hi" encodes to the bytes of "aGk=" followed by the newline that DEFAULT
            // appends.
            result = Base64.encode(key.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Base64加密 返回String
     */
    public static String encodeToString(String str)
    {
        String result=null;
        try {
            // Same UTF-8 and DEFAULT encoding as encodeToByte(String), returned as text; a null
            // str throws inside the try and yields null.
            result=Base64.encodeToString(str.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Base64加密 返回String
     */
    public static String encodeToString(byte[] bytes)
    {
        String result=null;
        try {
            result=Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Base64解密 返回byte[]
     */
    public static byte[] decodeToByte(String key)
    {
        byte[] result=null;
        try {
            // If the padding is invalid, decode throws IllegalArgumentException, which is
            // swallowed here so the result is null.
            result= Base64.decode(key, Base64.DEFAULT);
        } catch (Exception e) {
        }
        return  result;
    }

    /**
     * Base64加密 返回byte[]
     */
    public static byte[] encodeToByte(byte[] bytes)
    {
        byte[] result=null;
        try {
            result = Base64.encode(bytes, Base64.DEFAULT);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Base64解密 返回byte[]
     */
    public static byte[] decodeToByte(byte[] bytes)
    {
        byte[] result=null;
        try {
            result= Base64.decode(bytes, Base64.DEFAULT);
        } catch (Exception e) {
        }
        return  result;
    }

    /**
     * Base64解密 返回String
     */
    public static String decodeToString(byte[] bytes){
        String result=null;
        try {
            byte[] bs = Base64.decode(bytes, Base64.DEFAULT);
            // The decoded bytes are read back as UTF-8, which reverses encodeToString(String); for
            // example "aGk=" gives "hi".
            result=new String(bs,"UTF-8");
        } catch (Exception e) {
        }

        return result;
    }


    /**
     * Base64解密 返回String
     */
    public static String decodeToString(String str)
    {
        String result=null;
        try {
            byte[] bytes= Base64.decode(str, Base64.DEFAULT);
            result=new String(bytes,"UTF-8");
        } catch (Exception e) {
        }
        return  result;
    }


}
