/*
 * Passes the VYa.b result to the observer's a method, then completes it.
 */
package unnamed;

public final class EmitValueOnSubscribe implements KMa.a {
  @Override
  public void call(MMa observer) {
    observer.a(VYa.b());
    observer.onCompleted();
  }
}
