/*
 * Holds integer ids of color resources as static fields; the private constructor blocks instances.
 */
package com.solbeno.bookshelf;

public final class R$color {
    public static int black = 2131034145;
    public static int bookshelf_bg = 2131034149;
    public static int bookshelf_status_bar_color = 2131034150;
    public static int white = 2131034903;

    private R$color() {}
}
