/*
 * Gson type token for List<String>. It also holds a UserDataManager reference, which none of the
 * code here reads.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListTypeToken2 extends TypeToken<List<String>> {
    public final UserDataManager factory;

    public StringListTypeToken2(UserDataManager factory) {
        this.factory = factory;
    }
}
