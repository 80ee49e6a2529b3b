/*
 * Clickable text span that opens the dialog's data url using the dialog's owner context, drawn in
 * gray #555555 with an underline.
 */
package unnamed;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.draratra.uisdk.weight.dialog.MergeResultDialog;

public class UrlClickableSpan extends ClickableSpan {
    public final MergeResultDialog dialog;

    public UrlClickableSpan(MergeResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(@NonNull View widget) {
        AppManager.openLink(MergeResultDialog.getOwnerContext(dialog), MergeResultDialog.getData(dialog).url, "");

    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The default link styling is applied first, and then the color and underline are set over
        // it.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#555555"));
        ds.setUnderlineText(true);
    }
}
