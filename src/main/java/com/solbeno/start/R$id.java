/*
 * Integer resource ID constants for views in the start module, such as the agreement dialog parts,
 * bottom navigation entries and containers. Each is a static int looked up by name; the private
 * constructor blocks instantiation, and the numbers carry no meaning beyond identity.
 */
package com.solbeno.start;

public final class R$id {

  public static int agreement = 2131230800;

  public static int agreement_content = 2131230801;

  public static int agreement_welcome = 2131230803;

  public static int bg_view = 2131230839;

  public static int bookshelf = 2131230847;

  public static int bookstore = 2131230848;

  public static int bottom_navigation = 2131230852;

  public static int category = 2131230869;

  public static int container = 2131230902;

  public static int mine = 2131231092;

  public static int navigation_container = 2131231134;

  public static int navigation_cover = 2131231135;

  public static int reject = 2131231195;

  public static int start_bg = 2131231317;

  public static int top_space = 2131231378;

  private R$id() {}
}
