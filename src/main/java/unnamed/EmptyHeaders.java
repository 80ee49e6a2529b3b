/*
 * Header factory that always supplies no headers, returning the immutable empty map from
 * Collections.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public class EmptyHeaders implements HeaderFactory {
    public EmptyHeaders() {
        super();
    }

    @Override
    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }
}
