package com.solbeno.search;

/**
 * Mipmap resource ids for the search package; not instantiable.
 */
public final class R$mipmap {
    // aapt resource value: 0x7f0e0014
    public static int search_cover_left_shadow = 0x7f0e0014;
    private R$mipmap() {}
}
