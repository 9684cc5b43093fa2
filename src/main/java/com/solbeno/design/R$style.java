/*
 * Holds one style resource ID, CoverCorner2dp, as a non-final static int.
 */
package com.solbeno.design;

public final class R$style {
   public static int CoverCorner2dp = 2131820832;

   private R$style() {
   }
}
