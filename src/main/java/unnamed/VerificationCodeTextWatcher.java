package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.draratra.uisdk.weight.VerificationCodeInput;

/** A digit typed into a box moves focus on (and commits when all boxes are full). */
public class VerificationCodeTextWatcher implements TextWatcher {
    public final VerificationCodeInput input;

    public VerificationCodeTextWatcher(VerificationCodeInput input) {
        this.input = input;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            VerificationCodeInput.triggerCheckAndCommit(input);
        }
    }
}
