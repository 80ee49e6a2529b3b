package unnamed;

/**
 * Presenter base that holds the attached view. The MVP activity and fragment bases attach
 * themselves after creating the presenter and detach on destroy, so getView() is null outside
 * that window.
 */
public class BasePresenter2<V extends BaseView> {

    public V view;

    @SuppressWarnings("unchecked")
    public void attachView(BaseView view) {
        this.view = (V) view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
