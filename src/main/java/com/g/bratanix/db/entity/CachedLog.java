// A login log whose upload failed, kept for
// maxAge ms.
package com.g.bratanix.db.entity;

public final class CachedLog {
    /** Seven days. */
    public static long maxAge = 7L * 24 * 3600 * 1000;

    public long id;
    public String content;
    public long createdAt;
}
