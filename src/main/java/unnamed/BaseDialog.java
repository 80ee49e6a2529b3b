/*
 * Abstract full-screen dialog that hosts a subclass-built view inside a FrameLayout, plays
 * optional entry and exit animations on that view, and closes the window only when the exit
 * animation ends. onCreate builds the view and stretches the window. onAttachedToWindow applies
 * the cancel flags, wires the animation listeners, calls setupUiView and starts the entry
 * animation. For both entry and exit, Animator effects win over view AnimationSets when both are
 * set. dismiss goes through startOutAnim, and the exit listener's end callback does the real
 * close. Setters return T for chaining; flags and animations are read when the window attaches, so
 * set them before showing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;

/**
 * 使用需要继承此类
 *
 */
public abstract class BaseDialog<T extends BaseDialog> extends Dialog implements DialogInterface {

    /**
     * Used by dp2px and by onCreate to build the parent layout.
     */
    public Context mContext;
    /**
     * The view returned by onCreateView; it is the animation target and the view realDismiss posts
     * to, and it stays null until onCreate has run.
     */
    public View mOnCreateView;
    /**
     * Both flags are copied onto the dialog in onAttachedToWindow.
     */
    public boolean isCancelTouchOutSide = true;
    public boolean isCancelable = true;

    public AnimationSet inAnimation;
    public AnimationSet outAnimation;
    /**
     * Set by initOutListener: true when an exit animation was wired to close the dialog.
     */
    public boolean isHasExitAnim = false;
    public AnimListener inAnimListener;
    public AnimListener outAnimListener;
    public float mCornerRadius;
    public int mDialogBgColor = Color.parseColor("#ffffff");
    public AnimatorEffects inEffects;
    public AnimatorEffects outEffects;

    /**
     * Picks the theme by platform level: below API 21 (Lollipop) CocoDialogStyle, otherwise
     * CocoDialogStyle_NoStatusBar; for example, API 19 gets CocoDialogStyle.
     */
    public static int chooseDialogStyle(){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            return R.style.CocoDialogStyle;
        }else{
            return R.style.CocoDialogStyle_NoStatusBar;
        }
    }

    public BaseDialog(Context context) {
        this(context, chooseDialogStyle());
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * Stretches the window to MATCH_PARENT in both directions, so the parent FrameLayout covers
     * the screen and its click listener receives taps outside the content view.
     */
    private void setWindowParams(){
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    public abstract View onCreateView(Context mContext, ViewGroup parent);
    public abstract void setupUiView();

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 32dp at density 2.75 gives 88 +
     * 0.5 = 88.5, which becomes 88.
     */
    public int dp2px(float dp) {
        float density = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /*******************动画默认方法******************/
    public void initInListener() {
        // If inEffects is set, inAnimation gets no listener, matching startInAnim, which also
        // prefers inEffects.
        if (inEffects != null) {
            inEffects.getAnimatorSet().addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (inAnimListener != null) {
                        inAnimListener.onAnimEnd();
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    if (inAnimListener != null) {
                        inAnimListener.onAnimStart();
                    }
                }
            });
        } else if (inAnimation != null) {
            inAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    if (inAnimListener != null) {
                        inAnimListener.onAnimStart();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (inAnimListener != null) {
                        inAnimListener.onAnimEnd();
                    }
                }
            });
        }
    }

    /**
     * Besides forwarding callbacks, the end callbacks here perform the actual close, because
     * dismiss only starts the exit animation.
     */
    public void initOutListener() {
        if (outEffects != null) {
            isHasExitAnim = true;
            outEffects.getAnimatorSet().addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Without this call the dialog would stay open after its exit animation; it
                    // goes through dismissSuper so that the overridden dismiss is not entered
                    // again.
                    dismissSuper();
                    if (outAnimListener != null) {
                        outAnimListener.onAnimEnd();
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    if (outAnimListener != null) {
                        outAnimListener.onAnimStart();
                    }
                }
            });
        } else if (outAnimation != null) {
            isHasExitAnim = true;
            outAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    if (outAnimListener != null) {
                        outAnimListener.onAnimStart();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dismissSuper();
                    if (outAnimListener != null) {
                        outAnimListener.onAnimEnd();
                    }
                }
            });
        } else{
            // Without an exit animation, startOutAnim closes the dialog at once.
            isHasExitAnim = false;
        }
    }

    /**
     * Does nothing when no AnimationSet was given.
     */
    private void startAnimation(AnimationSet animSet) {
        if (animSet != null) {
            mOnCreateView.startAnimation(animSet);
        }
    }

    private void startAnimator(AnimatorEffects animatorEffect) {
        if (animatorEffect != null) {
            animatorEffect.start(mOnCreateView);
        }
    }

    public boolean isHasExitAnim(){
        return isHasExitAnim;
    }

    /*******************公用方法******************/
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Order matters: the listeners are attached before startInAnim so onAnimStart fires, and
        // setupUiView runs on the view that onCreate built, before the entry animation starts.
        setCanceledOnTouchOutside(isCancelTouchOutSide);
        setCancelable(isCancelable);
        //动画响应
        initInListener();
        initOutListener();
        setupUiView();
        startInAnim();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent exists before onCreateView is called, so the subclass can use it when
        // inflating or choosing layout params; the returned view is added afterwards.
        final FrameLayout parent = new FrameLayout(mContext);
        mOnCreateView = onCreateView(mContext, parent);
        parent.addView(mOnCreateView);

        setContentView(parent);
        // Called after setContentView, so it adjusts the window that now holds the parent layout.
        setWindowParams();
        // Clicks on the parent area around the content view go to OutsideClickListener.
        parent.setOnClickListener(new OutsideClickListener(this));
    }

    /**
     * if there is a exiting animation ,dismiss at the end of animation ;
     */
    @Override
    public void dismiss() {
        // dismiss and cancel both go through startOutAnim. Without an exit animation the dialog
        // closes at once. cancel calls super.cancel, which notifies an OnCancelListener and then
        // calls this dismiss.
        startOutAnim();
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    /**
     * Chooses the same way as startInAnim: outEffects first, then outAnimation, otherwise an
     * immediate close.
     */
    final void startOutAnim() {
        if (outEffects != null) {
            startAnimator(outEffects);
        } else if (outAnimation != null) {
            startAnimation(outAnimation);
        } else {
            // Uses super.dismiss because calling dismiss here would come straight back into
            // startOutAnim.
            super.dismiss();
        }
    }

    /** Closes the dialog without its exit animation (RunnableInvoker). */
    public void superDismiss() {
        super.dismiss();
    }

    /**
     * Posts a RunnableInvoker for this dialog onto mOnCreateView's queue, so it runs on a later
     * pass of the UI thread; it needs onCreate to have built the view.
     */
    public void realDismiss() {
        mOnCreateView.post(new RunnableInvoker(this));
    }

    public void startInAnim() {
        if (inEffects != null) {
            startAnimator(inEffects);
        } else if (inAnimation != null) {
            startAnimation(inAnimation);
        }
    }

    /*******************set方法**********************/
    /**
     * 动画监听
     */
    public T setInAnimListener(AnimListener inAnimListener){
        this.inAnimListener = inAnimListener;
        // Unchecked cast for chaining; it yields the right type only when the subclass names
        // itself as T.
        return (T)this;
    }

    /**
     * Unlike the other setters, this one returns nothing and cannot be chained.
     */
    public void setOutAnimListener(AnimListener outAnimListener) {
        this.outAnimListener = outAnimListener;
    }

    /**
     * 动画设置
     */
    public T setAnimator(AnimatorEffects inEffects, AnimatorEffects outEffects){
        // Both are read when the window attaches, where the listeners are wired.
        this.inEffects = inEffects;
        this.outEffects = outEffects;
        return (T)this;
    }

    public T setAnimation(AnimationSet inAnimation, AnimationSet outAnimation){
        this.inAnimation = inAnimation;
        this.outAnimation = outAnimation;
        return (T)this;
    }

    /**
     * 弹出框基本属性设置
     */
    public T setCancelTouchOutSide(boolean isCancelTouchOutSide){
        this.isCancelTouchOutSide = isCancelTouchOutSide;
        return (T)this;
    }

    public T setCancelabled(boolean isCancelable){
        this.isCancelable = isCancelable;
        return (T)this;
    }

    public T setDialogBgColor(int dialogBgColor){
        mDialogBgColor = dialogBgColor;
        return (T)this;
    }

    public T setCornerRadius(float radius){
        this.mCornerRadius = radius;
        return (T)this;
    }

    public View getOnCreateView(){
        return mOnCreateView;
    }

    public void setDimAmount(float amount){
        // Acts on the window directly, so it takes effect immediately rather than at attach time.
        getWindow().setDimAmount(amount);
    }

    /**
     * @param horizontal : 外边界的左右空白 dp
     * @param vertical   : 外边界的上下空白 dp
     * @param gravity    : location for Layout like Gravity.CENTER
     * @return 根据传入的参数获取布局参数
     */
    public FrameLayout.LayoutParams getDefaultParams(int gravity, int horizontal, int vertical){
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height; the dp margins are converted, so
        // getDefaultparams at density 2 gives 64px on every side.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        params.gravity = gravity;
        params.topMargin = params.bottomMargin = dp2px(vertical);
        params.rightMargin = params.leftMargin = dp2px(horizontal);
        return params;
    }

    public FrameLayout.LayoutParams getDefaultparams(){
        return getDefaultParams(Gravity.CENTER, 32, 32);
    }

    /**
     * Lets the anonymous exit listeners reach Dialog.dismiss, skipping the overridden dismiss,
     * which would only restart the exit animation.
     */
    private void dismissSuper(){
        super.dismiss();
    }

}
