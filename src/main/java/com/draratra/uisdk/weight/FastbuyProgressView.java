package com.draratra.uisdk.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The sold-share bar of a flash-sale item: a rounded track filled to progress percent.
 */
public class FastbuyProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public FastbuyProgressView(Context context) {
        this(context, null);
    }

    public FastbuyProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 0..100 */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(0xFFFFD5C9);
        canvas.drawRoundRect(rect, r, r, paint);
        if (progress > 0) {
            rect.right = getWidth() * progress / 100f;
            paint.setColor(0xFFFF4400);
            canvas.drawRoundRect(rect, r, r, paint);
        }
    }
}
