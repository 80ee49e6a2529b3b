package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.draratra.uisdk.weight.VerificationCodeInput;

/** The delete key clears the last filled box. */
public class VerificationCodeKeyListener implements View.OnKeyListener {
    public final VerificationCodeInput input;

    public VerificationCodeKeyListener(VerificationCodeInput input) {
        this.input = input;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            VerificationCodeInput.triggerKeyDelete(input, v);
            return true;
        }
        return false;
    }
}
