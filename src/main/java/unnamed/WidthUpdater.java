/*
 * A Runnable that sizes a FansNoteDialog's progress view from its track view's current width.
 * Before layout that width is 0, so the 20 dp floor applies.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * 按百分比设置宽度，最小 20dp
 */
 public class WidthUpdater implements Runnable {
     public final FansNoteDialog view;
     public final int percent;

     public WidthUpdater(FansNoteDialog fansNoteDialog, int percent2) {
         this.view = fansNoteDialog;
         this.percent = percent2;
     }

     @Override
     public void run() {
         // At density 1, a track of 302 px and 50 percent gives (302 - 2) * 50 / 100 = 150 px, and
         // the integer division truncates.
         int i = (FansNoteDialog.getTrackView(view).getWidth() - ImageLoader.dp2px(FansNoteDialog.getDialogContext((FansNoteDialog) view), 2.0f)) * percent / 100;
         ViewGroup.LayoutParams layoutParams = FansNoteDialog.getProgressView(view).getLayoutParams();
         layoutParams.width = Math.max(i, ImageLoader.dp2px(view.getContext(), 20.0f));
         FansNoteDialog.getProgressView(view).setLayoutParams(layoutParams);
     }
 }
