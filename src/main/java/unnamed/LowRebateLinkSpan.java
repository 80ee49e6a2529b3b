package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.draratra.uisdk.weight.dialog.LowRebateDialog;

/** The 《…新规说明》 link in the low-rebate notice: opens the rules page. */
public class LowRebateLinkSpan extends ClickableSpan {
    public final LowRebateDialog dialog;

    public LowRebateLinkSpan(LowRebateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        LowRebateDialog.performJump(dialog);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(0xFFFF4400);
        ds.setUnderlineText(false);
    }
}
