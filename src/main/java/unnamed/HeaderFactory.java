/*
 * Supplies request headers as a map; two shared instances are provided, a legacy empty one and a
 * default built one.
 */
package unnamed;

import java.util.Map;

public interface HeaderFactory {
    @Deprecated
    HeaderFactory LEGACY_HEADERS = new EmptyHeaders();

    HeaderFactory DEFAULT_HEADERS = new HeaderBuilders.Builder().build();

    Map<String, String> getHeaders();
}
