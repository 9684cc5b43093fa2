/*
 * Holds ids of style and theme resources as static ints, and no instances can be created.
 */
package com.solbeno.bookshelf;

public final class R$style {
    public static int Base_Theme_Read = 2131820658;
    public static int BookShelfCoverCorner = 2131820826;
    public static int CustomTabStyle = 2131820834;
    public static int CustomtabTextAppearance = 2131820835;
    public static int Theme_Read = 2131821174;

    private R$style() {}
}
