/*
 * Shows or hides the title image and title text while the list scrolls. The scroll distance is how
 * far the first item's top has moved above the list. The titles appear once that distance is above
 * the activity's selected index, and are hidden again below it.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.draratra.uisdk.activity.others.PddActivity;

public class PddScrollListener extends RecyclerView.OnScrollListener{
    public final PddActivity activity;

    public PddScrollListener(PddActivity activity){
        this.activity = activity;

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        View child = lm.findViewByPosition(0);
        // When item 0 is not laid out, it has scrolled out of view, so the distance is set to the
        // largest int and the titles show. A top of -120 gives a distance of 120.
        int y = child == null ? Integer.MAX_VALUE : -child.getTop();

        // At 0 or below, the toggle is skipped and the titles keep whatever visibility they
        // already have.
        if(PddActivity.getSelectedIndex(activity) > 0){

            if(y > PddActivity.getSelectedIndex(activity)){

                // The fade from transparent runs only on the change from gone, so repeated scroll
                // events while the titles are visible do not restart it.
                if(PddActivity.getIvTitle(activity).getVisibility() == View.GONE){

                    PddActivity.getIvTitle(activity).setAlpha(0f);
                    PddActivity.getIvTitle(activity).animate().alpha(1f).start();
                    PddActivity.getTvTitle(activity).setAlpha(0f);
                    PddActivity.getTvTitle(activity).animate().alpha(1f).start();

                }

                PddActivity.getIvTitle(activity).setVisibility(View.VISIBLE);
                PddActivity.getTvTitle(activity).setVisibility(View.VISIBLE);
            }else{
                PddActivity.getIvTitle(activity).setVisibility(View.GONE);
                PddActivity.getTvTitle(activity).setVisibility(View.GONE);
            }

        }

    }

}
