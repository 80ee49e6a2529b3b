package unnamed;

import android.text.TextUtils;

import com.draratra.uisdk.base.BaseActivity;
import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.fenxiao.FansBean;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;
import rx.Observable;

/**
 * POST /fans/remark: sets the note name of one fan (an empty name clears it); the reply is the fan.
 */
public class FansRemarkRequest implements BaseApi.MapCall<CommBean<FansBean>> {
    public final String fansId;
    public final String noteName;

    public FansRemarkRequest(String fansId, String noteName) {
        this.fansId = fansId;
        this.noteName = noteName;
    }

    @Override
    public Observable<CommBean<FansBean>> call(Map<String, Object> params) {
        JSONObject json = new JSONObject();
        try {
            json.put("fans_id", fansId);
            json.put("note_name", noteName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return ClipChecker.getInstance().getService().updateFansRemark(body);
    }

    /**
     * Sends the note name; on success (code 0) onSaved runs with the name and a toast confirms it,
     * otherwise the server's message is shown.
     */
    public static void send(String fansId, final String noteName, final Runnable onSaved) {
        ClipChecker.getInstance().request(new FansRemarkRequest(fansId, noteName), new BaseCallback<CommBean<FansBean>>() {
            @Override
            public void onSuccess(CommBean<FansBean> bean) {
                if (bean.getCode() == 0) {
                    onSaved.run();
                    BaseActivity.showShortToast("备注已保存");
                } else {
                    onFailure(bean.getCode(), bean.getMessage(), null);
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (!TextUtils.isEmpty(message)) {
                    BaseActivity.showShortToast(message);
                }
            }
        });
    }
}
