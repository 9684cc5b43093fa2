package span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solbeno.mine.R;
import com.solbeno.util.UtilInitialize;

/**
 * Stands in for a URLSpan of the agreement texts: a tap opens the link in the web page screen
 * instead of a browser. kind tells the callers apart (0 About, 1 login); both look the same.
 */
public final class ClickableUrlSpan extends ClickableSpan {
    public final URLSpan span;
    public final int kind;

    public ClickableUrlSpan(URLSpan span, int kind) {
        this.span = span;
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        ARouter.getInstance().build("/h5/webview").withString("url", span.getURL()).navigation(widget.getContext());
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(ContextCompat.getColor(UtilInitialize.context, R.color.mine_link_color));
        paint.setUnderlineText(false);
    }
}
