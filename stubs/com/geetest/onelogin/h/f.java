// Stand-in for Geetest OneLogin SDK internal log settings (obfuscated class h.f; b = log tag).
package com.geetest.onelogin.h;

public class f {
    public static String b = "Geetest_OneLogin";
}
