package com.solbeno.browser.render.animation;

/**
 * Direction values; none is the entry meaning no direction at all.
 */
public enum AnimationProvider$Direction {
    none, 
    next, 
    pre, 
    up, 
    down;
}
