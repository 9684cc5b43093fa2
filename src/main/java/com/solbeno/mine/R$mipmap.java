/*
 * Mipmap resource identifiers as static ints; not instantiable from outside.
 */
package com.solbeno.mine;

public final class R$mipmap {
  public static int default_avatar = 2131623953;

  public static int tianguo = 2131623959;

  public static int tianguo_logo = 2131623960;

  private R$mipmap() {
  }
}
