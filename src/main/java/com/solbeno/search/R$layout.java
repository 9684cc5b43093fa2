package com.solbeno.search;

/**
 * Layout ids for the search package. The adapters inflate view_search_result_book_item,
 * view_search_result_footer and view_search_suggestion_word.
 */
public final class R$layout {
    // aapt resource value: 0x7f0b0026
    public static int activity_search = 0x7f0b0026;
    // aapt resource value: 0x7f0b004e
    public static int fragment_search = 0x7f0b004e;
    // aapt resource value: 0x7f0b00b2
    public static int view_hot_book_item = 0x7f0b00b2;
    // aapt resource value: 0x7f0b00b9
    public static int view_search_history_word = 0x7f0b00b9;
    // aapt resource value: 0x7f0b00ba
    public static int view_search_result_book_item = 0x7f0b00ba;
    // aapt resource value: 0x7f0b00bb
    public static int view_search_result_footer = 0x7f0b00bb;
    // aapt resource value: 0x7f0b00bc
    public static int view_search_suggestion_word = 0x7f0b00bc;
    private R$layout() {}
}
