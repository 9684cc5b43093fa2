/*
 * Integer resource ID constants for dimensions of the bottom navigation; the private constructor
 * blocks instantiation.
 */
package com.solbeno.start;

public final class R$dimen {

  public static int design_bottom_navigation_active_text_size = 2131099745;

  public static int design_bottom_navigation_height = 2131099747;

  public static int design_bottom_navigation_text_size = 2131099754;

  private R$dimen() {}
}
