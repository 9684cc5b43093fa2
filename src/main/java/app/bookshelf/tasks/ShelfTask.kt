package app.bookshelf.tasks

import android.graphics.Bitmap
import android.graphics.Rect
import ui.animation.AnimationRunnable
import ui.animation.ViewRunnable
import com.solbeno.api.IRenderConfigApi
import com.solbeno.bookshelf.shelf.LocalBookShelfFragment
import http.ExecutorCallback
import http.Request
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Runnable shared by several tasks, selected by [kind]:
 * 0 starts the book opening animation, 1 delivers a response to a callback,
 * any other value delivers a failure to a callback.
 */
class ShelfTask(
    val first: Any,
    val second: Any,
    val third: Any?,
    val kind: Int
) : Runnable {

    /**
     * Each branch casts first, second and third to the types its kind needs, so a mismatched
     * argument throws ClassCastException only when run.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = first as LocalBookShelfFragment
                val startRect = second as Rect
                val bitmap = third as Bitmap?
                val coverAnimation = fragment.coverAnimation
                // A null cover skips the animation but still invokes the finish callback, if one
                // is set.
                if (bitmap == null) {
                    coverAnimation.onFinished?.invoke()
                    return
                }
                coverAnimation.coverBitmap = bitmap
                val coverAnimationView = coverAnimation.animationView
                coverAnimationView.startRect.left = startRect.left
                coverAnimationView.startRect.top = startRect.top
                val runnable = AnimationRunnable(coverAnimation, 1)
                // The background colour comes from the service routed at "/render/config"; the
                // cast fails if that route isn't an IRenderConfigApi.
                val render = ARouter.getInstance().build("/render/config").navigation() as IRenderConfigApi
                coverAnimationView.bitmap = bitmap
                coverAnimationView.startRect = startRect
                coverAnimationView.backgroundPaint.color = render.renderConfig
                coverAnimationView.progress = 0f
                coverAnimationView.opening = true
                // endRect spans the whole bitmap, e.g. a 300x450 cover gives Rect(0, 0, 300, 450).
                coverAnimationView.endRect = Rect(0, 0, bitmap.width, bitmap.height)
                // View.post queues the runnable, so the animation starts later on the UI thread
                // rather than inside run().
                coverAnimationView.post(ViewRunnable(coverAnimationView, runnable, 1))
            }
            1 -> {
                val call = first as ExecutorCallback
                val callback = second as Callback<Any?>
                val response = third as Response<Any?>
                val request = call.request as Request
                // Cancellation is checked at delivery time, so a request canceled after its
                // response arrived reports IOException("Canceled") instead.
                if (request.cancelable.isCanceled) {
                    callback.onFailure(request, IOException("Canceled"))
                } else {
                    callback.onResponse(request, response)
                }
            }
            else -> {
                val call = first as ExecutorCallback
                val callback = second as Callback<Any?>
                val t = third as Throwable
                // The throwable is passed on unchanged, with no cancellation check.
                callback.onFailure(call.request as Request, t)
            }
        }
    }
}
