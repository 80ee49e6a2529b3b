/*
 * Contract for creating an item view and binding a positioned item.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public interface ItemViewBinder<T> {
    View createView(Context context);
    void onBind(Context context, int position, T item);
}
