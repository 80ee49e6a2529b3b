package unnamed;

import com.evlaza.library_comres.bean.BcollegeListBean;

/**
 * View side of the course player (CoursePresenter). msg is the reply code, errCode the text to show
 * on failure.
 */
public interface CourseView extends BaseView {
    void onCourseList(BcollegeListBean bean, boolean success, String msg, String errCode);

    void onCourseDetail(BcollegeListBean.Bcollege bcollege, boolean success, String msg, String errCode);
}
