/*
 * Adapts a plain View.OnClickListener to ClickDebouncer.DebouncedListener: enabled and interval go
 * to the superclass, and onDebouncedClick passes the view on unchanged.
 */
package unnamed;

import android.view.View;

/**
 * Forwards debounced clicks to the wrapped {@link View.OnClickListener}.
 */
public final class DebouncedClickListener extends ClickDebouncer.DebouncedListener {
    public final View.OnClickListener listener;

    public DebouncedClickListener(boolean enabled, long interval, View.OnClickListener l) {
        super(enabled, interval);
        this.listener = l;
    }

    @Override
    public void onDebouncedClick(View v) {
        listener.onClick(v);
    }
}
