package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.sign.SignIndexBean;

import java.util.Map;

import rx.Observable;

/** The sign-in page data: GET /sign/home. */
public class SignDataRequest implements BaseApi.MapCall<CommBean<SignIndexBean>> {
    public final Object owner;

    public SignDataRequest(SignRepository owner) {
        this.owner = owner;
    }

    public SignDataRequest(SignInPresenter owner) {
        this.owner = owner;
    }

    @Override
    public Observable<CommBean<SignIndexBean>> call(Map<String, Object> params) {
        return ClipChecker.getInstance().getService().getSignHome();
    }
}
