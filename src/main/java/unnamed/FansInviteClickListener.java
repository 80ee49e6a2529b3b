/*
 * Click handler that opens ShareInviteActivity from the fragment's host activity, passing the type
 * returned by the static FansFragment.getType.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.ShareInviteActivity;
import com.draratra.uisdk.fragment.FansFragment;

public class FansInviteClickListener implements View.OnClickListener {

    public final FansFragment fragment;

    public FansInviteClickListener(FansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ShareInviteActivity.launch(fragment.getActivity(), FansFragment.getType());
    }
}
