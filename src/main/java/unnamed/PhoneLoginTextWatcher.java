/*
 * Reacts only after each edit of the watched text; the before and on callbacks do nothing. It
 * re-evaluates the password-login submit state in PhoneLoginActivity and shows the clear-phone
 * icon only while the text is non-empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.draratra.uisdk.activity.login.PhoneLoginActivity;

public class PhoneLoginTextWatcher implements TextWatcher
{
    public final PhoneLoginActivity activity;

    public PhoneLoginTextWatcher(PhoneLoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {

    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        // Runs on every change, so clearing the text also updates the submit state.
        PhoneLoginActivity.refreshPwSubmitState(activity);
        // GONE rather than INVISIBLE, so the icon of an empty field takes no layout space.
        if (editable.length() > 0)
        {
            PhoneLoginActivity.PwLoginViews.getClearPhoneIcon(PhoneLoginActivity.getPwLoginViews(activity)).setVisibility(View.VISIBLE);
        }
        else
        {
            PhoneLoginActivity.PwLoginViews.getClearPhoneIcon(PhoneLoginActivity.getPwLoginViews(activity)).setVisibility(View.GONE);
        }
    }
}
