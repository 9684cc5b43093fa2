package app.render.pagecurl;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs an animation's end callbacks on the main thread.
 */
public final class AnimationHandler extends Handler {
   public AnimationHandler() {
      super(Looper.getMainLooper());
   }
}
