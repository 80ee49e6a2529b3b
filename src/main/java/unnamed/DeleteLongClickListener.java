package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.DialFragment;

/** Holding the dial pad's delete key clears the whole number. */
public class DeleteLongClickListener implements View.OnLongClickListener {
    public final DialFragment dialFragment;

    public DeleteLongClickListener(DialFragment dialFragment) {
        this.dialFragment = dialFragment;
    }

    @Override
    public boolean onLongClick(View v) {
        dialFragment.clearPhoneNumber();
        return true;
    }
}
