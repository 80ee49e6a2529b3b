/*
 * Soft-keyboard helpers. Two methods attach global-layout listeners to a content view, which
 * report keyboard visibility or height through the callback interfaces declared here. The other
 * two hide the keyboard through InputMethodManager.
 */
package com.telrotro.andbase.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import unnamed.SoftKeyboardHeightListener;
import unnamed.SoftKeyboardShowListener;

public class KeyBoardUtil {

    public static boolean isFirst = true;

    /**
     * 监听软件盘的框架
     */
    public static ViewTreeObserver.OnGlobalLayoutListener doMonitorSoftKeyWord(final View mContentView, final KeyBoardUtil.OnSoftKeyWordShowListener onSoftKeyWordShowListener){
        // The listener is returned so the caller can later remove it from the view's
        // ViewTreeObserver; until then it stays attached.
        SoftKeyboardShowListener listener = new SoftKeyboardShowListener(mContentView, onSoftKeyWordShowListener);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        return listener;
    }

    public static void getSoftKeyboardHeight(View mContentView, KeyBoardUtil.OnGetSoftHeightListener onGetSoftHeightListener){
        // Unlike doMonitorSoftKeyWord, this method does not return the added listener to the
        // caller.
        SoftKeyboardHeightListener listener = new SoftKeyboardHeightListener(mContentView, onGetSoftHeightListener);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    /**
     * 收起软键盘
     */
    public static void hideKeyboard(Activity context, View focusView) {
        if (null == context || null == focusView)
            return;

        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard without conditions; if either argument is null the method does
        // nothing.
        manager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
    }

    /**
     * 收起软键盘
     */
    public static void hideKeyboard(Activity context) {
        if (null == context)
            return;
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses whichever view has focus, and does nothing without one. HIDE_NOT_ALWAYS leaves the
        // keyboard up if it was shown with SHOW_FORCED.
        if (context.getCurrentFocus() != null && manager.isActive())
            manager.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 监听软件盘是否显示的回调接口
     */
    public interface OnSoftKeyWordShowListener {
        void hasShow(boolean isShow);
    }
    /**
     * 获取软件盘高度的回调接口
     *
     */
    public interface OnGetSoftHeightListener{
        void onShowed(int softHeight);
    }
}
