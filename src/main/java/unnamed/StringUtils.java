/*
 * Static string helpers for emptiness and whitespace checks, first-letter case changes, reversal,
 * full-width and half-width conversion, comparison, and resource lookup with formatting. The case,
 * reversal and width conversions return "" for null input. Resource lookups go through the
 * application from AppContextHolder and fall back to the id as text when the resource is missing.
 */
package unnamed;

import android.content.res.Resources;
import android.support.annotation.ArrayRes;
import android.support.annotation.StringRes;

import java.util.IllegalFormatException;

/**
 * 字符串工具类
 * 1、字符串判空
 * 2、转小写
 */
public final class StringUtils {
    public StringUtils() {
        // Throws so the class is used only through its static methods.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Null 判空
     */
    public static boolean isEmpty(CharSequence str) {
        return (str == null || str.length() == 0);
    }

    /**
     * Null 或 trim 后为空
     */
    public static boolean isTrimEmpty(String str) {
        // trim removes only chars up to U+0020, so "\t " counts as empty but other Unicode
        // whitespace does not; isSpace uses Character.isWhitespace instead.
        return str == null || str.trim().length() == 0;
    }

    /**
     * Null 安全方式  --- 默认返回 ""
     */
    public static String nullToEmpty(String string) {
        return (string == null) ? "" : string;
    }

    /**
     * 字符串首字母转换为小写
     */
    public static String firstCharToLowerCase(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        char ch = str.charAt(0);
        if (Character.isUpperCase(ch)) {
            char[] chars = str.toCharArray();
            // 'a' - 'A' is 32, so 'H' (72) becomes 'h' (104); only the first char changes.
            chars[0] += ('a' - 'A');
            return new String(chars);
        }
        return str;
    }

    /**
     * 字符串首字母转换为大写
     */
    public static String firstCharToUpperCase(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        char ch = str.charAt(0);
        if (Character.isLowerCase(ch)) {
            char [] cs = str.toCharArray();
            // Subtracting 32 turns 'h' (104) into 'H' (72).
            cs[0] -= 32;
            return new String(cs);
        }
        return str;
    }

    /**
     * 反转字符串
     */
    public static String reverse(String str) {
        if (str == null) {
            return "";
        }
        int length = str.length();
        if (length <= 1) {
            return str;
        }
        // Example "abcde": half is 2, so indexes 0 and 4 and then 1 and 3 are swapped, and the
        // middle 'c' stays; even lengths swap every char.
        int half = length >> 1;
        char [] chars = str.toCharArray();
        for (int i = 0 ; i < half ; i++) {
            char tmp = chars[i];
            chars[i] = chars[length - i - 1];
            chars[length - i - 1] = tmp;
        }
        return new String(chars);
    }

    /**
     * 转化为 半角字符
     */
    public static String toDbc(String str) {
        if (!StringUtils.isEmpty(str)) {
            char [] chars = str.toCharArray();
            for (int i=0, len = chars.length;i<len;i++) {
                // U+3000, the ideographic space, becomes the ASCII space.
                if (chars[i] == 12288) {
                    chars[i] = (char) 32;
                } else if (chars[i] >= 65281 && chars[i] <= 65374) {
                    chars[i] = (char) (chars[i] - 65248);
                } else {
                    chars[i] = chars[i];
                }
            }
            return new String(chars);
        }
        return "";
    }

    /**
     * 转化为 全角
     */
    public static String toSbc(String str) {
        if (!StringUtils.isEmpty(str)) {
            char[] charArray = str.toCharArray();
            for (int i = 0, len = charArray.length; i < len; i++) {
                if (charArray[i] == 32) {
                    charArray[i] = (char) 12288;
                } else if (charArray[i] < 127 && charArray[i] > 32) {
                    charArray[i] =  (char) (charArray[i] + 65248);
                } else {
                    charArray[i] = charArray[i];
                }
            }
            return new String(charArray);
        }
        return "";
    }

    /**
     * null安全的获取字符串长度
     *
     * @param s 字符串
     * @return 长度
     */
    public static int length(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    /**
     * 判断一串字符是否都为空格或者为null
     *
     * @param s 字符串
     * @return 是null或者为空格，返回true,否则，返回false
     */
    public static boolean isSpace(String s) {
        if (s == null) {
            return true;
        } else {
            int i = 0;

            // An empty string has no char to fail the test, so it counts as space, like null.
            for (int length = s.length(); i < length; ++i) {
                if (!Character.isWhitespace(s.charAt(i))) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * 获取字符串资源数组
     */
    public static String[] getStringArray(@ArrayRes int resId) {
        String[] array;
        try {
            array = AppContextHolder.getApp().getResources().getStringArray(resId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            // The fallback is a one-element array holding the id in decimal, so callers never get
            // null.
            array = new String[] { String.valueOf(resId) };
        }
        return array;
    }

    /**
     * 两个CharSequence 是否相等
     *
     * @param s1 A CharSequence
     * @param s2 A CharSequence
     * @return true：两个CharSequence相等，否则，返回false
     */
    public static boolean equals(CharSequence s1, CharSequence s2) {
        // The same instance, including both null, is equal; exactly one null is not.
        if (s1 == s2) {
            return true;
        } else if (s1 != null && s2 != null) {
            int length = s1.length();
            if (length != s2.length()) {
                return false;
            } else if (s1 instanceof String && s2 instanceof String) {
                return s1.equals(s2);
            } else {
                for (int i = 0; i < length; ++i) {
                    if (s1.charAt(i) != s2.charAt(i)) {
                        return false;
                    }
                }

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * 字符串是否相等（忽略大小写）
     */
    public static boolean equalsIgnoreCase(String str1, String str2) {
        // Two nulls count as equal; null and non-null do not.
        return str1 == null ? str2 == null : str1.equalsIgnoreCase(str2);
    }

    /**
     * 获取字符串资源
     */
    public static String getString(@StringRes int resId) {
        // Passes null args, so format returns the resource text unformatted.
        return getString(resId, null);
    }

    public static String getString(@StringRes int resId, Object... args) {
        String resultStr;
        try {
            String target = AppContextHolder.getApp().getString(resId);
            resultStr = format(target, args);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            // A missing resource yields its id as decimal text instead of throwing.
            resultStr = String.valueOf(resId);
        }
        return resultStr;
    }

    public static String format(String target, Object... args) {
        // A null target, or no args, returns the target as is, so a template such as "%d" with no
        // args stays "%d".
        if (target != null && (args != null && args.length > 0)) {
            try {
                target = String.format(target, args);
            } catch (IllegalFormatException e) {
                // A format error is printed and the unformatted template is returned.
                e.printStackTrace();
            }
        }
        return target;
    }
}
