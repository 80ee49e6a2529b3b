/*
 * Shows the clear button of WxSetActivity only while its input has focus and holds text. Losing
 * focus always hides it, and regaining focus checks the current length again.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.WxSetActivity;

public class WxSetFocusListener implements View.OnFocusChangeListener
{
    public final WxSetActivity activity;

    public WxSetFocusListener(WxSetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        if (hasFocus)
        {
            if (WxSetActivity.getInputView(activity).getText().length() > 0)
            {
                WxSetActivity.getClearView(activity).setVisibility(View.VISIBLE);
            }
            else
            {
                // GONE keeps the hidden button out of the layout, both for an empty focused input
                // and after focus is lost.
                WxSetActivity.getClearView(activity).setVisibility(View.GONE);
            }
        }
        else
        {
            WxSetActivity.getClearView(activity).setVisibility(View.GONE);
        }
    }
}
