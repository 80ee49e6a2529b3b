/*
 * Adapts a five-argument LNa action into a jOa: the action runs with all five arguments, then the
 * fixed constructor value is returned.
 */
package unnamed;

public final class FiveArgActionReturningValue implements jOa {
  public final LNa action;
  public final Object value;

  public FiveArgActionReturningValue(LNa action, Object value) {
    this.action = action;
    this.value = value;
  }

  @Override
  public Object a(final Object _1, final Object _2, final Object _3, final Object _4, final Object _5) {
    action.a(_1, _2, _3, _4, _5);
    return value;
  }
}
