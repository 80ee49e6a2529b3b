/*
 * A lazily created single instance using the holder idiom: class initialization builds INSTANCE on
 * the first getInstance call, and the JVM makes that step thread-safe.
 */
package unnamed;

public final class Singleton {
  private static class SingletonHolder {
    public static final Singleton INSTANCE = new Singleton();

    public static Singleton get() {
      return INSTANCE;
    }
  }

  public static Singleton getInstance() {
    return SingletonHolder.get();
  }

  public Singleton() { }

}
