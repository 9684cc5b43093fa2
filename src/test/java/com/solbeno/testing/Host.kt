package com.solbeno.testing

import android.app.Application
import android.content.Context
import android.provider.Settings
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import bookserver.BookServer
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.Consts
import com.solbeno.account.api.IAccount
import com.solbeno.base.net.RetrofitClient
import org.robolectric.Robolectric
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * What Android does for the app at process start and Robolectric leaves out: the manifest's
 * content providers are created (App Startup runs the app's initializers through its provider);
 * and the book server that the app talks to, started once on a free port.
 */
object Host {
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.solbeno.start.androidx-startup")
    }

    /** The book server (stubs/book-server); server.smsCode(phone) gives the code it "sent". */
    val server: BookServer by lazy { BookServer.start(0) }

    /** Starts the book server if it is not running and returns its base URL. */
    fun startServer(): String = server.baseUrl()

    /**
     * The process start before Application.onCreate (HostApplication): the device's id, the book
     * server as the app's base URL, ARouter's route cache, then the content providers.
     */
    fun startProcess(app: Application) {
        // each test is a new process: no App Startup or ARouter state kept from an earlier test's app
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        for (router in listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter"))) {
            router.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        // nor the route table, where an earlier test may have put a stand-in route
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear")
            .apply { isAccessible = true }.invoke(null)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, startServer())
        seedRouteCache(app, "app", "arouterapi")
        startProviders()
    }

    /**
     * ARouter finds the route classes that arouter-compiler made by scanning the APK's dex files;
     * there are none here. When not in debug mode and the app version is unchanged it reads their
     * names from its own SharedPreferences cache instead: that cache is written here.
     */
    private fun seedRouteCache(context: Context, vararg modules: String) {
        val names = modules.flatMap { module ->
            listOf(Consts.SUFFIX_ROOT, Consts.SUFFIX_PROVIDERS, Consts.SUFFIX_INTERCEPTORS).map { kind ->
                Consts.ROUTE_ROOT_PAKCAGE + Consts.DOT + Consts.SDK_NAME + Consts.SEPARATOR + kind + Consts.SEPARATOR + module
            }
        }.filter { runCatching { Class.forName(it) }.isSuccess }.toSet()
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        context.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
            .putStringSet(Consts.AROUTER_SP_KEY_MAP, names)
            .putString(Consts.LAST_VERSION_NAME, info.versionName)
            .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
            .commit()
    }

    /** Idles the main looper until condition holds, for at most timeoutMs (the app's calls answer from other threads). */
    fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private val account get() = ARouter.getInstance().build("/account/path").navigation() as IAccount

    /** The anonymous login that the app's start runs (IAccount.initAccount); gives the stored token. */
    fun logIn(): String {
        val done = CompletableFuture<Boolean>()
        account.initAccount { done.complete(it) }
        check(done.get(10, TimeUnit.SECONDS)) { "login failed" }
        return account.token!!
    }

    /** An SMS-code login: asks for a code, then logs in with the code that the server "sent"; gives the result. */
    fun smsLogin(phone: String): Boolean {
        account.requestSmsCode(phone)
        waitFor { server.smsCode(phone) != null }
        val done = CompletableFuture<Boolean>()
        account.loginByPhone(phone, server.smsCode(phone)) { done.complete(it) }
        return done.get(10, TimeUnit.SECONDS)
    }
}
