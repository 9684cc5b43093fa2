/*
 * The single style resource id this module declares.
 */
package com.solbeno.category;

public final class R$style {

    public static int CategoryCoverCorner = 2131820831;

    private R$style() {
    }
}
