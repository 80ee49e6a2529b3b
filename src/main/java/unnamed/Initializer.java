/*
 * Setup step contract that takes a non-null Android context and a non-null ContextHolder.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

public interface Initializer {
    /**
     * 初始化方法
     *
     * @param context 上下文
     */
    void initialize(@NonNull Context context, @NonNull ContextHolder holder);
}
