package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.DialFragment;

/** The dial pad's delete key: removes the digit before the cursor (or the selection). */
public class DeleteClickListener implements View.OnClickListener {
    public final DialFragment dialFragment;

    public DeleteClickListener(DialFragment dialFragment) {
        this.dialFragment = dialFragment;
    }

    @Override
    public void onClick(View v) {
        DialFragment.deleteDigit(dialFragment);
    }
}
