package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.message.MessageHomeBean;
import com.evlaza.library_comres.bean.message.MessageListBean;

import java.util.Map;

import rx.Observable;

/**
 * The message centre and message list: the kinds of messages with their unread counts, a page of
 * one kind from an offset (the server marks what it sends as read), and the shortcut menu.
 */
public class MessagePresenter extends BasePresenter<MessageListView> {

    public static BaseView getView(MessagePresenter presenter) {
        return presenter.getView();
    }

    public static BaseView getViewForFailure(MessagePresenter presenter) {
        return presenter.getView();
    }

    public void loadHome() {
        addSubscription(getApiHelper().request(new BaseApi.MapCall<CommBean<MessageHomeBean>>() {
            @Override
            public Observable<CommBean<MessageHomeBean>> call(Map<String, Object> params) {
                return getApiHelper().getService().getMessageHome();
            }
        }, new BaseCallback<CommBean<MessageHomeBean>>() {
            @Override
            public void onSuccess(CommBean<MessageHomeBean> bean) {
                if (isViewAttached()) {
                    getView().onMessageHomeResult(bean.data, bean.getCode(), bean.getCode() == 0, bean.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (isViewAttached()) {
                    getView().onMessageHomeResult(null, code, false, message);
                }
            }
        }));
    }

    public void loadList(final String type, final int offset) {
        addSubscription(getApiHelper().request(new BaseApi.MapCall<CommBean<MessageListBean>>() {
            @Override
            public Observable<CommBean<MessageListBean>> call(Map<String, Object> params) {
                params.put("type", type);
                params.put("offset", offset);
                return getApiHelper().getService().getMessageList(params);
            }
        }, new MessageListCallback(this)));
    }

    public void loadShortcuts() {
        addSubscription(getApiHelper().request(new BaseApi.MapCall<CommBean<MessageListBean>>() {
            @Override
            public Observable<CommBean<MessageListBean>> call(Map<String, Object> params) {
                return getApiHelper().getService().getPushSetting();
            }
        }, new BaseCallback<CommBean<MessageListBean>>() {
            @Override
            public void onSuccess(CommBean<MessageListBean> bean) {
                if (isViewAttached()) {
                    getView().onShortcutsResult(bean.data, bean.getCode(), bean.getCode() == 0, bean.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (isViewAttached()) {
                    getView().onShortcutsResult(null, code, false, message);
                }
            }
        }));
    }
}
