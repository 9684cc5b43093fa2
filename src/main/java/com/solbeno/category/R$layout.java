/*
 * Layout resource ids for this module; the adapters inflate view_category_item and
 * view_category_book_in_list.
 */
package com.solbeno.category;

public final class R$layout {

    public static int activity_sub_category_list = 2131427369;

    public static int fragment_category = 2131427397;

    public static int fragment_channel_category = 2131427399;

    public static int view_category_book_in_list = 2131427499;

    public static int view_category_item = 2131427500;

    public static int view_category_tab_textview = 2131427501;

    private R$layout() {
    }
}
