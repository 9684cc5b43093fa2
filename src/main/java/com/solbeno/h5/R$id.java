/*
 * Holds the three view IDs that WebActivity looks up in its layout.
 */
package com.solbeno.h5;

public final class R$id {
   public static int back_id = 2131230826;
   public static int title   = 2131231368;
   public static int web_view = 2131231410;

   private R$id() {
   }
}
