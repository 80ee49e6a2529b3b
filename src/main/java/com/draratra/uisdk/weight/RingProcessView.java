/*
 * Custom view that draws a ring arc centered in its padded area. Colors, stroke width and a
 * progress number start from field defaults and can be overridden by XML attributes that every
 * constructor reads through `initAttributes`. `onDraw` works out the circle from the view size and
 * padding each time it runs, and lazily creates one `Paint` that it reuses. `setProcess` stores a
 * new number and asks for a redraw.
 */
package com.draratra.uisdk.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AppManager;
import unnamed.ImageLoader;
import unnamed.ResourceIds;

public class RingProcessView extends View {
    /**
     * Default stroke width is the result of `ImageLoader.dpToPx` for 2f. XML can replace it with
     * `taoui_ring_width`.
     */
    public float ringWidth = ImageLoader.dpToPx(AppManager.getApplication(), 2f);

    @ColorInt
    public int defaultColor = Color.parseColor("#80ffffff");

    @ColorInt
    public int processColor = Color.parseColor("#ffffff");

    public Paint paint;
    public int process;

    public RingProcessView(Context context) {
        super(context);
        initAttributes(context, null);
    }


    public RingProcessView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RingProcessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }


    public RingProcessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    /**
     * With no attribute set, as from the code-only constructor, the field initializer values stay
     * in place.
     */
    private void readAttributes(Context context, @Nullable AttributeSet attributeSet){
        if (attributeSet == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, ResourceIds.styleable.taoui_RingProcessView);
        // The fallbacks repeat the field initializers, so an attribute that is left out gives the
        // same value as having no XML at all.
        defaultColor = typedArray.getColor(
                ResourceIds.styleable.taoui_RingProcessView_taoui_default_color,
                Color.parseColor("#80ffffff"));

        processColor = typedArray.getColor(
                ResourceIds.styleable.taoui_RingProcessView_taoui_process_color,
                Color.parseColor("#ffffff"));

        ringWidth = typedArray.getDimension(
                ResourceIds.styleable.taoui_RingProcessView_taoui_ring_width,
                ImageLoader.dpToPx(AppManager.getApplication(), 2f));

        process = typedArray.getInt(
                ResourceIds.styleable.taoui_RingProcessView_taoui_process,
                0);

        // The `TypedArray` must be recycled once the values are copied out, because the framework
        // pools these arrays.
        typedArray.recycle();
    }

    private void initAttributes(Context context, @Nullable AttributeSet attributeSet) {
        readAttributes(context, attributeSet);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int heightSpace = getHeight() - getPaddingTop() - getPaddingBottom();
        int widthSpace = getWidth() - getPaddingLeft() - getPaddingRight();
        // The center is the middle of the padded area, shifted by the top and left padding. For
        // example, a 100×60 view with no padding gives cx = 50 and cy = 30.
        final int cy = heightSpace / 2 + getPaddingTop();
        final int cx = widthSpace / 2 + getPaddingLeft();

        // The radius is half the smaller side, so the ring fits both dimensions: 30 in the 100×60
        // example.
        int r = Math.min(heightSpace, widthSpace) / 2;


        // The `Paint` is created on the first draw only and then reused, which avoids an
        // allocation per frame.
        if (paint == null) {
            paint = new Paint();
        }

        paint.setColor(defaultColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setAntiAlias(true);
        paint.setDither(true);

        //固定绘制1/3圆环
        paint.setColor(processColor);
        // The bounds are inset by half the stroke width so the stroke stays inside the circle.
        // With r = 30 and a 6 px stroke, the rect is (23, 3, 77, 57). The arc starts at 0° (the 3
        // o'clock position) and sweeps 120° clockwise.
        canvas.drawArc(new RectF(cx - r + ringWidth / 2, cy - r + ringWidth / 2, cx + r - ringWidth / 2, cy + r - ringWidth / 2), 0, 360 / 3, false, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * `invalidate()` schedules `onDraw` so the view repaints after the value changes.
     */
    public void setProcess(int process) {
        this.process = process;
        invalidate();
    }
}
