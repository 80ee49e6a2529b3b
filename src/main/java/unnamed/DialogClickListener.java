/*
 * Click listener that keeps one dialog host, fixed by its constructor.
 */
package unnamed;

import android.view.View;

public class DialogClickListener implements View.OnClickListener {

    public final DialogHost host;

    public DialogClickListener(DialogHost host){
        this.host = host;
    }

    @Override
    public void onClick(View v) {
    }
}
