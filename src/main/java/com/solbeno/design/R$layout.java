/*
 * Holds the layout resource IDs for view_empty_content and view_loading.
 */
package com.solbeno.design;

public final class R$layout {
   public static int view_empty_content = 2131427504;
   public static int view_loading = 2131427507;

   private R$layout() {
   }
}
