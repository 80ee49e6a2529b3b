package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.evlaza.library_comres.utils.MyProgressDialog2;

/**
 * Keeps the back key from closing the progress dialog, which is not cancelable.
 */
public class DialogKeyListener2 implements DialogInterface.OnKeyListener {
    public final MyProgressDialog2 dialog;

    public DialogKeyListener2(MyProgressDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
