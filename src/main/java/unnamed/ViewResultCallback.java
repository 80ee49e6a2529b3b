package unnamed;

import com.evlaza.library_comres.bean.CommBean;

/**
 * Hands a reply to the presenter's view as (data, code, message); a transport failure comes with no data and
 * its non-zero code. Nothing is handed on once the view has detached.
 */
public class ViewResultCallback<T> extends BaseCallback<CommBean<T>> {

    public interface Result<T> {
        void deliver(T data, int code, String message);
    }

    public final BasePresenter2<?> presenter;
    public final Result<T> result;

    public ViewResultCallback(BasePresenter2<?> presenter, Result<T> result) {
        this.presenter = presenter;
        this.result = result;
    }

    @Override
    public void onSuccess(CommBean<T> bean) {
        if (presenter.getView() != null) {
            result.deliver(bean.data, bean.getCode(), bean.getMessage());
        }
    }

    @Override
    public void onFailure(int code, String message, Object extra) {
        if (presenter.getView() != null) {
            result.deliver(null, code, message);
        }
    }
}
