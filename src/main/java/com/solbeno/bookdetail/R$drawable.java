/*
 * Integer resource ids for the book detail module's two star drawables.
 */
package com.solbeno.bookdetail;

public final class R$drawable {
    public static int ic_bookdetail_dark_star = 2131165347;
    public static int ic_bookdetail_star = 2131165348;

    private R$drawable() {
    }
}
