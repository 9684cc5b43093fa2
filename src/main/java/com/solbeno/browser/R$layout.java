/*
 * Holds non-final int constants in a class with a private constructor; BrowserActivity passes
 * activity_browser to setContentView, and values rise with the sorted names.
 */
package com.solbeno.browser;

public final class R$layout {

    public static int activity_browser = 2131427360;

    public static int activity_browser_finish = 2131427361;

    public static int dialog_add_book_to_shelf = 2131427387;

    public static int dialog_browser_menu = 2131427389;

    public static int dialog_catalog = 2131427390;

    public static int fragment_browser = 2131427396;

    public static int view_chapter_item = 2131427502;

    private R$layout() {}
}
