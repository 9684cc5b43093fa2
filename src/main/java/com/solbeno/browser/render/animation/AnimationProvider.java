package com.solbeno.browser.render.animation;

/**
 * What the page animations share: the direction of a turn.
 */
public final class AnimationProvider {

    /**
     * Direction values; none is the entry meaning no direction at all.
     */
    public enum Direction {
        none,
        next,
        pre,
        up,
        down;
    }

    private AnimationProvider() {
    }
}
