// Stand-in for Alimama TUnion SDK (TUnionJumpType): where a converted link opens.
package com.alimama.tunion.trade.convert;

public enum TUnionJumpType {
    NATIVE, H5, BROWSER
}
