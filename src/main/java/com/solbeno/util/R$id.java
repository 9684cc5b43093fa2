/*
 * Integer resource ID constants for status bar helper views; not instantiable.
 */
package com.solbeno.util;

public final class R$id {

  public static int statusbarutil_fake_status_bar_view = 2131231324;

  public static int statusbarutil_translucent_view = 2131231325;

  private R$id() {}
}
