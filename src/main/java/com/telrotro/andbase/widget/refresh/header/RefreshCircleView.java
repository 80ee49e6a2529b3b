/*
 * Custom view that draws a filled inner circle, a stroked ring around it and a small ball on that
 * ring. moveBall places the ball from an angle and invalidates; onDraw paints all three around the
 * centre of the measured size. startAnimtion posts mRunnable, which adds mSpeed degrees and
 * reposts itself every 5 ms until isRunning is cleared. Sizes come from XML attributes in pixels,
 * with dp defaults converted by dp2Px, and onMeasure sizes wrap_content to fit the ring and ball.
 */
package com.telrotro.andbase.widget.refresh.header;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import unnamed.qG;

public class RefreshCircleView extends View {

    /**
     * Degrees added on each 5 ms tick; setSpeed stores ten times its argument, so the default 0.4
     * gives 4 degrees per tick.
     */
    public float mSpeed;
    public float mInerRadius;  //内圆半径
    public float mLineWidth;   //外圆边框宽度
    public float mCircleSpecSize; //内外圆之间空隙
    public float mBallRadius;  //球半径

    public final static float CIRCLE_SPEC_SIZE = 5;
    public final static float INER_RADIUS = 10;
    public final static float BALL_RADIUS = 2;
    public final static float LINE_WIDTH = 1;

    /**
     * Absolute ball position in view coordinates, set by moveBall and read by onDraw.
     */
    public float mBallCenterX;
    public float mBallCenterY;
    public float mDegree = 0;

    public int mInerCircleColor = 0xFF888888;
    public int mLineColor = 0xFF888888;
    public int mBallColor = 0xFF888888;


    public boolean isRunning;
    /**
     * Set by moveBall; until then onDraw places the ball at angle 0, and the shown code never
     * clears it.
     */
    public boolean isMoveBall;

    public Paint mPaint;


    public Runnable mRunnable = new Runnable() {   // 动画
        @Override
        public void run() {

            if (isRunning) {
                // Continues from mDegree, so the spin starts where the last moveBall left the
                // ball, such as a drag angle from onMove.
                mDegree += mSpeed;
                moveBall(mDegree);
                postDelayed(this, 5);
            }
        }
    };

    public RefreshCircleView(Context context) {
        this(context, null);

    }

    public RefreshCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, qG.m.RefreshCircleView);
        try {
            mInerRadius = typedArray.getDimension(qG.m.RefreshCircleView_inerRadius, dp2Px(INER_RADIUS));
            mCircleSpecSize = typedArray.getDimension(qG.m.RefreshCircleView_circleSpacSize, dp2Px(CIRCLE_SPEC_SIZE));
            mBallRadius = typedArray.getDimension(qG.m.RefreshCircleView_ballRadius, dp2Px(BALL_RADIUS));
            mLineWidth = typedArray.getDimension(qG.m.RefreshCircleView_lineWidth, dp2Px(LINE_WIDTH));
            // setSpeed checks the attribute too, so an XML speed outside (0, 1] throws during
            // construction, after which finally still recycles the array.
            setSpeed(typedArray.getFloat(qG.m.RefreshCircleView_speed, 0.4f));
            mBallColor = typedArray.getColor(qG.m.RefreshCircleView_ballColor, mBallColor);
            mInerCircleColor = typedArray.getColor(qG.m.RefreshCircleView_inerCircleColor, mInerCircleColor);
            mLineColor = typedArray.getColor(qG.m.RefreshCircleView_lineColor, mLineColor);

        } finally {
            typedArray.recycle();
        }


        mPaint = new Paint();
        mPaint.setColor(mInerCircleColor);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

    }

    public float dp2Px(float dimen) {

        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimen, getResources().getDisplayMetrics());

    }

    /**
     * setInerRadius, setCircleSpecSize and setBallRadius take dp while setLineWidth takes pixels;
     * no setter invalidates or remeasures, so changes appear at the next draw or layout.
     */
    public void setInerRadius(float radius) {
        radius = dp2Px(radius);
        this.mInerRadius = radius;
    }

    public void setCircleSpecSize(float size) {
        size = dp2Px(size);
        this.mCircleSpecSize = size;
    }

    public void setLineWidth(float lineWidth) {
        this.mLineWidth = lineWidth;
    }

    public void setBallColor(int color) {
        this.mBallColor = color;
    }

    public void setBallRadius(float radius) {
        radius = dp2Px(radius);
        this.mBallRadius = radius;
    }

    public void setLineColor(int color) {
        this.mLineColor = color;
    }

    public void setInerCircleColor(int color) {
        this.mInerCircleColor = color;
    }

    public void setSpeed(float speed) {
        if (speed <= 0 || speed > 1) {
            throw new IllegalArgumentException("speed should be in (0.0,1.0]");
        }
        this.mSpeed = 10 * speed;
    }

    public void startAnimtion() {

        if (!isRunning) {
            // The isRunning guard keeps a second call from starting a parallel chain that would
            // double the speed.
            post(mRunnable);
            isRunning = true;
        }

    }

    public void stopAnimation() {

        removeCallbacks(mRunnable);
        isRunning = false;
    }

    public boolean isRunning() {

        return isRunning;
    }

    public void moveBall(float degree) {

        isMoveBall = true;
        // The ball rides the ring: angle 0 is right of centre and grows clockwise since y points
        // down, so with inner radius 10 px, spacing 5 px and degree 90 the ball sits 15 px below
        // centre.
        float radius = mInerRadius + mCircleSpecSize;   // 内圆半径 + 内外圆空隙
        // The centre is half the measured size, so padding does not shift it and the ball sits
        // around the origin before the first measure.
        mBallCenterX = getMeasuredWidth() / 2.0f + (float) (radius * Math.cos(Math.toRadians(degree)));
        mBallCenterY = getMeasuredHeight() / 2.0f + (float) (radius * Math.sin(Math.toRadians(degree)));
        this.mDegree = degree;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        int centerX = getMeasuredWidth() / 2;
        int centerY = getMeasuredHeight() / 2;

        //绘制内圆
        mPaint.setColor(mInerCircleColor);
        canvas.drawCircle(centerX, centerY, mInerRadius, mPaint);

        //绘制外圈线
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mLineWidth);
        mPaint.setColor(mLineColor);
        canvas.drawCircle(centerX, centerY, mInerRadius + mCircleSpecSize, mPaint);


        // Restores fill so the next onDraw paints the inner circle filled after this stroke.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mBallColor);

        //绘制小球
        if (!isMoveBall) {
            // 恢复最原始位置
            mBallCenterX = centerX + mInerRadius + mCircleSpecSize;
            mBallCenterY = centerY;
        }

        canvas.drawCircle(mBallCenterX, mBallCenterY, mBallRadius, mPaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Twice the sum of inner radius, spacing, stroke width and 0.5, plus the ball radius: with
        // the defaults at density 1, 2 × (10 + 5 + 1 + 0.5) + 2 = 35 px.
        int wrapContentWidth = (int) (2 * (mInerRadius + mCircleSpecSize + mLineWidth + 0.5f) + mBallRadius);
        int wrapContentHeight = (int) (2 * (mInerRadius + mCircleSpecSize + mLineWidth + 0.5f) + mBallRadius);


        // Only AT_MOST dimensions get the wrap size plus padding; the other one takes its spec
        // size, and with neither AT_MOST the result of super.onMeasure stands.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(wrapContentWidth + getPaddingLeft() + getPaddingRight(),
                    wrapContentHeight + getPaddingBottom() + getPaddingTop());

        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(wrapContentWidth + getPaddingLeft() + getPaddingRight(), heightSize);

        } else if (heightMode == MeasureSpec.AT_MOST) {

            setMeasuredDimension(widthSize, wrapContentHeight + getPaddingTop() + getPaddingBottom());
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops the repost loop so it does not keep running once the view leaves the window.
        stopAnimation();
        clearFocus();
        clearAnimation();

    }
}
