package widget;

import android.view.View;

import com.solbeno.design.view.LoadingView;

/**
 * The delayed end of LoadingView.hide (kind 4): the minimum time is over, the view goes.
 */
public final class HideLoadingRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public HideLoadingRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        LoadingView view = (LoadingView) target;
        view.setLoading(false);
        view.setVisibility(View.GONE);
    }
}
