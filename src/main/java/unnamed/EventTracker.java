/*
 * Contract for reporting an event by view name, module name and string attributes.
 */
package unnamed;

import java.util.Map;

public interface EventTracker {

    void track(String viewName, String moduleName, Map<String, String> map);
}
