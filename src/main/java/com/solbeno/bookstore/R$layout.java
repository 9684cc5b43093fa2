/*
 * Maps the bookstore module's layout resources, covering activities, fragments and list item
 * views, to integer IDs through public static fields. Code passes these to inflaters or to
 * setContentView, and the private constructor keeps the holder from being instantiated.
 */
package com.solbeno.bookstore;

public final class R$layout {
    private R$layout() {
    }

    /**
     * BookStoreActivity.onCreate sets this layout as its content view.
     */
    public static int activity_book_store = 2131427359;
    public static int activity_rank = 2131427365;
    public static int fragment_book_store = 2131427395;
    public static int fragment_channel = 2131427398;
    public static int fragment_rank = 2131427404;
    public static int fragment_rank_channel = 2131427405;
    public static int view_book_store_book_in_horizontal_8_grid = 2131427482;
    public static int view_book_store_book_in_list = 2131427483;
    public static int view_book_store_book_in_rank = 2131427484;
    public static int view_book_store_book_in_rank_first = 2131427485;
    public static int view_book_store_book_in_top_book_item = 2131427486;
    public static int view_book_store_book_in_top_first = 2131427487;
    public static int view_book_store_book_in_vertical_8_grid = 2131427488;
    public static int view_book_store_horizontal_8_grid = 2131427489;
    public static int view_book_store_list_item = 2131427490;
    public static int view_book_store_rank_book_item = 2131427491;
    public static int view_book_store_rank_item = 2131427492;
    /**
     * RankNameAdapter inflates this for each rank name and casts the root to AppCompatTextView, so
     * the layout's root must be of that type.
     */
    public static int view_book_store_rank_item_title = 2131427493;
    public static int view_book_store_tab_textview = 2131427494;
    public static int view_book_store_top_highlight_item = 2131427495;
    public static int view_book_store_vertical_8_grid = 2131427496;
    public static int view_page_list_book_item = 2131427508;
    public static int view_page_list_bottom_item = 2131427509;
    public static int view_page_list_title_item = 2131427510;
    public static int view_rank_book_in_list = 2131427511;
    public static int view_rank_item = 2131427512;
}
