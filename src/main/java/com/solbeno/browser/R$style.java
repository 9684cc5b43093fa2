/*
 * Holds three non-final int constants; the private constructor blocks instantiation.
 */
package com.solbeno.browser;

public final class R$style {

    public static int ThemeOverlay_Slider = 2131821286;

    public static int browser_Tooltip = 2131821661;

    public static int browser_slider = 2131821662;

    private R$style() {}
}
