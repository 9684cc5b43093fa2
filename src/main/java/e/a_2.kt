package e

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The app's router: a short name for ARouter's entry points (g getInstance, f build, h inject,
 * j navigation of a service class), handing each call on to the real ARouter.
 */
object a_2 {
    @JvmStatic
    fun g(): a_2 = this

    @JvmStatic
    fun f(path: String): Postcard = ARouter.getInstance().build(path)

    @JvmStatic
    fun h(target: Any) = ARouter.getInstance().inject(target)

    @JvmStatic
    fun <T> j(service: Class<out T>): T? = ARouter.getInstance().navigation(service)
}
