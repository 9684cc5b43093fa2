/*
 * Integer resource ID constant for the bottom navigation menu; not instantiable.
 */
package com.solbeno.start;

public final class R$menu {

  public static int bottom_navigation_menu = 2131558400;

  private R$menu() {}
}
