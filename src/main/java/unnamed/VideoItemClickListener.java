package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.activity.video.CourseVideoActivity;
import com.evlaza.library_comres.bean.BcollegeListBean;

/**
 * A course picked in the course list: it becomes the course shown (title, selection, share) and its
 * video plays; the list closes.
 */
public class VideoItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CourseVideoActivity activity;

    public VideoItemClickListener(CourseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BcollegeListBean.Bcollege course = (BcollegeListBean.Bcollege) adapter.getItem(position);
        if (course == null || course.selected || TextUtils.isEmpty(course.video)) {
            CourseVideoActivity.showVideoList(activity, false);
            return;
        }
        CourseVideoActivity.setCourseId(activity, course.id);
        CourseVideoActivity.setVideoUrl(activity, course.video);
        CourseVideoActivity.setCoverUrl(activity, course.video_cover);
        CourseVideoActivity.updateSelection(activity);
        CourseVideoActivity.replayVideo(activity);
        CourseVideoActivity.showVideoList(activity, false);
    }
}
