package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

/** "查看全部" at the end of a shortened guide text: shows the whole text. */
public class ExpandTextSpan extends ClickableSpan {
    public final NewGoodDetailActivity activity;
    public final TextView textView;

    public ExpandTextSpan(NewGoodDetailActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View widget) {
        textView.setText(activity.fullText);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(activity.getResources().getColor(ResourceIds.color.taoui_text_red));
        ds.setUnderlineText(false);
    }
}
