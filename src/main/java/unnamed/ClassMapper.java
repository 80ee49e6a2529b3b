/*
 * Turns a Class object into a ClassMapping through its single method, map.
 */
package unnamed;

public interface ClassMapper {

    ClassMapping map(Class<?> type);
}
