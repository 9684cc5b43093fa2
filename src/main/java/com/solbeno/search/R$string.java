package com.solbeno.search;

/**
 * String ids for the search package. search_score, search_loading and search_result_end are read
 * through UtilInitialize.appContext, which must be set first.
 */
public final class R$string {
    public static int app_name = 0x7f100021;
    public static int search = 0x7f100117;
    public static int search_hint = 0x7f100118;
    public static int search_history = 0x7f100119;
    public static int search_hot_search = 0x7f10011a;
    // aapt resource value: 0x7f10011b
    public static int search_loading = 0x7f10011b;
    // aapt resource value: 0x7f10011d
    public static int search_result_end = 0x7f10011d;
    // aapt resource value: 0x7f10011e
    public static int search_score = 0x7f10011e;
    private R$string() {}
}
