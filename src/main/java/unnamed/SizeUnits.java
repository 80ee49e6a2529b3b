/*
 * Byte sizes as powers of 1024: KB is 1024, MB 1024², GB 1024³, which is 2^30 and still fits an
 * int. SourceOnly is kept only in source code.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class SizeUnits {
    public static final int UNIT_BYTE = 1;
    public static final int UNIT_KB = 1024;
    public static final int UNIT_MB = 1048576;
    public static final int UNIT_GB = 1073741824;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnly {}
}
