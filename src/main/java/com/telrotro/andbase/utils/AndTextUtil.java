/*
 * Static text helpers: hex encoding of bytes, a readable byte-size string, an MD5 hex digest built
 * on the hex encoder, colouring each occurrence of a substring in a SpannableStringBuilder, and a
 * regex search. The constructor throws, so the class is used only through its static members.
 */
package com.telrotro.andbase.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AndTextUtil {

    /**
     * 禁止外部实例化
     */
    public AndTextUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 单个字节转16进制
     */
    public static String byte2HexStr(byte bt){
          // A negative byte is masked into 0..255 first, so -1 becomes 255 and gives "FF". Every
          // value yields exactly two upper-case digits, e.g. 10 gives "0" + "A" = "0A".
          int n = bt;
          if (n < 0)
              n &= 0xff;
          return (Integer.toHexString(n / 16) + Integer.toHexString(n % 16)).toUpperCase();
    }

    /**
     * 16进制字节数组格式化成字符串
     */
    public static String byteArray2HexStr(byte[] bts){
        StringBuilder builder = new StringBuilder();
        for(byte bt:bts)
            builder.append(byte2HexStr(bt));
        return builder.toString();
    }

    /**
     * 格式化文件大小
     */
    public static String formatFileSize(long sourceSize){
        // The ".00" pattern always prints two decimals, so 1536 bytes gives 1.5 and prints
        // "1.50KB".
        DecimalFormat df = new DecimalFormat(".00");
        String dest;
        if(sourceSize<1024)// （不足1KB，直接返回字节数）
            return sourceSize + "B";

        if(sourceSize<(1024 * 1024))// （不足1MB，用KB作单位）
            dest = df.format(sourceSize / 1024d) + "KB";

        else if(sourceSize<(1024 * 1024 * 1024))// （高于1MB）
            dest = df.format(sourceSize/(1024d * 1024d)) + "MB";

        else // （高于1GB）
            dest = df.format(sourceSize/(1024d * 1024d * 1024d)) + "GB";

        return dest;
    }

    /**
     * 对字符串用md5进行加密
     * @param source,必须是ascii字符
     * @return 32位密钥,
     */
    @Deprecated
    public static String getMD5ofStr(String source) {
        String restult= null;
        try {
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, hence the ASCII requirement; any
            // exception is printed and null is returned.
            byte[] bytes = source.getBytes();
            byte[] digest = mdInst.digest(bytes);
            restult= byteArray2HexStr(digest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return restult;
    }

    public static SpannableStringBuilder getSpecifiedTextsColor(String sourceString, String textToFind, int color) {
        SpannableStringBuilder ssb;
        if (TextUtils.isEmpty(textToFind))
            return new SpannableStringBuilder(sourceString);

        ArrayList<Integer> indexs=new ArrayList<>();

        int index;
        String iString=sourceString;
        int sum=0;
        int textSize=textToFind.length();
        // Matches do not overlap, since each search resumes after the previous hit, and sum maps
        // indices in the shortened string back to sourceString. For "abab" and "ab": hit at 0, sum
        // 2; "ab" hits at 0, giving index 2, sum 4; "" ends the loop.
        do {
            index = iString.indexOf(textToFind);
            if(index!=-1){
                index+=sum;
                indexs.add(index);
                sum=index+textSize;
                iString=sourceString.substring(sum);
            }
        }while(index!=-1);
        ssb=new SpannableStringBuilder(sourceString);

        for (Integer i:indexs)
            ssb.setSpan(new ForegroundColorSpan(color), i, i+textToFind.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    /**
     * 正则匹配
     * @param pattern 正则模式
     * @param content 被解析内容
     * @return 是否匹配成功
     */
    public static boolean patternRegexString(String pattern, String content){
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(content);
        // find accepts a match anywhere in content, so "\\d" matches "a1b"; the pattern is
        // compiled again on each call.
        return m.find();
    }
}
