/*
 * Base for dialogs that sit next to an anchor view, directly below it (Gravity.BOTTOM) or above it
 * (Gravity.TOP), with an optional triangle arrow. showAtAnchor stores the anchor, gravity and
 * offsets, then calls show(). onCreateView builds a vertical LinearLayout that holds the subclass
 * content and, if enabled, the arrow. Once attached, onAttachedToWindow posts positionOnAnchor,
 * which waits for measured sizes before it computes posX and posY and moves mOnCreateView there.
 * Only after that does it install the show and dismiss animators and the in/out listeners. The
 * inner animator classes read posX and slideDistance, so they depend on that positioning step.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evlaza.library_cocodialog.TriangleView;

public abstract class ArrowPopup<T extends ArrowPopup> extends BaseDialog<T> {

    public View anchorView;
    /**
     * Filled by getLocationOnScreen in positionOnAnchor; setupUiView also reads it to place the
     * arrow.
     */
    public int[] anchorLocation = new int[2];
    /**
     * Subtracted from the computed position, so positive values move the popup left and up.
     */
    public float offsetX, offsetY;
    /**
     * positionOnAnchor accepts only TOP or BOTTOM and throws for anything else, while onCreateView
     * lays out every non-BOTTOM value as if it were TOP.
     */
    public int gravity = Gravity.BOTTOM;
    public View contentView;
    public TriangleView arrowView;
    /**
     * Read only in onCreateView, so it must be set before the dialog view is created; otherwise
     * arrowView stays null.
     */
    public boolean hasArrow = false;
    /**
     * Pixel sizes converted from dp by setArrowSize and truncated to int.
     */
    public int arrowWidth;
    public int arrowHeight;
    public int arrowOffset;
    /**
     * Slide distance in pixels for the inner animators; it stays 0 unless a caller assigns it.
     */
    public int slideDistance;

    /**
     * Final position applied through setX/setY on mOnCreateView; the shake animators also use it
     * as their resting translationX.
     */
    public float posX, posY;
    /**
     * True when the window lacks FLAG_TRANSLUCENT_STATUS, or always before KitKat; when true, the
     * bar height is subtracted from posY.
     */
    public boolean hasNavBar;

    public ArrowPopup(Context context) {
        super(context);
        init();
    }

    public ArrowPopup(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * A dim amount of 0 keeps the screen behind the popup undimmed.
     */
    private void init() {
        //默认容器样式
        this.setDimAmount(0f);
    }

    @Override
    public void onAttachedToWindow() {
        //必须等mOnCreateView加载完后再执行
        mOnCreateView.post(new Runnable() {
            @Override
            public void run() {
                //在mOnCreateView还没被加入到添加的View的时候获取不到宽高，所以必须在Show之前手动设置宽高
                positionOnAnchor(mOnCreateView.getWidth(), mOnCreateView.getHeight());
            }
        });
    }

    @Override
    public View onCreateView(Context context, ViewGroup parent) {
        LinearLayout outerLayout = new LinearLayout(context);
        outerLayout.setOrientation(LinearLayout.VERTICAL);
        // Both dimensions wrap content, so the popup size comes from the content and arrow that
        // positionOnAnchor later measures.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        outerLayout.setLayoutParams(lp);
        //默认设置可以拦截事件用于响应外部布局的消失的监听
        outerLayout.setClickable(true);

        contentView = createContentView(context, outerLayout);
        if (hasArrow) {
            arrowView = new TriangleView(context);
            arrowView.setLayoutParams(new RelativeLayout.LayoutParams(arrowWidth, arrowHeight));
            // With BOTTOM the popup lies below the anchor, so the arrow goes first (on top) to
            // face it; otherwise it goes after the content.
            if (gravity == Gravity.BOTTOM) {
                outerLayout.addView(arrowView);
                outerLayout.addView(contentView);
            } else {
                outerLayout.addView(contentView);
                outerLayout.addView(arrowView);
            }
        } else {
            outerLayout.addView(contentView);
        }
        return outerLayout;
    }

    /**
     * 设置内容view的背景，有箭头时设置箭头的颜色、方向和横向位置
     */
    @Override
    public void setupUiView() {
        contentView.setBackground(ShapeUtils.createRoundRectDrawable(mDialogBgColor, mCornerRadius));

        if (hasArrow) {
            arrowView.setColor(this.mDialogBgColor);
            // The arrow points toward the anchor: a popup above the anchor (TOP) gets a downward
            // arrow, and a popup below it gets an upward one.
            arrowView.setGravity(gravity == Gravity.TOP ? Gravity.BOTTOM : Gravity.TOP);
            // Centres the arrow on the anchor and converts to the popup's own x. Example: anchor x
            // 100, width 60, arrow width 20, popup x 80 gives 100 + 20 - 80 = 40. The
            // half-difference uses integer division.
            float offsetX = anchorLocation[0] + (anchorView.getWidth() - arrowView.getWidth()) / 2 - mOnCreateView.getX();
            arrowView.setX(offsetX);
        }
    }

    public abstract View createContentView(Context context, ViewGroup parent);

    /**
     * Returns null by default; subclasses override this to supply the animator that
     * positionOnAnchor passes to super.setAnimator.
     */
    public AnimatorEffects createShowAnimator() {
        return null;
    }

    public AnimatorEffects createDismissAnimator() {
        return null;
    }

    /**
     * 用到再覆盖
     *
     * @param showAnimation
     * @param dismissAnimation
     */
    @Override
    public T setAnimation(AnimationSet showAnimation, AnimationSet dismissAnimation) {
        return (T) this;
    }

    /**
     * 用到再覆盖
     *
     * @param showAnimator
     * @param dismissAnimator
     */
    @Override
    public T setAnimator(AnimatorEffects showAnimator, AnimatorEffects dismissAnimator) {
        // Left as a no-op, so callers cannot replace the animators; positionOnAnchor sets them
        // through super.setAnimator.
        return (T) this;
    }

    /**
     * 根据锚点view、gravity和偏移量计算弹窗位置，gravity只支持Gravity.TOP和Gravity.BOTTOM
     */
    private void positionOnAnchor(int realWidth, int realHeight) {
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat, so older versions are treated as always
        // having the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            hasNavBar = (this.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == 0;
        } else {
            hasNavBar = true;
        }

        // 1. 纵向偏移，减 statusBarHeight 以通过 getLocationOnScreen 获得的坐标都要进行 statusBarHeight 偏移
        anchorView.getLocationOnScreen(anchorLocation);
        if (gravity == Gravity.BOTTOM) {
            // Below the anchor: its top edge is placed at the anchor's bottom edge.
            posY = anchorLocation[1] + anchorView.getHeight();
            posY = hasNavBar ? posY - NavBarUtils.getBarHeight(mContext) : posY;
        } else if (gravity == Gravity.TOP) {
            // Above the anchor: the popup's own height is stepped up from the anchor's top edge.
            posY = anchorLocation[1] - realHeight;
            posY = hasNavBar ? posY - NavBarUtils.getBarHeight(mContext) : posY;
        } else {
            throw new IllegalArgumentException("GravityY must be either Gravity.TOP or Gravity.BOTTOM");
        }

        // 2. 横向偏移，尝试平均分配
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // Centres the popup on the anchor. Example: anchor x 300, width 100, popup width 200 gives
        // 300 + (100 - 200) / 2 = 250.
        posX = anchorLocation[0] + (anchorView.getWidth() - realWidth) / 2;

        // 2.1 超出屏幕左右边界时改为与锚点view的边缘对齐
        if (posX < 0) {
            // Example: anchor x 10, width 40, popup 200 gives a centred x of -70, so the popup is
            // left-aligned to the anchor at 10.
            posX = anchorLocation[0];
        } else if ((posX + realWidth) > screenWidth) {
            // Example: screen 1080, anchor x 1000, width 60, popup 200 gives a centred x of 930,
            // which ends at 1130, so the popup is right-aligned to end at 1060 (x 860).
            posX = anchorLocation[0] + anchorView.getWidth() - realWidth;
        }

        // 3. 增添偏移量，偏移量是最终需要偏移的
        posX -= offsetX;
        posY -= offsetY;

        this.mOnCreateView.setX(posX);
        this.mOnCreateView.setY(posY);

        //如果没有单独设置动画那就采用默认的动画
        super.setAnimator(createShowAnimator(), createDismissAnimator());
        // Listeners are attached only here, after attachment and positioning, not at construction.
        initInListener();
        initOutListener();
    }

    /**
     * Only stores the values; the position is computed later, once the view is attached after
     * show().
     */
    public void showAtAnchor(@NonNull View anchorView, int gravity, float offsetX, float offsetY) {
        this.anchorView = anchorView;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.gravity = gravity;
        show();
    }

    /**
     * Shows with zero offsets.
     */
    public void showAt(@NonNull View anchorView, int arrowMarginEnd, int gravity) {
        this.showAtAnchor(anchorView, gravity, 0, 0);
    }

    /**
     * Must be called before the view is created, because the arrow's layout params are set in
     * onCreateView.
     */
    public T setArrowSize(float w, float h) {
        this.arrowWidth = (int) dp2px(w);
        this.arrowHeight = (int) dp2px(h);
        return (T) this;
    }

    public T setHasArrow(boolean flag) {
        hasArrow = flag;
        return (T) this;
    }

    // 一个从右边弹的动画
    public class ShakeRightAnimator extends AnimatorEffects {
        @Override
        public void prepareAnimator(final View view) {
            // Over 1 s the popup fades in while translationX moves from slideDistance to posX,
            // overshoots 20 px to the right, and settles back on posX.
            animatorSet.setDuration(1000).playTogether(
                    ObjectAnimator.ofFloat(view, "alpha",
                            new float[]{0f, 1f, 1f, 1.0f}),
                    ObjectAnimator.ofFloat(view, "translationX",
                            new float[]{slideDistance, posX, posX + 20, posX})
            );
        }
    }

    public class SlideOutLeftAnimator extends AnimatorEffects {
        @Override
        public void prepareAnimator(final View view) {
            // Over 300 ms the popup slides slideDistance to the left from translation 0 while
            // fading out.
            animatorSet.setDuration(300).playTogether(
                    ObjectAnimator.ofFloat(view, "translationX",
                            new float[]{0, -slideDistance}),
                    ObjectAnimator.ofFloat(view, "alpha",
                            new float[]{1.0f, 0})
            );
        }
    }

    public class SlideOutRightAnimator extends AnimatorEffects {
        @Override
        public void prepareAnimator(final View view) {
            // Mirror of the left slide-out: it moves slideDistance to the right while fading over
            // 300 ms.
            animatorSet.setDuration(300).playTogether(
                    ObjectAnimator.ofFloat(view, "translationX",
                            new float[]{0, slideDistance}),
                    ObjectAnimator.ofFloat(view, "alpha",
                            new float[]{1.0f, 0})
            );
        }
    }

    public class ShakeLeftAnimator extends AnimatorEffects {
        @Override
        public void prepareAnimator(final View view) {
            // Mirror of ShakeRightAnimator: it starts at -slideDistance and overshoots 20 px to
            // the left of posX before settling.
            animatorSet.setDuration(1000).playTogether(
                    ObjectAnimator.ofFloat(view, "alpha",
                            new float[]{0f, 1f, 1f, 1.0f}),
                    ObjectAnimator.ofFloat(view, "translationX",
                            new float[]{-slideDistance, posX, posX - 20, posX})
            );
        }
    }
}
