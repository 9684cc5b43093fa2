/*
 * Integer resource ID constants for the start module's layouts; not instantiable.
 */
package com.solbeno.start;

public final class R$layout {

  public static int activity_main = 2131427363;

  public static int activity_start = 2131427368;

  public static int dialog_agreement = 2131427388;

  private R$layout() {}
}
