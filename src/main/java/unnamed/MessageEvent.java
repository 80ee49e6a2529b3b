package unnamed;

import com.evlaza.library_comres.bean.NotifyBean;
import com.evlaza.library_comres.bean.THT_User;

import java.util.List;

/**
 * The app's event-bus message: a name (read under any of its getter names) and an optional
 * payload. The factories name the events the screens post; subscribers switch on the name.
 */
public class MessageEvent {

    public static final String LOGIN_IN = "tht_message_login_in";
    public static final String LOGIN_OUT = "tht_message_login_out";
    public static final String FINISH = "message_finish";
    public static final String GET_PERMISSION = "message_get_permission";
    public static final String NOTIFY_DATA = "message_notify_data";
    public static final String CLEAR_BADGE = "message_clear_badge";
    public static final String BIND_WITHDRAW_ACCOUNT = "message_bind_withdraw_account";
    public static final String ACCOUNT_CHANGE = "message_account_change";
    public static final String CALL_OK = "message_call_ok";
    public static final String SIGN_ICON_CHANGE = "message_sign_icon_change";
    public static final String ACTION_DONE = "message_action_done";
    public static final String VIDEO_ACTION_DONE = "message_video_action_done";

    public final String message;
    public final Object data;

    public MessageEvent(String message) {
        this(message, null);
    }

    public MessageEvent(String message, Object data) {
        this.message = message;
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return message;
    }

    public String getAction() {
        return message;
    }

    public String getKey() {
        return message;
    }

    public String getTag() {
        return message;
    }

    public String getEventType() {
        return message;
    }

    public String getMessageType() {
        return message;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) data;
    }

    public String getValue() {
        return data == null ? null : String.valueOf(data);
    }

    public String getContent() {
        return getValue();
    }

    /** The result of a permission request: "1" granted, "0" denied. */
    public String getResult() {
        return getValue();
    }

    /** A storage permission result, "1" for granted and "0" for denied. */
    public static MessageEvent create(String result) {
        return new MessageEvent(GET_PERMISSION, result);
    }

    /** A withdrawal account was bound. */
    public static MessageEvent create() {
        return new MessageEvent(BIND_WITHDRAW_ACCOUNT);
    }

    /** A login finished; the payload is the user. */
    public static MessageEvent ofUser(THT_User user) {
        return new MessageEvent(LOGIN_IN, user);
    }

    /** In-app push notices to show. */
    public static MessageEvent createNotifyEvent(List<NotifyBean> list) {
        return new MessageEvent(NOTIFY_DATA, list);
    }

    /** A page came to the front: the launcher badge is cleared. */
    public static MessageEvent createResumeEvent() {
        return new MessageEvent(CLEAR_BADGE);
    }

    public static MessageEvent callStarted() {
        return new MessageEvent(CALL_OK);
    }

    /** First visit of the sign-in page today. */
    public static MessageEvent dayChangedEvent() {
        return new MessageEvent(SIGN_ICON_CHANGE);
    }

    public static MessageEvent signSuccessEvent() {
        return new MessageEvent(SIGN_ICON_CHANGE);
    }

    public static MessageEvent signOkEvent() {
        return new MessageEvent(SIGN_ICON_CHANGE);
    }

    /** The task video was watched to the end. */
    public static MessageEvent taskFinishedEvent() {
        return new MessageEvent(VIDEO_ACTION_DONE);
    }

    /** The two-step video task is done (VideoAction2Activity posts it; it must not be its own
     * "message_action_done", which makes that page reload). */
    public static MessageEvent defaultEvent() {
        return new MessageEvent(VIDEO_ACTION_DONE);
    }
}
