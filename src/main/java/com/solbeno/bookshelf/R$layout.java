/*
 * Holds ids of layout resources as static ints; binding classes pass these to
 * LayoutInflater.inflate, as ViewBookShelfBookBinding does with view_book_shelf_book.
 */
package com.solbeno.bookshelf;

public final class R$layout {
    public static int activity_book_shelf = 2131427358;
    public static int fragment_book_shelf = 2131427394;
    public static int fragment_local_book_shelf = 2131427400;
    public static int fragment_view_history = 2131427407;
    public static int view_book_shelf_book = 2131427481;
    public static int view_bottom_delete = 2131427498;
    public static int view_history_shelf_book = 2131427505;
    public static int view_tab_textview = 2131427517;

    private R$layout() {}
}
