package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for a list of strings.
 */
public class StringListTypeToken extends TypeToken<List<String>> {

    public final UserDataManager provider;

    /**
     * Subclassing TypeToken captures List<String> so Gson keeps the element type.
     */
    public StringListTypeToken(UserDataManager provider) {
        super();
        this.provider = provider;
    }
}
