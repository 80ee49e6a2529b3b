package com.bratanix;

/** 空类。 */
public final class Reserved {
}
