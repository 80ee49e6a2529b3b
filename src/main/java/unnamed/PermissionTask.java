/*
 * Task that keeps a string array and two flags from construction and, in b(), returns Bc.a called
 * with them in that order.
 */
package unnamed;

public final class PermissionTask extends cd.f<Bc.a> {
    public final String[] arguments;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;

    public PermissionTask(cd.b executor, String[] strArr, boolean z, boolean z2) {
        super(executor);
        arguments = strArr;
        primaryFlag = z;
        secondaryFlag = z2;
    }

    @Override
    public Bc.a b() {
        return Bc.a(arguments, primaryFlag, secondaryFlag);
    }
}
