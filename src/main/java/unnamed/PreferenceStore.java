/*
 * Interface exposing a set of string keys and a string-array lookup.
 */
package unnamed;

import java.util.Set;

public interface PreferenceStore {

    Set<String> getKeys();

    String[] getValues(String n);
}
