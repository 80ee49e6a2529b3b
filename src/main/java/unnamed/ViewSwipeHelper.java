/*
 * Turns raw touch events on a View into swipe callbacks. attach installs a SwipeTouchListener,
 * whose onTouch loads thresholds once, feeds each event to a VelocityTracker and routes down,
 * move, and up or cancel to three handlers. The handlers share per-gesture state that
 * resetTracking clears at both ends. The first move past the touch slop fixes one direction, and
 * an up with no such move becomes a click or a long click.
 */
package unnamed;

import android.support.annotation.IntDef;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewSwipeHelper {

    //无滑动方向
    public static final int NONE = 0;
    //向左滑动状态
    public static final int LEFT = 0x01;
    //向右滑动状态
    public static final int RIGHT = 0x01 << 2;
    //向上滑动状态
    public static final int UP = 0x01 << 1;
    //向下滑动状态
    public static final int DOWN = 0x01 << 3;


    /**
     * The constants are the distinct values 0, 1, 2, 4 and 8; the IntDef lets lint check annotated
     * ints against them, and SOURCE retention keeps it out of class files.
     */
    @IntDef({NONE, LEFT, RIGHT, UP, DOWN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SwipeDirection {
    }

    /**
     * Throws on any instantiation, so only the static attach and the nested listener are usable.
     */
    public ViewSwipeHelper() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 为View设置滑动监听
     *
     * @param view 需要侦听滑动事件的View
     * @param l    滑动事件回调
     */
    public static void attach(View view, SwipeTouchListener l) {
        // A null view or listener does nothing; otherwise the listener replaces any touch listener
        // the view already had.
        if (view == null || l == null) return;
        view.setOnTouchListener(l);
    }


    public static abstract class SwipeTouchListener implements View.OnTouchListener {

        public static final int STATE_HOLD = 2;
        public static final int STATE_SWIPE = 1;
        public static final int STATE_NONE = 0;
        // velocity units 1 second
        public static final int VELOCITY_UNITS = 1000;
        // touch slop
        public int touchSlop;
        // fling adjust
        public int maxFlingVelocity;
        public int minFlingVelocity;
        // velocity tracker
        public VelocityTracker velocityTracker;
        // record down position
        public int downX;
        public int downY;
        // record last position move to
        public int lastX;
        public int lastY;
        /**
         * STATE_NONE until movement reaches touchSlop, then STATE_SWIPE for the rest of the
         * gesture; handleUp treats STATE_NONE on ACTION_UP as a tap.
         */
        public int moved;
        // track swipe direction
        public int direction;

        public SwipeTouchListener() {
            resetTracking(-1, -1);
        }

        public boolean handleDown(View view, MotionEvent event) {
            // Raw screen coordinates keep the deltas steady even if the view itself moves during
            // the drag.
            final int x = (int) event.getRawX();
            final int y = (int) event.getRawY();
            resetTracking(x, y);
            view.setPressed(true);
            return onSwipeDown(view, x, y, event);
        }

        public boolean handleUp(View view, MotionEvent event) {
            final int x = (int) event.getRawX();
            final int y = (int) event.getRawY();

            int velocityX = 0;
            int velocityY = 0;
            if (velocityTracker != null) {
                // Velocities come out in pixels per second, capped at maxFlingVelocity; a
                // component below minFlingVelocity becomes 0, so with a minimum of 50 a velocity
                // of -30 is reported as 0.
                velocityTracker.computeCurrentVelocity(VELOCITY_UNITS, maxFlingVelocity);
                velocityX = (int) velocityTracker.getXVelocity();
                velocityY = (int) velocityTracker.getYVelocity();
                // The tracker is recycled and nulled, so onTouch obtains a fresh one for the next
                // gesture.
                velocityTracker.recycle();
                if (Math.abs(velocityX) < minFlingVelocity) {
                    velocityX = 0;
                }
                if (Math.abs(velocityY) < minFlingVelocity) {
                    velocityY = 0;
                }
                velocityTracker = null;
            }

            view.setPressed(false);
            boolean result = onSwipeUp(view, direction, x, y, x - downX, y - downY, velocityX, velocityY, event);

            // ACTION_CANCEL never clicks; an up without a swipe is a click if held at most 1000
            // ms, else a long click.
            if (MotionEvent.ACTION_UP == event.getAction() && moved == STATE_NONE) {
                if (event.getEventTime() - event.getDownTime() <= 1000) {
                    view.performClick();
                } else {
                    view.performLongClick();
                }
            }

            resetTracking(-1, -1);
            return result;
        }

        public boolean handleMove(View view, MotionEvent event) {
            final int x = (int) event.getRawX();
            final int y = (int) event.getRawY();
            // -1 means no down reached this listener, so the gesture starts at the current point.
            if (downX == -1) {
                resetTracking(x, y);
                view.setPressed(true);
            }
            // lastX and lastY do not move while under the slop, so distance is measured from the
            // start: with slop 8 and a down at x 100, a move to 105 is ignored and a move to 109
            // starts a RIGHT swipe.
            if (moved != STATE_SWIPE &&
                    Math.abs(x - lastX) < touchSlop && Math.abs(y - lastY) < touchSlop) {
                return true;
            } else if (moved != STATE_SWIPE) {
                moved = STATE_SWIPE;
                // The larger axis wins and a tie goes horizontal; the direction then stays fixed
                // until reset.
                if (Math.abs(x - lastX) >= Math.abs(y - lastY)) {
                    if (x - lastX < 0) {
                        direction = LEFT;
                    } else {
                        direction = RIGHT;
                    }
                } else {
                    if (y - lastY < 0) {
                        direction = UP;
                    } else {
                        direction = DOWN;
                    }
                }
            }

            // dx and dy are the change since the previous move, totalDx and totalDy the change
            // since the down point.
            boolean result = onSwipeMove(view, direction, x, y, x - lastX, y - lastY, x - downX, y - downY, event);
            lastX = x;
            lastY = y;
            return result;
        }

        private void resetTracking(int x, int y) {
            downX = x;
            downY = y;
            lastX = x;
            lastY = y;
            moved = STATE_NONE;
            direction = NONE;
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Zero means not yet loaded; each value comes from ViewConfiguration on the first
            // touch, since it needs the view's Context.
            if (touchSlop == 0) {
                touchSlop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
            }

            if (maxFlingVelocity == 0) {
                maxFlingVelocity = ViewConfiguration.get(v.getContext()).getScaledMaximumFlingVelocity();
            }

            if (minFlingVelocity == 0) {
                minFlingVelocity = ViewConfiguration.get(v.getContext()).getScaledMinimumFlingVelocity();
            }

            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            // Every event, including the down and the up, is added before dispatch, so handleUp's
            // velocity includes the final point.
            velocityTracker.addMovement(event);

            final int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    return handleDown(v, event);
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    return handleUp(v, event);
                case MotionEvent.ACTION_MOVE:
                    return handleMove(v, event);
                // Other actions, such as a second pointer going down, are not consumed.
                default:
                    return false;
            }
        }

        /**
         * What each callback returns is what onTouch returns, telling the view whether the event
         * was consumed; a move still under the slop returns true without a callback.
         */
        public abstract boolean onSwipeMove(View view, @SwipeDirection int direction, int x, int y, int dx, int dy, int totalDx, int totalDy, MotionEvent event);

        public abstract boolean onSwipeDown(View view, int x, int y, MotionEvent event);

        public abstract boolean onSwipeUp(View view, @SwipeDirection int direction, int x, int y, int totalDx, int totalDy, int velocityX, int velocityY, MotionEvent event);
    }
}
