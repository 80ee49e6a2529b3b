package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.IndexFragment;

/** The back arrow of the embeddable home closes the screen that hosts it. */
public class BackClickListener6 implements View.OnClickListener {
    public final IndexFragment fragment;

    public BackClickListener6(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
