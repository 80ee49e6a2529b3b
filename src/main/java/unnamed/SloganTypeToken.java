/*
 * Gson type token for SloganBean; the subclass captures the generic type, and owner is only
 * stored.
 */
package unnamed;

import com.evlaza.library_comres.bean.SloganBean;
import com.google.gson.reflect.TypeToken;

public class SloganTypeToken extends TypeToken<SloganBean> {

   public final UserDataManager owner;

   public SloganTypeToken(UserDataManager owner) {
      this.owner = owner;
   }
}
