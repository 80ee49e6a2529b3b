package unnamed;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.draratra.uisdk.activity.IntegralGoodDetailActivity;

/** The "查看全部" at the end of a cut guide text: shows the whole text. */
public class ReadMoreSpan extends ClickableSpan {
    public final IntegralGoodDetailActivity activity;
    public final TextView textView;

    public ReadMoreSpan(IntegralGoodDetailActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(@NonNull View widget) {
        textView.setText(IntegralGoodDetailActivity.accessFullText(activity));
        textView.setMovementMethod(null);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(Color.parseColor("#FF4400"));
        ds.setUnderlineText(false);
    }
}
