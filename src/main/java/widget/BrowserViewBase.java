package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.solbeno.browser.render.EngineActionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The reader's page view as the engine knows it: who hears its touches, who hears its size, and
 * how pages turn.
 */
public abstract class BrowserViewBase extends View {
    public EngineActionListener touchActionListener;
    public Function0<Unit> sizeChange;

    public BrowserViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setTouchActionListener(EngineActionListener listener) {
        this.touchActionListener = listener;
    }

    public final void setSizeChange(Function0<Unit> sizeChange) {
        this.sizeChange = sizeChange;
    }

    /** 1 curls the page, 3 slides it; the other modes turn at once. */
    public abstract void setTurnPageMode(int mode);
}
