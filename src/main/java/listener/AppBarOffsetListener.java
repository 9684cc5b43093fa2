package listener;

import android.app.Activity;

import com.google.android.material.appbar.AppBarLayout;
import com.solbeno.bookdetail.R;

/** Fades the detail page's toolbar title in as the app bar collapses over the book's header. */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final Activity activity;

    public AppBarOffsetListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        activity.findViewById(R.id.title).setAlpha(range == 0 ? 0f : -verticalOffset / (float) range);
    }
}
