/*
 * Layout resource identifiers as static ints for the mine package; not instantiable from outside.
 */
package com.solbeno.mine;

public final class R$layout {
  /**
   * Inflated by AboutActivity.
   */
  public static int activity_about = 2131427356;

  public static int activity_login = 2131427362;

  /**
   * Set as MineActivity's content view.
   */
  public static int activity_mine = 2131427364;

  public static int activity_setting = 2131427367;

  public static int fragment_login = 2131427401;

  public static int fragment_mine = 2131427403;

  public static int mine_unregister_confirm = 2131427427;

  private R$layout() {
  }
}
