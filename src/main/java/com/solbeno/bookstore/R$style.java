/*
 * Maps the bookstore module's theme and style resources to integer IDs through static fields.
 */
package com.solbeno.bookstore;

public final class R$style {
    private R$style() {
    }

    public static int Base_Theme_Read = 2131820658;
    public static int BookStoreCoverCorner = 2131820827;
    public static int Theme_Read = 2131821174;
}
