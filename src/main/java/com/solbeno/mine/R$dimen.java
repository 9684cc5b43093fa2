/*
 * Holds one dimension resource identifier; the private constructor prevents instances.
 */
package com.solbeno.mine;

public final class R$dimen {
  public static int fab_margin = 2131099792;

  private R$dimen() {
  }
}
