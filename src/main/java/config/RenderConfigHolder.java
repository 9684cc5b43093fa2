package config;

import androidx.core.content.ContextCompat;

import com.solbeno.design.R;
import com.solbeno.util.UtilInitialize;

/** The reader's render settings that other screens read: the page colour. */
public final class RenderConfigHolder {
    private static final RenderConfigHolder INSTANCE = new RenderConfigHolder();

    public static RenderConfigHolder instance() {
        return INSTANCE;
    }

    /** The page colour of the default reading theme. */
    public int getValue() {
        return ContextCompat.getColor(UtilInitialize.appContext, R.color.common_bg);
    }
}
