/*
 * Runnable that calls nextPage on the navigator for index 0 and previousPage for any other index,
 * and does nothing if the navigator is null.
 */
package app.render.pagecurl;

import app.reader.theme.PageNavigator;

public final class DelayedCallback implements Runnable {
   public final int callbackIndex;
   public final PageNavigator listener;

   public DelayedCallback(PageNavigator listener, int i) {
      this.callbackIndex = i;
      this.listener = listener;
   }

   @Override
   public final void run() {
      switch (this.callbackIndex) {
         case 0:
            if (listener != null) {
               listener.nextPage();
            }
            break;
         default:
            if (listener != null) {
               listener.previousPage();
            }
            break;
      }
   }
}
