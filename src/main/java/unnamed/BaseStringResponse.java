/*
 * An empty subclass that fixes BasePresenter's type parameter to Placeholder2.
 */
package unnamed;

public class BaseStringResponse extends BasePresenter<Placeholder2> {
}
