/*
 * Gson type token for a List of PopupsBean; subclassing TypeToken keeps the generic element type
 * available at runtime for parsing.
 */
package unnamed;

import com.evlaza.library_comres.bean.Index.PopupsBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PopupsTypeToken extends TypeToken<List<PopupsBean>> {
    public final UserDataManager owner;

    public PopupsTypeToken(UserDataManager owner) {
        super();
        this.owner = owner;
    }
}
