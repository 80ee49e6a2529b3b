/*
 * Rethrows any non-null throwable wrapped in a RuntimeException; null is ignored.
 */
package unnamed;

public class ThrowingErrorHandler implements Xf.b {

   @Override
   public void a(Throwable t) {
      if (t != null) {
         throw new RuntimeException("Request threw uncaught throwable", t);
      }
   }
}
