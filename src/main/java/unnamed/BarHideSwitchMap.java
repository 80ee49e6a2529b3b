/*
 * Lookup table from each BarHide constant's ordinal to a case number from 1 to 4, filled once when
 * the class loads; any ordinal without an entry stays 0.
 */
package unnamed;

import com.evlaza.library_comres.immersionbar.BarHide;

public class BarHideSwitchMap {

  /**
   * Maps each BarHide ordinal to its switch case index.
   */
  public static final int[] $SwitchMap$com$evlaza$library_comres$immersionbar$BarHide = new int[BarHide.values().length];

  static {
    // Each assignment has its own try, so a constant missing at run time (NoSuchFieldError) leaves
    // only its own slot at 0 and the rest still get filled.
    try {
      $SwitchMap$com$evlaza$library_comres$immersionbar$BarHide[BarHide.FLAG_HIDE_BAR.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$evlaza$library_comres$immersionbar$BarHide[BarHide.FLAG_HIDE_STATUS_BAR.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$evlaza$library_comres$immersionbar$BarHide[BarHide.FLAG_HIDE_NAVIGATION_BAR.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$evlaza$library_comres$immersionbar$BarHide[BarHide.FLAG_SHOW_BAR.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
  }
}
