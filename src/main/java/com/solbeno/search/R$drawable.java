package com.solbeno.search;

/**
 * Drawable resource ids for the search package. This class is not meant to be instantiated.
 */
public final class R$drawable {
    public static int shape_rect_fff0e7_f7f7f9 = 0x7f07013a;
    private R$drawable() {}
}
