/*
 * Collects unrelated static helpers: MD5 hex digests, date parsing and formatting against the
 * current clock, shrinking the text after a dot, pulling image URLs out of HTML and resizing img
 * tags with Jsoup, reading a picked phone contact, a global fast-click guard, and intents that
 * open the app market, links and the contact picker. The methods are independent, except that
 * openApplicationMarket falls back to openLinkBySystem, convert2String uses isEmpty, isEquals
 * delegates to ObjectUtils, and getPhoneContacts reads its columns through PHONES_PROJECTION and
 * its index constants. lastClickTime is static, so every caller of isFastClick shares one
 * throttle.
 */
package com.evlaza.library_comres.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.Toast;

import com.google.gson.Gson;
import com.telrotro.andbase.utils.log.KLog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import unnamed.IndicatorWidthRunnable;

/**
 * Des: 杂项
 */
public class Util {


    /**
     * MD5加密
     */
    public static String MD5Encode(String origin) {
        String resultString = null;
        try {
            // If MessageDigest throws NoSuchAlgorithmException, this copy of origin is what gets
            // returned.
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(resultString.getBytes());
            byte[] tmp = md.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < tmp.length; i++) {
                // The & 0xFF turns the signed byte into 0..255, so the hex has at most two digits,
                // and single digits get a leading zero; byte 0x0A becomes "0a", so the 16-byte
                // digest gives 32 characters.
                String s = Integer.toHexString(tmp[i] & 0xFF);
                if (s.length() == 1) {
                    sb.append("0");
                }
                sb.append(s);
            }
            resultString = sb.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        return resultString;
    }


    /**
     * 计算时间差,返回与当前时间相差的毫秒数
     *
     * @param time 格式 yyyy-MM-dd HH:mm:ss
     */
    public static long calculateTime(String time) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        Date date1 = null;
        try {
            date = df.parse(time);
            // Now is formatted and parsed again with the same pattern, which drops its
            // milliseconds to match the whole-second input. The result is positive when time lies
            // in the future, and any parse failure returns 0.
            date1 = df.parse(df.format(new Date()));
            long difference = date.getTime() - date1.getTime();
            return difference;
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * 计算时间差
     */
    public static String calculateTime2(long millis) {
        // Splits millis by dividing and subtracting in turn, and drops the leftover milliseconds;
        // for example, 90061000 gives "1天1时1分1秒".
        final long dayMill = 1000 * 60 * 60 * 24;
        final long hoursMill = 1000 * 60 * 60;
        final long minutesMill = 1000 * 60;
        final long secondsMill = 1000;
        StringBuffer sb = new StringBuffer();
        long temp = millis / dayMill;

        sb.append(temp).append("天");
        millis = millis - temp * dayMill;
        temp = millis / hoursMill;

        sb.append(temp).append("时");
        millis = millis - temp * hoursMill;
        temp = millis / minutesMill;

        sb.append(temp).append("分");
        millis = millis - temp * minutesMill;
        temp = millis / secondsMill;

        sb.append(temp).append("秒");
        return sb.toString();
    }

    /**
     * 改变TV文字小点
     */
    public static SpannableString changTVsize(String s) {
        if (TextUtils.isEmpty(s)) {
            return new SpannableString("");
        }

        SpannableString spanText = new SpannableString(s);
        // Everything from the first dot to the end is drawn at 70% size, so "12.50" keeps "12"
        // full size and shrinks ".50"; text with no dot is left unchanged.
        if (s.contains(".")) {
            spanText.setSpan(new RelativeSizeSpan(0.7f), s.indexOf("."),
                    s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanText;
    }

    /**
     * 比较时间
     */
    public static boolean compareTime(String date) {
        boolean isStart = false;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = null;
        Date date2 = null;
        try {
            // This is the same whole-second comparison as calculateTime. It returns true only when
            // date is strictly after now, and false when parsing fails.
            date1 = df.parse(date);
            date2 = df.parse(df.format(new Date()));

            long difference = date1.getTime() - date2.getTime();
            return difference > 0;
        } catch (Exception e) {
        }
        return isStart;
    }

    /**
     * 将当前时间数字转换为时间格式
     */
    public static String convert2String(long time_number, String timeFormat) {
        // A timestamp of zero or less gives an empty string, and a null or empty pattern falls
        // back to yyyy-MM-dd HH:mm:ss.
        if (time_number > 0) {
            timeFormat = isEmpty(timeFormat) ? "yyyy-MM-dd HH:mm:ss" : timeFormat;
            SimpleDateFormat format = new SimpleDateFormat(timeFormat);
            //格式化为给定的日期
            return format.format(new Date(time_number));
        }
        return "";
    }

    /**
     * 地址串截取图片链接
     */
    public static List<String> getHtmlImg(String HTML) {
        List<String> imgSrcList = new ArrayList<>();
        if (!TextUtils.isEmpty(HTML)) {
            String IMAGE_URL_STR = "[^\\\"]+_!!\\d{5,20}.[jpg|png|gif|bmp|webp|JPG|PNG|GIF|BMP|WEBP]";
            Pattern p2 = Pattern.compile("src=\\\"(" + IMAGE_URL_STR + "[^\\\"]*)\"");

            Matcher m = p2.matcher(HTML);
            String quote;
            while (m.find()) {
                try {
                    // The whole match src="..." is stripped of spaces, the src= prefix and the
                    // quotes, which leaves only the URL.
                    quote = m.group().trim().replace(" ", "").replace("src=", "").replace("\"", "");
                    if (!quote.startsWith("//") && !quote.startsWith("http:") && !quote.startsWith("https:")) {
                        quote = "//" + quote;
                    }
                    if (!quote.startsWith("http:") && !quote.startsWith("https:")) {
                        quote = "https:" + quote;
                    }
                    imgSrcList.add(quote);
                } catch (Exception e) {
                    KLog.e("getHtmlImg", e);
                }
            }
        }
        return imgSrcList;
    }


    /**
     * 给网络图片加手机宽度,高度自适应
     */
    public static String getNewContent(String content) {
        try {
            // Jsoup.parse wraps the input in a full html/head/body document, so the returned
            // string is a whole document rather than the original fragment; on any exception the
            // input comes back unchanged.
            Element doc = Jsoup.parse(content);
            for (Element element : doc.select("img")) {
                //图片里的参数，自己可以设置
                element.attr("width", "100%").attr("height", "auto");
                //读取img标签中的图片地址，结果未使用
                element.attributes().get("src");
            }
            return doc.toString();
        } catch (Exception e) {
        }
        return content;
    }


    //用来保存获取联系人信息
    public static final String[] PHONES_PROJECTION = new String[]{
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.Contacts.Photo.PHOTO_ID,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
    };
    //联系人名字
    public static final int PHONES_DISPLAY_NAME_INDEX = 0;
    //联系人号码
    public static final int PHONES_NUMBER_INDEX = 1;

    /**
     * 得到手机通讯录联系人信息
     */
    public static String[] getPhoneContacts(Context mContext, Uri contactData) {
        if (contactData == null) {
            return null;
        }
        // Slot 0 holds the name and slot 1 the number; either can stay null when the cursor has no
        // rows or no number column.
        String[] contact = new String[2];
        Cursor cursor = null;
        try {
            // 获得Cursor
            cursor = mContext.getContentResolver().query(contactData, null, null, null, null);
            // Only the first row is read. If query returns null, this line throws, and the catch
            // turns that into a null result.
            if (cursor.moveToFirst()) {
                // 取得联系人名称
                contact[PHONES_DISPLAY_NAME_INDEX] = cursor.getString(cursor.getColumnIndex(PHONES_PROJECTION[PHONES_DISPLAY_NAME_INDEX]));
                String[] cols = cursor.getColumnNames();
                // Columns are matched by name, so the number is read only when the result set
                // actually has a Phone.NUMBER column.
                for (int i = 0; i < cols.length; i++) {
                    if (cols[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER)) {
                        // 取得电话号码
                        contact[PHONES_NUMBER_INDEX] = cursor.getString(cursor.getColumnIndex(cols[i]));
                        // Removes the +86 prefix and then every space, so "+86 12 34" becomes
                        // "1234".
                        contact[PHONES_NUMBER_INDEX] = contact[PHONES_NUMBER_INDEX].replace("+86", "");
                        contact[PHONES_NUMBER_INDEX] = contact[PHONES_NUMBER_INDEX].replaceAll(" ", "").trim();
                    }
                }
            }
        } catch (Exception e) {
            return null;
        } finally {
            // The cursor is closed on success and also on the early null return from the catch.
            if (cursor != null) {
                cursor.close();
            }
        }
        return contact;
    }

    public static long lastClickTime;
    public static final int MIN_DELAY_TIME = 1000;  // 两次点击间隔不能少于1000ms

    /**
     * 避免控件被快速点击
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        // The gap is measured against the previous call of any caller; the first call sees
        // lastClickTime 0 and returns false.
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        // The time is recorded even on rejected calls, so steady taps under 1000 ms apart stay
        // blocked until there is a pause.
        lastClickTime = currentClickTime;
        return flag;
    }

    /**
     * 判断字符串是否为空
     */
    public static boolean isEmpty(String s) {
        // Only null and "" count as empty; a string of spaces does not.
        return null == s || "".equals(s);
    }

    /**
     * 判断字符串是否不为空
     */
    public static boolean isNotEmpty(String s) {
        return null != s && !"".equals(s);
    }

    /**
     * Map转为Json字符串
     */
    public static <T> String mapToJson(Map<String, T> varList) {
        Gson gson = new Gson();
        // Gson writes each map entry as a JSON property; a null map gives the text "null".
        String json = gson.toJson(varList);
        return json;
    }

    /**
     * 打开应用市场
     */
    public static void openApplicationMarket(Context context, String pkg) {
        try {
            String str = "market://details?id=" + pkg;
            Intent localIntent = new Intent(Intent.ACTION_VIEW);
            localIntent.setData(Uri.parse(str));
            // If no activity handles the market: URI, startActivity throws, the user sees a short
            // toast, and the fixed web page opens through openLinkBySystem.
            context.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "打开应用商店失败", Toast.LENGTH_SHORT).show();
            openLinkBySystem(context, "http://app.mi.com/detail/163525?ref=search");
        }
    }


    /**
     * 从系统的跳转方式
     *
     * @param url     包括http
     */
    public static void openLinkBySystem(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Nothing is caught here, so if no app can handle the URL, the exception reaches the
        // caller; inside openApplicationMarket's catch it is not caught again.
        context.startActivity(intent);
    }

    /**
     * 得到电话簿联系人
     */
    public static void getTelPhoneNum(Activity mActivity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("vnd.android.cursor.dir/phone_v2");
        // The picked phone row comes back to the activity's onActivityResult with request code 1,
        // and its data Uri fits getPhoneContacts.
        mActivity.startActivityForResult(intent, 1);
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform dimen by name; when no id is found, 0 is returned.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * 获取时间戳 形如 : 23:00
     */
    public static String time() {
        String format = "HH:mm";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        String date = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        String[] split = date.split(":");
        //处理"02：20"这样的时间 变为 "2：20"
        if (split[0].length() >= 2) {
            //还要再判断是否以0开头
            if (date.startsWith("0")) {
                date = date.substring(1, date.length());
            }
        }
        return date;
    }

    /**
     * 日期格式化
     *
     * @return 当天：HH:mm；昨天：昨天 HH:mm；前天：前天 HH:mm；一周内：星期 HH:mm；其它：yyyy-MM-dd HH:mm
     */
    public static String showDateTime3(long timestamp, long now) {
        // 86400000 ms is one day and 28800000 ms is 8 hours, so days_then and days_now are the day
        // numbers of timestamp and now, both shifted 8 hours. Example: timestamp 0 and now
        // 86400000 give days 1 - 0 = 1, so the result is "昨天 08:00".
        long days_then = (timestamp + 28800000) / 86400000;
        long days_now = (now + 28800000) / 86400000;
        long days = days_now - days_then;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Calendar day numbers are compared, not a 24-hour span, so a time late the day before and
        // now early today differ by 1 and show "昨天". A future timestamp gives a negative days
        // value and falls into this HH:mm case.
        if (days < 1) {
            //当天(24小时以内)的称为时间即可(08:00)
            df.applyPattern("HH:mm");
        } else if (days < 2) {
            //隔天(指的是24-48小时，不是昨天)的称为昨天(昨天 08:00)
            df.applyPattern("昨天 HH:mm");
        } else if (days < 3) {
            //超过2天-3天内的称为前天(前天 08:00)
            df.applyPattern("前天 HH:mm");
        } else if (days < 7) {//7天内，显示星期
            // EE prints the short weekday name for Locale.CHINA before the time.
            df.applyPattern("EE HH:mm");
        } else {//超过7天，显示年-月-日 12:00
            df.applyPattern("yyyy-MM-dd HH:mm");
        }
        return df.format(new Date(timestamp));
    }

    /**
     * 设置tab指示器宽度
     */
    public static void setIndicatorWidth(@NonNull TabLayout tabs, int margin) {
        // Posting queues IndicatorWidthRunnable on the view's message queue, so it runs later on
        // the UI thread instead of right now.
        tabs.post(new IndicatorWidthRunnable(tabs, margin));
    }


    /**
     * 是否相同
     */
    public static boolean isEquals(String str1, String str2) {
        // This is null-safe: two nulls count as equal, and a single null is never equal to a
        // string.
        return ObjectUtils.isEquals(str1, str2);
    }

    public static boolean isAppInstallen(Context context, String packageName) {
        boolean installed = false;
        PackageManager pm = context.getPackageManager();
        try {
            // Only whether NameNotFoundException is thrown decides the result; the returned info
            // is not used.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            installed = false;
        }
        return installed;
    }



}
