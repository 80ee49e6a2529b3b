package unnamed;

import com.evlaza.library_comres.bean.AppUser;
import com.evlaza.library_comres.bean.CommBean;

import java.util.Map;

import rx.Observable;

/** Asks the server to text a login code to the phone (POST /verify/phone). */
public class DetailLoader implements BaseApi.MapCall<CommBean<AppUser>> {
    public final DetailPresenter presenter;
    public final String cellphone;

    public DetailLoader(DetailPresenter presenter, String cellphone) {
        this.presenter = presenter;
        this.cellphone = cellphone;
    }

    @Override
    public Observable<CommBean<AppUser>> call(Map<String, Object> params) {
        return presenter.getApiHelper().getService().verifyPhone(PhoneVerifyPresenter.jsonBody("cellphone", cellphone));
    }
}
