/*
 * View resource ids for this module's layouts, one static int per view name. The adapters pass
 * them to findChildViewById. The fields are not final, so they are not compile-time constants and
 * cannot serve as switch case labels.
 */
package com.solbeno.category;

public final class R$id {

    public static int back_icon = 2131230825;

    public static int book_store_bg = 2131230845;

    public static int cover = 2131230914;

    public static int description = 2131230932;

    public static int empty = 2131230967;

    public static int ext_info = 2131230977;

    public static int icon = 2131231022;

    public static int loading = 2131231059;

    public static int name = 2131231127;

    public static int pager = 2131231157;

    public static int recycle_view = 2131231192;

    public static int refresh_layout = 2131231194;

    public static int score = 2131231208;

    public static int search = 2131231215;

    public static int tab_layout = 2131231332;

    public static int title = 2131231368;

    public static int top_bg = 2131231377;

    private R$id() {
    }
}
