/*
 * Maps each TUnionJumpType ordinal to a case number for switch use: NATIVE 1, H5 2, BROWSER 3, and
 * 0 for other constants.
 */
package unnamed;

import com.alimama.tunion.trade.convert.TUnionJumpType;

public class JumpTypeSwitchMap {
    public static final int[] $SwitchMap$com$alimama$tunion$trade$convert$TUnionJumpType = new int[TUnionJumpType.values().length];

    static {
        // Each entry is set in its own try, so a constant missing at run time leaves only its own
        // slot at 0.
        try {
            $SwitchMap$com$alimama$tunion$trade$convert$TUnionJumpType[TUnionJumpType.NATIVE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$alimama$tunion$trade$convert$TUnionJumpType[TUnionJumpType.H5.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$alimama$tunion$trade$convert$TUnionJumpType[TUnionJumpType.BROWSER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
