package web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.solbeno.h5.R;
import com.solbeno.h5.WebActivity;

/** Shows the page's title in the web page screen's title bar. */
public final class WebChromeListener extends WebChromeClient {
    public final WebActivity activity;

    public WebChromeListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        ((TextView) activity.findViewById(R.id.title)).setText(title);
    }
}
