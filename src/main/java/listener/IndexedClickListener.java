package listener;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solbeno.mine.R;

/** Opens a page of the settings in the web page screen: index 7 the user service terms, 8 the privacy policy. */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;

    public IndexedClickListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        int url = index == 7 ? R.string.mine_service_url : R.string.mine_privacy_url;
        ARouter.getInstance().build("/h5/webview")
                .withString("url", view.getContext().getString(url))
                .navigation(view.getContext());
    }
}
