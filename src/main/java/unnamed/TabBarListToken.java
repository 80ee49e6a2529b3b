/*
 * Gson TypeToken subclass capturing List<StartBean.TabBar> as a full generic type; the owner is
 * only stored.
 */
package unnamed;

import com.evlaza.library_comres.bean.StartBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TabBarListToken extends TypeToken<List<StartBean.TabBar>> {
    public final UserDataManager owner;

    public TabBarListToken(UserDataManager owner) {
        this.owner = owner;
    }
}
