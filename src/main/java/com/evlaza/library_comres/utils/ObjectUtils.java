package com.evlaza.library_comres.utils;

/**
 * 对象相关
 */

public class ObjectUtils {
    /**
     * 比较两个实现了Comparable对象大小
     * <p>
     * 空对象要比实际对象小
     *
     * @param lhs  lhs
     * @param rhs  other
     * @param <V>  对象类型
     * @return 比较结果
     */
    public static <V> int compare(V lhs, V rhs) {
        // Nulls sort first: null against null is 0, and null against any value is -1.
        if (lhs == null) {
            return rhs == null ? 0 : -1;
        }
        if (rhs == null) {
            return 1;
        }
        // This is an unchecked cast. A lhs that is not Comparable throws ClassCastException here.
        return ((Comparable<V>) lhs).compareTo(rhs);
    }

    /**
     * 数据转化
     *
     * @param ids    id
     * @return 包装类型的数组
     */
    public static Long[] transformLongArray(long[] ids) {
        Long[] longIds = new Long[ids.length];
        for (int i = 0; i <ids.length ;i++){
            longIds[i] = ids[i];
        }
        return longIds;
    }

    /**
     * 判断两个对象是否相等
     * <p>
     * 支持两者都为NULL（两者都为NULL为相等）
     *
     * @param o1  对象1
     * @param o2  对象2
     * @return 两个对象是否相等
     */
    public static boolean isEquals(final Object o1, final Object o2) {
        // The identity test covers both-null and same-instance without calling equals.
        return (o1 == o2) || (o1 == null ? o2 == null : o1.equals(o2));
    }
}
