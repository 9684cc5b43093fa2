/*
 * Integer resource id for the left shadow image of the book detail cover.
 */
package com.solbeno.bookdetail;

public final class R$mipmap {
    public static int book_detail_cover_left_shadow = 2131623937;

    private R$mipmap() {
    }
}
