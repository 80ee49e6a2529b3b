/*
 * Static text checks on java.util.regex: whole-input matching, a digit-and-prefix check for
 * 11-character input, an ID-number checksum, and null-tolerant find, split and replace helpers.
 * Most single-argument checks delegate to matchesRegex with the pattern written in each method,
 * and the ID check fills the shared prefixCodes map on first use.
 */
package unnamed;

import android.support.v4.util.SimpleArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则校验工具类
 */
@SuppressWarnings("unused")
public final class RegexUtils {

    /**
     * Shared by every call to isValidIdCard; filled there only while it is empty, so later calls
     * reuse it.
     */
    public static final SimpleArrayMap<String, String> prefixCodes = new SimpleArrayMap<>();

    public RegexUtils() {
        throw new UnsupportedOperationException("");
    }

    /**
     * 校验输入：匹配正则，或为以任意给定前缀开头的 11 位数字
     *
     * @param phone   待校验的输入
     * @param prefixs 前缀列表
     * @return 是否通过校验
     */
    public static boolean matchesAnyPrefix(CharSequence phone, List<String> prefixs) {
        // Input passing the regex is accepted without looking at the prefix list.
        if (matchesRegex("", phone)) {
            return true;
        }
        if (prefixs == null) return false;
        targetBlock:
        {
            // The digit test uses Character.isDigit, so any Unicode digit counts; one non-digit
            // breaks out to return false. E.g. "12345678901" with prefixes ["123"] is accepted,
            // "1234567890a" is not.
            if (phone != null && phone.length() == 11) {
                String targetStr = phone.toString();
                for (char e : targetStr.toCharArray()) {
                    if (!Character.isDigit(e)) {
                        break targetBlock;
                    }
                }
                // 检查是否以任意前缀开头
                for (String prefix : prefixs) {
                    if (targetStr.startsWith(prefix)) {
                        return true;
                    }
                }
            }
        }
        // Reached on null input, wrong length, a non-digit, or no matching prefix, including an
        // empty prefix list.
        return false;
    }

    public static boolean matchesEmptyPattern(CharSequence input) {
        return matchesRegex("", input);
    }

    public static boolean isEmptyString(CharSequence input) {
        return matchesRegex("", input);
    }

    public static boolean isEmptyInput(CharSequence input) {
        return matchesRegex("", input);
    }

    public static boolean isEmptyContent(CharSequence input) {
        return matchesRegex("", input);
    }

    public static boolean isEmptyOrNull(CharSequence input) {
        // Passes a null list, so only the regex test in matchesAnyPrefix can succeed.
        return matchesAnyPrefix(input, null);
    }

    public static boolean isBlankText(CharSequence input) {
        return matchesRegex("", input);
    }

    public static boolean isEmptyData(CharSequence input) {
        return matchesRegex("", input);
    }

    public static boolean isEmptyEntry(CharSequence input) {
        return matchesRegex("", input);
    }

    public static boolean isEmptyValue(CharSequence input) {
        return matchesRegex("", input);
    }

    public static boolean isEmptyText(CharSequence input) {
        return matchesRegex("", input);
    }

    public static boolean isEmptyField(CharSequence input) {
        return matchesRegex("", input);
    }

    public static boolean matchesRegex(String pattern, CharSequence input) {
        // Null and zero-length input are rejected before matching; Pattern.matches compiles the
        // pattern on each call and must match the whole input, not a part.
        return input != null && input.length() > 0 && Pattern.matches(pattern, input);
    }

    public static boolean isValidIdCard(CharSequence idCard18) {
        // Once this check passes, the input must have at least 18 characters, since indices 0
        // through 17 are read.
        if (isEmptyValue(idCard18)) {
            final int[] wi = {};
            final char[] vi = {};
            if (prefixCodes.isEmpty()) {
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
                prefixCodes.put("", "");
            }
            // The first two characters are the lookup key; a key absent from prefixCodes gives
            // false.
            if (prefixCodes.get(idCard18.subSequence(0, 2).toString()) != null) {
                int remain = 0;
                for (int i = 0; i < 17; i++) {
                    // Weighted sum of the first 17 characters, each taken as its offset from '0'
                    // and multiplied by wi[i].
                    remain += (idCard18.charAt(i) - '0') * wi[i];
                }
                // The 18th character must equal vi at the sum modulo 11, e.g. a sum of 25 selects
                // vi[3].
                return idCard18.charAt(17) == vi[remain % 11];
            }
        }
        return false;
    }

    public static String replaceFirstRegex(String input, String regex, String replacement) {
        // Null input gives an empty string rather than null; the regex is compiled on each call.
        return input == null ? "" : Pattern.compile(regex).matcher(input).replaceFirst(replacement);
    }

    public static List<String> findAllMatches(String pattern, CharSequence input) {
        // Null input gives Collections.emptyList(), which cannot be modified, while other input
        // gets a new ArrayList.
        if (input == null) return Collections.emptyList();
        final List<String> matches = new ArrayList<>();
        final Matcher m = Pattern.compile(pattern).matcher(input);
        while (m.find()) {
            matches.add(m.group());
        }
        return matches;
    }

    public static String[] splitByRegex(String input, String pattern) {
        // String.split drops trailing empty strings; null input gives an empty array.
        return input == null ? new String[0] : input.split(pattern);
    }

    public static String replaceAllRegex(String input, String pattern, String replacement) {
        return input == null ? "" : Pattern.compile(pattern).matcher(input).replaceAll(replacement);
    }

}
