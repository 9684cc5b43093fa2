/*
 * Holds one dimension resource ID as a non-final static int, in a class that cannot be
 * instantiated.
 */
package com.solbeno.design;

public final class R$dimen {
   public static int design_bottom_navigation_height = 2131099747;

   private R$dimen() {
   }
}
