package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;
import com.draratra.uisdk.activity.WebViewActivity;
import com.draratra.uisdk.activity.video.CourseVideoActivity;
import com.draratra.uisdk.adapter.MaterialAdapter;
import com.evlaza.library_comres.bean.MaterialBean;

/**
 * Share buttons: the good's detail, an H5 page (the share data the page handed over), the course
 * player (the course playing) and a material row (handed to the material list's listener).
 */
public class ShareClickListener implements View.OnClickListener {
    public NewGoodDetailActivity goodActivity;
    public WebViewActivity webActivity;
    public CourseVideoActivity courseActivity;
    public MaterialAdapter adapter;
    public MaterialBean material;
    public MaterialAdapter.Holder holder;

    public ShareClickListener(NewGoodDetailActivity activity) {
        this.goodActivity = activity;
    }

    public ShareClickListener(WebViewActivity activity) {
        this.webActivity = activity;
    }

    public ShareClickListener(CourseVideoActivity activity) {
        this.courseActivity = activity;
    }

    public ShareClickListener(MaterialAdapter adapter, MaterialBean material, MaterialAdapter.Holder holder) {
        this.adapter = adapter;
        this.material = material;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (goodActivity != null) {
            NewGoodDetailActivity.share(goodActivity);
        } else if (webActivity != null) {
            WebViewActivity.showShareDialog(webActivity, WebViewActivity.getShareBean(webActivity));
        } else if (courseActivity != null) {
            courseActivity.shareCourse();
        } else if (MaterialAdapter.accessListener(adapter) != null) {
            MaterialAdapter.accessListener(adapter).onShare(material);
        }
    }
}
