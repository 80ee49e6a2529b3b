/*
 * Maps a Throwable to whatever jYa.c().d().a returns for it.
 */
package unnamed;

public final class ErrorUnwrapFunc implements Func1<Throwable, Throwable> {
    @Override
    public Throwable call(Throwable t) {
        return jYa.c().d().a(t);
    }
}
