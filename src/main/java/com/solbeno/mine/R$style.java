/*
 * Theme style resource identifiers as static ints; not instantiable from outside.
 */
package com.solbeno.mine;

public final class R$style {
  public static int Base_Theme_Read = 2131820658;

  public static int Theme_Read = 2131821174;

  private R$style() {
  }
}
