/*
 * Header for a pull-to-refresh widget that answers OnSwipeTriggerListener callbacks by changing
 * the status text and driving a RefreshCircleView. Both child views are looked up in
 * onFinishInflate, so the header must be inflated from a layout containing them before any
 * callback arrives. Dragging moves the ball by angle, release and refresh start its spin, and
 * complete or reset stop it.
 */
package com.telrotro.andbase.widget.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrotro.andbase.widget.refresh.OnSwipeTriggerListener;

import unnamed.qG;

/**
 * 默认刷新头
 *
 */

public class CircleRefreshHeaderView extends LinearLayout implements OnSwipeTriggerListener {

    public TextView mTextStatus;
    /**
     * Both fields stay null until onFinishInflate runs.
     */
    public RefreshCircleView mRefreshCircleView;

    public CircleRefreshHeaderView(Context context) {
        super(context);
    }

    public CircleRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mRefreshCircleView = (RefreshCircleView) findViewById(qG.h.layout_refresh_header_circle);
        mTextStatus = (TextView) findViewById(qG.h.layout_refresh_header_text);

        mTextStatus.setText(qG.k.refresh_drag_text);

    }

    @Override
    public void onMove(int yScrolled, float ResultDistance, boolean mIsFloat, boolean isMeetTargetMoveDistance) {

        if (mIsFloat) {    //悬浮模式下不移动动画
            return;
        }

        //根据滑动距离移动mRefreshCircleView 画笔动画
        int angel = yScrolled % 360;
        // The scroll distance wraps every 360, so yScrolled 400 puts the ball at 40 degrees; a
        // negative distance gives a negative angle, which moveBall handles the same way.
        mRefreshCircleView.moveBall(angel);

        // Once the pull passes ResultDistance the text switches to the release prompt.
        if (yScrolled > ResultDistance) {
            mTextStatus.setText(qG.k.refresh_release_text);

        } else {
            mTextStatus.setText(qG.k.refresh_drag_text);
        }
    }

    @Override
    public void onRefresh() {

        mTextStatus.setText(qG.k.refresh_refreshing);

        if (!mRefreshCircleView.isRunning()) {//动画停止状态重新启动动画
            mRefreshCircleView.startAnimtion();
        }

    }

    @Override
    public void onRelease() {

        // startAnimtion ignores the call while already running, so a release followed by onRefresh
        // starts only one loop.
        mRefreshCircleView.startAnimtion();

    }

    @Override
    public void onComplete(String msg) {
        //刷新完成
        mRefreshCircleView.stopAnimation();
        // The caller's message replaces the status text as it is.
        mTextStatus.setText(msg);

    }

    @Override
    public void onReset() {
        //刷新后重置为初始状态
        mTextStatus.setText(qG.k.refresh_drag_text);
        if (mRefreshCircleView.isRunning()) {
            mRefreshCircleView.stopAnimation();
        }
    }

}
