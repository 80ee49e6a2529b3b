/*
 * Enlarges a view's touch area. It reads the view's hit rectangle, moves each side out by its own
 * amount, and installs a TouchDelegate for the result on touchParent. Before layout the hit
 * rectangle is empty at the origin, so this should run after the view has been laid out.
 */
package unnamed;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * 这个类非常简单，因为view暴露了方法getHitRect，因此，可以直接获取view的点击范围来作为一个
 * Rect，那么基于此Rect，就可以扩展Rect的内容，它扩展至一个新的Rect，将之设置到TouchDelegate
 * 中，然后再设置给父亲即可。
 */
public final class TouchAreaExpander implements Runnable {
	public final View hitView;
	//需要扩展的各个方向尺寸
	public final int topExtra;
	public final int bottomExtra;
	public final int leftExtra;
	public final int rightExtra;
	public final View touchParent;

	public TouchAreaExpander(View hitView,
	                         int topExtra,
	                         int bottomExtra,
	                         int leftExtra,
	                         int rightExtra,
	                         View touchParent) {
		this.hitView = hitView;
		this.topExtra = topExtra;
		this.bottomExtra = bottomExtra;
		this.leftExtra = leftExtra;
		this.rightExtra = rightExtra;
		this.touchParent = touchParent;
	}


	@Override
	public void run() {
		// A parent holds only one TouchDelegate, so running this for a second child of the same
		// parent replaces the first expansion.
		Rect bounds = new Rect();
		// getHitRect gives coordinates in the parent's space, which is why the delegate goes on
		// touchParent; that should be the hit view's direct parent.
		hitView.getHitRect(bounds);

		// Top and left are reduced and bottom and right increased, so positive extras enlarge the
		// area. For example, a hit rect (10,20,60,70) with 8 on every side becomes (2,12,68,78);
		// negative extras shrink it.
		bounds.top -= topExtra;
		bounds.bottom += bottomExtra;
		bounds.left -= leftExtra;
		bounds.right += rightExtra;

		// set touch area
		TouchDelegate touchDelegate = new TouchDelegate(bounds, hitView);
		// set new touchArea
		touchParent.setTouchDelegate(touchDelegate);
	}
}
