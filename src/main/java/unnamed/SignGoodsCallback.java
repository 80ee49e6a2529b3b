package unnamed;

import com.evlaza.library_comres.bean.SpecialBean;

/** The coin-mall goods for a SignRepository caller, answered like SignDataCallback's. */
public class SignGoodsCallback extends SignDataCallback<SpecialBean> {

    public SignGoodsCallback(SignRepository repository, SignRepository.Callback<SpecialBean> callback) {
        super(repository, callback);
    }
}
