package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.databinding:viewbinding (served only outside Maven Central): the type that
 * every generated binding class implements.
 */
public interface ViewBinding {
    View getRoot();
}
