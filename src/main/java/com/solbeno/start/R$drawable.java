/*
 * Integer resource ID constants for drawables, including launcher and start images; the private
 * constructor blocks instantiation.
 */
package com.solbeno.start;

public final class R$drawable {

  public static int appicon = 2131165309;

  public static int ic_launcher_background = 2131165373;

  public static int ic_launcher_foreground = 2131165374;

  public static int start_bg = 2131165511;

  private R$drawable() {}
}
