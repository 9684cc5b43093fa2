package com.solbeno.browser.render;

/**
 * What the page view's touches ask of the engine: the menu, leaving, and turning pages.
 */
public final class EngineActionListener {
    public final RendEngine engine;

    public EngineActionListener(RendEngine engine) {
        this.engine = engine;
    }

    /** A tap in the middle: the menu. */
    public final void onCenterClick() {
        if (engine.menuListener != null) {
            engine.menuListener.invoke();
        }
    }

    /** A tap on the back arrow: leave the reader. */
    public final void onBackClick() {
        if (engine.backListener != null) {
            engine.backListener.invoke();
        }
    }

    /** True when the next page is drawn and the view may animate the turn. */
    public final boolean onNextPage() {
        return engine.pageHandler.nextPage();
    }

    /** True when the page before is drawn and the view may animate the turn. */
    public final boolean onPrevPage() {
        return engine.pageHandler.prevPage();
    }

    /** The turn was called off: the page it started from is current again. */
    public final void onTurnCancel() {
        engine.pageHandler.cancel();
    }
}
