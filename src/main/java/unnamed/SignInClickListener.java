/*
 * Click handler that reloads the SignIndexFragment's data by calling loadDataFor with all three
 * flags set to true.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.SignIndexFragment;

public class SignInClickListener implements View.OnClickListener
{
    public final SignIndexFragment fragment;

    public SignInClickListener(SignIndexFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        SignIndexFragment.loadDataFor(fragment, true, true, true);
    }
}
