/*
 * Color resource identifiers kept as non-final static ints; the private constructor prevents
 * instances.
 */
package com.solbeno.mine;

public final class R$color {
  public static int black = 2131034145;

  public static int mine_link_color = 2131034795;

  public static int mine_status_bar_color = 2131034796;

  public static int white = 2131034903;

  private R$color() {
  }
}
