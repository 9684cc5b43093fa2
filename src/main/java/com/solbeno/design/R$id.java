/*
 * Holds two view ID values, progress and tip, as non-final static ints.
 */
package com.solbeno.design;

public final class R$id {
   public static int progress = 2131231176;
   public static int tip      = 2131231367;

   private R$id() {
   }
}
