/*
 * Holds the layout resource ID that WebActivity passes to setContentView.
 */
package com.solbeno.h5;

public final class R$layout {
   public static int activity_web = 2131427370;

   private R$layout() {
   }
}
