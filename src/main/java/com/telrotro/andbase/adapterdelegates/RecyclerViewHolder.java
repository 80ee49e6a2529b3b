/*
 * A ViewHolder that caches child views by id and offers one-line setters. Each setter finds a
 * child through findView, casts it to the widget type it needs and sets one property. Only the
 * first lookup of an id searches the item's view tree; later lookups read the cache. If an id
 * names a view of another type, the cast throws ClassCastException.
 */
package com.telrotro.andbase.adapterdelegates;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    /**
     * Maps a view id to the child found under rootView; findView fills it lazily.
     */
    public SparseArray<View> views = new SparseArray<View>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;

    }

    /**
     * Gives the Context of the item view, for example to resolve resources while binding.
     */
    public Context getContext() {
        return rootView.getContext();
    }

    public void setBackgroundRes(int viewId, int resId) {
        findView(viewId).setBackgroundResource(resId);
    }

    public void setImageDrawable2(int viewId, Drawable drawable) {
        ((ImageView) findView(viewId)).setImageDrawable(drawable);
    }

    public void setImageRes(int viewId, int resId) {
        ((ImageView) findView(viewId)).setImageResource(resId);
    }

    public void setMax2(int viewId, int max) {
        ((ProgressBar) findView(viewId)).setMax(max);
    }

    public void setProgress2(int viewId, int progress) {
        ((ProgressBar) findView(viewId)).setProgress(progress);
    }

    public void setTextRes(int viewId, int textId) {
        ((TextView) findView(viewId)).setText(textId);
    }

    public void setTextColor2(int viewId, int textcolor2) {
        ((TextView) findView(viewId)).setTextColor(textcolor2);
    }

    public void setVisibility2(int viewId, int visibility) {
        findView(viewId).setVisibility(visibility);
    }

    /**
     * Checks the cache first, and on a miss searches rootView and stores what it found. An id
     * absent from the layout stores null, which reads back as a miss, so that search repeats on
     * every call. The result is cast unchecked to the caller's type, and the setters then call a
     * method on it.
     */
    public <T extends View> T findView(int resId) {
        View view = views.get(resId);
        if (view == null) {
            view = rootView.findViewById(resId);
            views.put(resId, view);
        }
        return (T) view;
    }

    public void setBackgroundDrawable2(int viewId, Drawable drawable) {
        findView(viewId).setBackgroundDrawable(drawable);
    }

    @TargetApi(16)
    public void setImageAlpha2(int viewId, int imageAlpha2) {
        ((ImageView) findView(viewId)).setImageAlpha(imageAlpha2);
    }

    public void setText2(int viewId, String text) {
        ((TextView) findView(viewId)).setText(text);
    }

    public void setBackgroundColor2(int viewId, int color) {
        findView(viewId).setBackgroundColor(color);
    }

    /**
     * Same rule as setImageAlpha2: setBackground needs API 16, and the annotation does not guard
     * it.
     */
    @TargetApi(16)
    public void setBackground2(int viewId, Drawable background) {
        findView(viewId).setBackground(background);
    }

    public void setImageBitmap2(int viewId, Bitmap bitmap2) {
        ((ImageView) findView(viewId)).setImageBitmap(bitmap2);
    }

    public void setImageUri(int viewId, Uri uri) {
        ((ImageView) findView(viewId)).setImageURI(uri);
    }

    /**
     * Accepts any view that implements Checkable, such as a CheckBox or Switch, not only one
     * widget class.
     */
    public void setChecked2(int viewId, boolean checked) {
        ((Checkable) findView(viewId)).setChecked(checked);
    }

    /**
     * Max is set before progress because ProgressBar clamps progress to the current max. Example:
     * with a max of 100, setting progress 150 and then max 200 would leave the progress at 100.
     */
    public void setProgressAndMax(int viewId, int progress, int max) {
        ProgressBar bar = (ProgressBar) findView(viewId);
        bar.setMax(max);
        bar.setProgress(progress);
    }

    public void setRating2(int viewId, float rating) {
        ((RatingBar) findView(viewId)).setRating(rating);
    }
    /**
     * Uses the same order as setProgressAndMax, so the rating is applied against the new maximum
     * rather than the old one.
     */
    public void setRatingAndMax(int viewId, float rating, int max) {
        RatingBar bar = (RatingBar) findView(viewId);
        bar.setMax(max);
        bar.setRating(rating);
    }

}
