package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.evlaza.library_comres.utils.MyProgressDialog;

/**
 * Keeps the back key from closing the progress dialog, which is not cancelable.
 */
public class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final MyProgressDialog dialog;

    public DialogKeyListener(MyProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
