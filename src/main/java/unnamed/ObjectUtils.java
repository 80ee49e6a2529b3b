/*
 * Static helpers for plain objects, strings, collections and Android sparse containers:
 * null-and-empty checks, equality, hashing and non-null guards. Each isNotEmpty variant is the
 * negation of its isEmpty partner, and every isEmpty check counts null as empty.
 */
package unnamed;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.util.LongSparseArray;
import android.support.v4.util.SimpleArrayMap;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Map;

/**
 * <pre>
 *     desc  : 对象相关工具类
 * </pre>
 */
public final class ObjectUtils {

    /**
     * Always throws, so the class is used only through its static methods.
     */
    public ObjectUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


   /**
    * Empty means null or zero length; whitespace does not count, so " " returns false.
    */
   public static boolean isEmpty2(final CharSequence s) {
        return s == null || s.toString().length() == 0;
    }


    /**
     * 判断对象是否为空
     *
     * @param obj 对象
     * @return {@code true}: 空<br> {@code false}: 不为空
     */
    public static boolean isEmptyObject(final Object obj) {
        // The checks run in order and the first match returns true; a non-null object of a type
        // not listed here is never empty.
        if (obj == null) {
            return true;
        }
        // Arrays of any element type, primitive ones included, are measured by reflection, so new
        // int[0] is empty.
        if (obj.getClass().isArray() && Array.getLength(obj) == 0) {
            return true;
        }
        if (obj instanceof CharSequence && obj.toString().length() == 0) {
            return true;
        }
        if (obj instanceof Collection && ((Collection) obj).isEmpty()) {
            return true;
        }
        if (obj instanceof Map && ((Map) obj).isEmpty()) {
            return true;
        }

        if (obj instanceof SimpleArrayMap && ((SimpleArrayMap) obj).isEmpty()) {
            return true;
        }
        if (obj instanceof SparseArray && ((SparseArray) obj).size() == 0) {
            return true;
        }
        if (obj instanceof SparseBooleanArray && ((SparseBooleanArray) obj).size() == 0) {
            return true;
        }
        if (obj instanceof SparseIntArray && ((SparseIntArray) obj).size() == 0) {
            return true;
        }
        // SparseLongArray exists only from API 18, and the SDK test comes first so instanceof is
        // not evaluated on older devices.
        if (Build.VERSION.SDK_INT >= 18 && obj instanceof SparseLongArray && ((SparseLongArray) obj).size() == 0) {
            return true;
        }
        // This is the support-library LongSparseArray; the framework class in the next check needs
        // API 16.
        if (obj instanceof LongSparseArray && ((LongSparseArray) obj).size() == 0) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 16 && obj instanceof android.util.LongSparseArray && ((android.util.LongSparseArray) obj).size() == 0) {
            return true;
        }
        return false;
    }


    public static boolean isNotEmptyObject(final Object obj) {
        return !isEmptyObject(obj);
    }


    public static <T> T requireNonNull(T obj) {
        // Throws without a message; the two-argument overload supplies one.
        if (obj == null) throw new NullPointerException();
        return obj;
    }


    public static boolean isEqual(final Object o1, final Object o2) {
        // Two nulls are equal. A null first argument against a non-null second gives false without
        // calling equals; otherwise the result is o1.equals(o2).
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }


    public static <T> int compare(T o1, T o2, @NonNull Comparator<? super T> c) {
        // The same reference, including two nulls, gives 0 without calling the comparator; a
        // single null is passed to the comparator as it is.
        return (o1 == o2) ? 0 : c.compare(o1, o2);
    }


    public static String toStringOf(Object o) {
        // String.valueOf(Object) turns null into the text "null".
        return String.valueOf(o);
    }


    public static String toStringOrDefault(Object o, String defaultValue) {
        return o != null ? o.toString() : defaultValue;
    }


    public static <T> T firstNonNull(T first, T second) {
        // Returns null only when both arguments are null.
        return first == null ? second : first;
    }


    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) throw new NullPointerException(message);
        return obj;
    }


    public static int hashCodeOf(final Object o) {
        // Null hashes to 0.
        return o != null ? o.hashCode() : 0;
    }


    public static int hash(final Object... objects) {
        // Arrays.hashCode combines the elements in order, so hash(a, b) and hash(b, a) usually
        // differ.
        return Arrays.hashCode(objects);
    }


    public static boolean isNotEmpty2(final CharSequence s) {
        return !isEmpty2(s);
    }


    public static boolean isEmpty(final Collection collection) {
        return collection == null || collection.isEmpty();
    }


    public static boolean isNotEmpty(final Collection collection) {
        return !isEmpty(collection);
    }


    public static boolean isEmpty(final Map map) {
        return map == null || map.isEmpty();
    }


    public static boolean isNotEmpty(final Map map) {
        return !isEmpty(map);
    }

    public static boolean isEmpty(final android.support.v4.util.SimpleArrayMap map) {
        return map == null || map.isEmpty();
    }


    public static boolean isNotEmpty(final android.support.v4.util.SimpleArrayMap map) {
        return !isEmpty(map);
    }


    public static boolean isEmpty(final SparseArray sparseArray) {
        return sparseArray == null || sparseArray.size() == 0;
    }


    public static boolean isNotEmpty(final SparseArray sparseArray) {
        return !isEmpty(sparseArray);
    }


    public static boolean isEmpty(final SparseBooleanArray sparseBooleanArray) {
        return sparseBooleanArray == null || sparseBooleanArray.size() == 0;
    }


    public static boolean isNotEmpty(final SparseBooleanArray sparseBooleanArray) {
        return !isEmpty(sparseBooleanArray);
    }


    public static boolean isEmpty(final SparseIntArray sparseIntArray) {
        return sparseIntArray == null || sparseIntArray.size() == 0;
    }


    public static boolean isNotEmpty(final SparseIntArray sparseIntArray) {
        return !isEmpty(sparseIntArray);
    }


    public static boolean isEmpty(final LongSparseArray longSparseArray) {
        return longSparseArray == null || longSparseArray.size() == 0;
    }


    public static boolean isNotEmpty(final LongSparseArray longSparseArray) {
        return !isEmpty(longSparseArray);
    }


    /**
     * RequiresApi only marks that callers must be on API 18 or higher; unlike isEmptyObject, this
     * method has no runtime SDK check.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static boolean isEmpty(final SparseLongArray sparseLongArray) {
        return sparseLongArray == null || sparseLongArray.size() == 0;
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static boolean isNotEmpty(final SparseLongArray sparseLongArray) {
        return !isEmpty(sparseLongArray);
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static boolean isEmpty(final android.util.LongSparseArray longSparseArray) {
        return longSparseArray == null || longSparseArray.size() == 0;
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static boolean isNotEmpty(final android.util.LongSparseArray longSparseArray) {
        return !isEmpty(longSparseArray);
    }


    public static void requireNonNulls(Object... objects) {
        // A null varargs array throws, and so does any null element; an empty array passes.
        if (objects == null) {
            throw new NullPointerException();
        }
        for (Object obj : objects) {
            if (obj == null) throw new NullPointerException();
        }
    }
}
