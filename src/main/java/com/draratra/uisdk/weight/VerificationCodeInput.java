/*
 * A row of single-character boxes for entering a verification code, built as a custom view group.
 * The constructor reads styled attributes and then creates one EditText per box. All boxes share
 * one text watcher and one key listener from outside classes, which call back in through the
 * static trigger methods. checkAndCommit is the hub: after an edit or delete it moves focus to the
 * first empty box, locks the others, refreshes backgrounds and, once every box holds a character,
 * passes the joined code to the completion listener. onMeasure computes the horizontal gap that
 * onLayout then uses to place the boxes.
 */
package com.draratra.uisdk.weight;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.ResourceIds;
import unnamed.VerificationCodeKeyListener;
import unnamed.VerificationCodeTextWatcher;

/**
 * 验证码输入框
 */
public class VerificationCodeInput extends ViewGroup {

    public static final String TYPE_PASSWORD = "password";
    public static final String TYPE_NUMBER = "number";
    public static final String TYPE_PHONE = "phone";
    public static final String TYPE_TEXT = "text";

    public static final String TAG = "VerificationCodeInput";

    // 验证码盒子的数量
    public int boxCount = 4;
    // 每个框的宽高
    public int childWidth = 120 * 2;
    public int childHeight = 120 * 2;
    /**
     * Text size in pixels, applied to each box with COMPLEX_UNIT_PX; the attribute value replaces
     * this default.
     */
    public int textSize = 14;
    /**
     * Gap to the left of each box and after the last one. onMeasure overwrites it unless the
     * measured width equals the WRAP_CONTENT constant.
     */
    public int horizontalPadding = 14;
    public int verticalPadding = 14;
    public String inputType = TYPE_PASSWORD;
    /**
     * Drawn on filled boxes and on the empty box that holds focus; null when the attribute is
     * absent.
     */
    public Drawable focusBackground = null;
    /**
     * Drawn on empty boxes without focus; when null, such boxes keep whatever background they
     * already had.
     */
    public Drawable normalBackground = null;

    /**
     * Receives the full code from checkAndCommit; while null, completion is not reported.
     */
    public OnCompleteListener completeListener;

    public interface OnCompleteListener {
        /**
         * 输入完毕回调
         *
         * @param code 输入的验证码内容
         */
        void onComplete(String code);
    }

    /**
     * Attributes are read before the boxes exist because box count, text size, paddings and
     * backgrounds all feed initChildren.
     */
    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.styleable.taoui_vericationCodeInput);

        boxCount = typedArray.getInt(ResourceIds.styleable.taoui_vericationCodeInput_taoui_box, 4);
        textSize = typedArray.getDimensionPixelSize(ResourceIds.styleable.taoui_vericationCodeInput_taoui_text_size, 14);
        horizontalPadding = (int) typedArray.getDimension(ResourceIds.styleable.taoui_vericationCodeInput_taoui_child_h_padding, 0);
        verticalPadding = (int) typedArray.getDimension(ResourceIds.styleable.taoui_vericationCodeInput_taoui_child_v_padding, 0);
        focusBackground = typedArray.getDrawable(ResourceIds.styleable.taoui_vericationCodeInput_taoui_box_bg_focus);
        normalBackground = typedArray.getDrawable(ResourceIds.styleable.taoui_vericationCodeInput_taoui_box_bg_normal);
        inputType = typedArray.getString(ResourceIds.styleable.taoui_vericationCodeInput_taoui_inputType);

        // These two values are read here, but initChildren replaces both with a size derived from
        // the screen width.
        childWidth = (int) typedArray.getDimension(ResourceIds.styleable.taoui_vericationCodeInput_taoui_child_width, childWidth);
        childHeight = (int) typedArray.getDimension(ResourceIds.styleable.taoui_vericationCodeInput_taoui_child_height, childHeight);

        // Must stay after the attribute reads, or the boxes would be built from the field
        // defaults.
        initChildren();

    }

    /**
     * 供外部监听器调用 checkAndCommit
     */
    public static void triggerCheckAndCommit(VerificationCodeInput input) {
        input.checkAndCommit();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attr) {
        // Gives XML children LinearLayout params, the same type initChildren gives the boxes, so
        // margins and gravity are parsed.
        return new LinearLayout.LayoutParams(getContext(), attr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Places the boxes left to right on one row, horizontalPadding apart, with verticalPadding
     * above them. For example, a gap of 72 and a box width of 180 put box 0 at 72..252 and box 1
     * at 324..504.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.d(VerificationCodeInput.class.getName(), "onLayout width = " + getMeasuredWidth());
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            view.setVisibility(VISIBLE);
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();

            int childLeft = horizontalPadding + (width + horizontalPadding) * i;
            int childRight = childLeft + width;
            int top = verticalPadding;
            int bottom = top + height;
            view.layout(childLeft, top, childRight, bottom);
        }
    }

    /**
     * Measures the boxes first, then sizes the group from the first box. The gap stored here is
     * what onLayout uses, so measure must run before layout.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        if (width == ViewGroup.LayoutParams.FILL_PARENT) {
            width = getScreenWidth();
        }
        Log.d(VerificationCodeInput.class.getName(), "onMeasure width " + width);
        int childCount = getChildCount();

        // measure children at first
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
        }
        if (childCount > 0) {
            View view = getChildAt(0);

            int cWidth = view.getMeasuredWidth();
            if (width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                // Spreads the leftover width into n+1 equal gaps. With width 1080, box width 180
                // and 4 boxes, the gap is (1080 - 720) / 5 = 72. Integer division drops any
                // remainder, and a width narrower than the boxes gives a negative gap.
                horizontalPadding = (width - cWidth * childCount) / (childCount + 1);
            }
            // Height adds verticalPadding above and below the first box. The first box's size
            // stands in for every box.
            int h = view.getMeasuredHeight() + 2 * verticalPadding;
            int w = cWidth * childCount + horizontalPadding * (childCount + 1);
            // resolveSize keeps the desired size unless the measure spec fixes it or caps it
            // lower.
            setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
        }
    }

    /**
     * Passes the flag to each box so that none can be edited; the group's own enabled flag is not
     * set here.
     */
    @Override
    public void setEnabled(boolean enabled) {
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            view.setEnabled(enabled);
        }
    }

    public void setOnCompleteListener(OnCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    /**
     * 供外部监听器调用 onKeyDelete
     */
    public static void triggerKeyDelete(VerificationCodeInput input, View view) {
        input.onKeyDelete(view);
    }

    /**
     * 初始化子控件
     */
    private void initChildren() {
        // One watcher instance and one key listener instance are shared by all boxes.
        TextWatcher textWatcher = new VerificationCodeTextWatcher(this);
        View.OnKeyListener keyListener = new VerificationCodeKeyListener(this);
        // Each box's side is a sixth of the screen width, for example 180 px on a 1080 px screen.
        // This replaces any size taken from attributes.
        childWidth = getScreenWidth() / 6;
        childHeight = childWidth;
        for (int i = 0; i < boxCount; i++) {
            EditText editText = new EditText(getContext());
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(childWidth, childHeight);
            params.topMargin = params.bottomMargin = verticalPadding;
            params.rightMargin = params.leftMargin = horizontalPadding;
            params.gravity = Gravity.CENTER;
            editText.setOnKeyListener(keyListener);
            // Only the first box starts with the focused background.
            updateBackground(editText, i == 0);
            editText.setTextColor(Color.BLACK);
            editText.setLayoutParams(params);
            editText.setGravity(Gravity.CENTER);
            // Limits each box to one character, so each filled box adds exactly one character to
            // the code.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Box ids are their indexes, 0 to boxCount - 1.
            editText.setId(i);
            editText.setEms(1);
            editText.addTextChangedListener(textWatcher);

            // Insertion at index i keeps child order equal to box order, which checkAndCommit and
            // onKeyDelete rely on.
            addView(editText, i);
        }
    }

    /**
     * 处理删除事件
     *
     * @param editText edit text
     */
    private void onKeyDelete(View editText) {
        // Clears the last non-empty box, scanning from the end, and chooses it by content alone.
        // With boxes holding 1, 2 and 3 and an empty fourth box, the third box is cleared.
        // checkAndCommit then moves focus onto that box.
        int childCount = getChildCount();

        for (int i = childCount - 1; i >= 0; i--) {
            View view = getChildAt(i);
            if (view instanceof EditText) {
                EditText tmpEditText = (EditText) view;
                if (tmpEditText.getText().length() > 0) {
                    tmpEditText.setText("");
                    break;
                }
            }
        }
        checkAndCommit();
    }

    /**
     * 检测符合条件后提交
     */
    private void checkAndCommit() {
        // hasNext stays true only while every box seen so far is filled. hasFocused stays true
        // until the first empty box takes focus. Example: boxes holding 1, 2, empty and empty give
        // the code 12, focus the third box, lock the fourth and skip the callback.
        StringBuilder code = new StringBuilder();
        boolean hasNext = true;
        boolean hasFocused = true;

        for (int i = 0; i < boxCount; i++) {
            // Assumes the first boxCount children are the EditText boxes.
            EditText editText = (EditText) getChildAt(i);
            String text = editText.getText().toString();

            if (text.length() == 0) {
                hasNext = false;
                if (hasFocused) {
                    editText.setFocusableInTouchMode(true);
                    editText.setFocusable(true);
                    editText.requestFocus();
                    updateBackground(editText, true);
                    hasFocused = false;
                } else {
                    editText.setFocusableInTouchMode(false);
                    editText.setFocusable(false);
                    updateBackground(editText, false);
                }

            } else {
                code.append(text);
                // When all boxes are full, the last box keeps focus so delete keys still reach the
                // key listener.
                if (i == boxCount - 1 && hasNext) {
                    editText.setFocusableInTouchMode(true);
                    editText.setFocusable(true);
                    editText.requestFocus();
                    updateBackground(editText, false);
                } else {
                    editText.setFocusableInTouchMode(false);
                    editText.setFocusable(false);
                    updateBackground(editText, false);
                }
            }
        }

        Log.d(TAG, "checkAndCommit:" + code.toString());
        // The callback fires only when no box was empty.
        if (hasNext && completeListener != null) {
            completeListener.onComplete(code.toString());
        }
    }

    /**
     * A filled box always gets the focused drawable. An empty box gets the normal drawable when
     * unfocused and the focused drawable when focused, and a null drawable for that case leaves
     * the background unchanged.
     */
    private void updateBackground(EditText editText, boolean isFocused) {
        if (editText.getText().length() > 0) {
            editText.setBackground(focusBackground);
        } else if (normalBackground != null && !isFocused) {
            editText.setBackground(normalBackground);
        } else if (focusBackground != null && isFocused) {
            editText.setBackground(focusBackground);
        }
    }

    /**
     * Width of the display in pixels, taken from the resource display metrics.
     */
    private int getScreenWidth() {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }
}
