package unnamed;

import com.evlaza.library_comres.bean.message.MessageListBean;
import com.evlaza.library_comres.bean.message.MessageSetBean;

/**
 * The notification settings (MessageSetActivity): the switches (/message/setting), the answers to
 * turning the fans (/message/setfanpush) and income (/message/setprofitpush) messages on or off,
 * and the shortcut menu (/push/setting). Each gets the reply's code and message.
 */
public interface MessageSetView extends BaseView {
    void onSetBeanLoaded(MessageSetBean data, int errorCode, boolean success, String msg);

    void onMessageSetResult(MessageSetBean data, int errorCode, boolean success, String msg);

    void onIncomeSwitchResult(MessageSetBean data, int errorCode, boolean success, String msg);

    void onShortcutsResult(MessageListBean data, int errorCode, boolean success, String msg);
}
