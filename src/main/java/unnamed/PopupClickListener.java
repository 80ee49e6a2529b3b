/*
 * Click listener that makes its share dialog dispatch a share with the code 3 on every click.
 */
package unnamed;

import android.view.View;

public class PopupClickListener implements View.OnClickListener {

    public final ShareDialog host;

    public PopupClickListener(ShareDialog host){
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        ShareDialog.dispatchShare(host, 3);
    }

}
