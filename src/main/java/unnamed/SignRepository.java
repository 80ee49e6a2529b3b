/*
 * A lazily created singleton that runs the sign-data and sign-goods requests through ClipChecker.
 * Each request object is paired with a callback wrapper that gets this repository and the caller's
 * Callback.
 */
package unnamed;

import com.evlaza.library_comres.bean.SpecialBean;
import com.evlaza.library_comres.bean.sign.SignIndexBean;
import com.evlaza.library_comres.utils.NotProguard;

/**
 * 签到数据仓库
 */
@NotProguard
public class SignRepository {
    /**
     * The caller-facing result: onSuccess carries the payload, and onFailure carries a code and
     * message.
     */
    public interface Callback<T> {
        void onSuccess(T t);
        void onFailure(int code, String msg);
    }

    public static SignRepository instance;

    public static SignRepository getInstance() {
        // The first call creates the instance, and later calls return that same one.
        if (instance == null) {
            instance = new SignRepository();
        }
        return instance;
    }

    /**
     * 获取签到数据
     */
    public void getSignData( final Callback<SignIndexBean> callback) {
        ClipChecker.getInstance()
                .execute(
                        new SignDataRequest(this), new SignDataCallback(this, callback));
    }

    /**
     * 获取签到商品
     */
    public void getSignGoods(final Callback<SpecialBean> callback) {
        ClipChecker.getInstance()
                .execute(
                        new SignGoodsRequest(this), new SignGoodsCallback(this, callback));
    }

}
