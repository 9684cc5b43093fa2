/*
 * Integer resource ID constants for themes and styles; the private constructor blocks
 * instantiation.
 */
package com.solbeno.start;

public final class R$style {

  public static int Base_Theme_Read = 2131820658;

  public static int CustomBottomNavigation = 2131820833;

  public static int StartActivityTheme = 2131820946;

  public static int Theme_Read = 2131821174;

  private R$style() {}
}
