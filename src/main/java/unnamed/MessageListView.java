package unnamed;

import com.evlaza.library_comres.bean.message.MessageHomeBean;
import com.evlaza.library_comres.bean.message.MessageListBean;

/**
 * The message screens: the message centre's kinds (/message/home), a page of one kind's messages
 * (/message/list) and the shortcut menu (/push/setting), each with the reply's code and message.
 * A screen overrides the answers it asks for.
 */
public interface MessageListView extends BaseView {
    default void onMessageHomeResult(MessageHomeBean data, int code, boolean success, String msg) {
    }

    default void onMessageListResult(MessageListBean data, int code, boolean success, String msg) {
    }

    default void onShortcutsResult(MessageListBean data, int code, boolean success, String msg) {
    }
}
