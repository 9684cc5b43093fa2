/*
 * Integer resource ID constants for colors; the private constructor blocks instantiation.
 */
package com.solbeno.start;

public final class R$color {

  public static int black = 2131034145;

  public static int start_status_bar_color = 2131034892;

  public static int white = 2131034903;

  private R$color() {}
}
