package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.draratra.uisdk.fragment.DialFragment;

/**
 * The number field of the dial pad: text that reaches it other than through the pad (a keyboard
 * the system still shows) is taken into the number as its digits, at most 16.
 */
public class PhoneNumberWatcher implements TextWatcher {
    public final DialFragment dialFragment;

    public PhoneNumberWatcher(DialFragment dialFragment) {
        this.dialFragment = dialFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replaceAll("\\D", "");
        if (digits.length() > 16) {
            digits = digits.substring(0, 16);
        }
        if (!digits.equals(s.toString())) {
            s.replace(0, s.length(), digits);
        }
        dialFragment.phoneNumber = digits;
    }
}
