/*
 * Chrome client tied to a BottomWebDialog; its title callback only runs the default
 * WebChromeClient handling, and the dialog reference is kept but not read here.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.draratra.uisdk.weight.BottomWebDialog;

public class BottomWebChromeClient extends WebChromeClient {

    public final BottomWebDialog dialog;

    public BottomWebChromeClient(BottomWebDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

}
