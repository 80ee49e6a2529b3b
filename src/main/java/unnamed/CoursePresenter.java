package unnamed;

import com.evlaza.library_comres.bean.BcollegeListBean;
import com.evlaza.library_comres.bean.CommBean;

/**
 * The business-school course player: the course opened (GET /bcollege/articleinfo by id), then the
 * video courses of its category (GET /bcollege/list by category_id and category_id_second).
 */
public class CoursePresenter extends BasePresenter<CourseView> {

    /** The course of the given id; the answer goes to onCourseDetail. */
    public void fetchCourseList(final String courseId) {
        addSubscription(getApiHelper().request(params -> {
            params.put("id", courseId == null ? "" : courseId);
            return getApiHelper().getService().getBcollegeArticleInfo(params);
        }, new BaseCallback<CommBean<BcollegeListBean.Bcollege>>() {
            @Override
            public void onSuccess(CommBean<BcollegeListBean.Bcollege> bean) {
                if (getView() != null) {
                    boolean ok = bean.getCode() == 0 && bean.data != null;
                    getView().onCourseDetail(ok ? bean.data : null, ok, String.valueOf(bean.getCode()), bean.message);
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (getView() != null) {
                    getView().onCourseDetail(null, false, String.valueOf(code), message);
                }
            }
        }));
    }

    /** The courses of a category; the answer goes to onCourseList. */
    public void fetchCourseDetail(final String categoryId, final String categoryIdSecond) {
        addSubscription(getApiHelper().request(params -> {
            params.put("category_id", categoryId == null ? "" : categoryId);
            params.put("category_id_second", categoryIdSecond == null ? "" : categoryIdSecond);
            return getApiHelper().getService().getBcollegeList(params);
        }, new BaseCallback<CommBean<BcollegeListBean>>() {
            @Override
            public void onSuccess(CommBean<BcollegeListBean> bean) {
                if (getView() != null) {
                    boolean ok = bean.getCode() == 0 && bean.data != null && bean.data.list != null;
                    getView().onCourseList(ok ? bean.data : null, ok, String.valueOf(bean.getCode()), bean.message);
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (getView() != null) {
                    getView().onCourseList(null, false, String.valueOf(code), message);
                }
            }
        }));
    }
}
