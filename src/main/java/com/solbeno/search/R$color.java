package com.solbeno.search;

/**
 * Color resource ids for the com.solbeno.search package. The private constructor blocks instances.
 */
public final class R$color {
    public static int black = 0x7f040021;
    // aapt resource value: 0x7f040305
    public static int search_hot_book_number_linear_gradient_end = 0x7f040305;
    // aapt resource value: 0x7f040306
    public static int search_hot_book_number_linear_gradient_start = 0x7f040306;
    public static int white = 0x7f040317;
    private R$color() {}
}
