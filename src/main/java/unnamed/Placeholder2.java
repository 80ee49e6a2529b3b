/*
 * A marker interface that adds no members to BaseView.
 */
package unnamed;

public interface Placeholder2 extends BaseView {
}
