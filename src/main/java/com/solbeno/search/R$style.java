package com.solbeno.search;

/**
 * Style resource ids for the search package; not instantiable.
 */
public final class R$style {
    public static int Base_Theme_Read = 0x7f110072;
    public static int Theme_Read = 0x7f110276;
    private R$style() {}
}
