/*
 * Integer resource IDs for six animation resources, held as public static fields; the private
 * constructor prevents instances.
 */
package com.solbeno.design;

public final class R$anim {
   public static int activity_alpha_in       = 2130771980;
   public static int activity_alpha_out      = 2130771981;
   public static int activity_in_from_left   = 2130771982;
   public static int activity_in_from_right  = 2130771983;
   public static int activity_out_from_left  = 2130771984;
   public static int activity_out_from_right = 2130771985;

   private R$anim() {
   }
}
