/*
 * Orders methods by their parameter types, comparing them position by position and deciding at the
 * first position where the types differ.
 */
package unnamed;

import com.blankj.utilcode.util.ReflectUtils;

import java.lang.reflect.Method;
import java.util.Comparator;

public class MethodParamComparator implements Comparator<Method> {
    public final ReflectUtils reflectUtils;

    public MethodParamComparator(ReflectUtils reflectUtils) {
        this.reflectUtils = reflectUtils;
    }

    @Override
    public int compare(Method o1, Method o2) {
        Class<?>[] ca = o1.getParameterTypes();
        Class<?>[] cb = o2.getParameterTypes();
        for (int i = 0, l = ca.length; i < l; i++) {
            if (!ca[i].equals(cb[i])) {
                // Both types pass through ReflectUtils.a first. If o1's type is assignable from
                // o2's, o1 sorts after o2 and the result is 1; otherwise it is -1.
                if (ReflectUtils.a(reflectUtils, ca[i]).isAssignableFrom(ReflectUtils.a(reflectUtils, cb[i]))) {
                    return 1;
                } else {
                    return -1;
                }
            }
        }
        // Zero when every compared position holds equal types.
        return 0;
    }
}
