/*
 * Runs the account service under Robolectric against the book server, reaching it through the
 * ARouter path "/account/path" as the app does. The call helper turns each callback-style account
 * method into a blocking Boolean with a ten-second limit. The tests cover the anonymous login at
 * start, a new login after a 401 answer, the router's providers, and SMS login, logout and
 * unregister.
 */
package com.solbeno.account

import androidx.test.core.app.ApplicationProvider
import app.account.api.AccountApi
import com.solbeno.account.api.IAccount
import com.solbeno.account.impl.AccountImpl
import com.solbeno.account.impl.model.AccountData
import com.solbeno.account.impl.model.LogoutBody
import com.solbeno.api.IRenderConfigApi
import com.solbeno.base.net.RetrofitClient
import com.solbeno.browser.render.impl.RenderConfigImpl
import com.solbeno.start.ReadApplication
import com.solbeno.testing.Host
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import user.UserStore
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** The account service through the router, against the book server. */
@RunWith(RobolectricTestRunner::class)
class AccountServiceTest {
    /**
     * A getter, so each use navigates again and gets whatever provider the router gives for the
     * path.
     */
    private val account get() = ARouter.getInstance().build("/account/path").navigation() as IAccount

    private fun call(action: ((Boolean) -> Unit) -> Unit): Boolean {
        val result = CompletableFuture<Boolean>()
        // The callback completes the future. get then fails with a TimeoutException if the
        // callback has not run within ten seconds.
        action { result.complete(it) }
        return result.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun appStartsAndLogsInAnonymouslyByUdid() {
        assertTrue(ApplicationProvider.getApplicationContext<ReadApplication>() is ReadApplication)
        // There is no token before the first initAccount, so the call below makes the first login.
        assertTrue(UserStore.token().isNullOrBlank())
        assertTrue(call { account.initAccount(it) })
        val stored = AccountData.getAccountData()!!
        assertEquals("anonymous", stored.userInfo.loginType)
        assertEquals(stored.token, UserStore.token())
        assertFalse(account.isLogin)
        // a stored account is used as it is: no second login
        assertTrue(call { account.initAccount(it) })
        assertEquals(stored.token, AccountData.getToken())
    }

    @Test
    fun answer401LogsInAgain() {
        assertTrue(call { account.initAccount(it) })
        val oldToken = AccountData.getToken()
        val api = RetrofitClient.getInstance().create(AccountApi::class.java)
        // A logout with an unknown token is refused with 401. The test then waits for a non-blank
        // token that differs from the old one, which shows that the answer started a new login.
        val refused = runCatching { runBlocking { api.logout("unknown", LogoutBody("robolectric-device", "unknown")) } }
        assertEquals(401, (refused.exceptionOrNull() as HttpException).code())
        Host.waitFor { !AccountData.getToken().isNullOrBlank() && AccountData.getToken() != oldToken }
    }

    @Test
    fun routesResolveToTheirProviders() {
        assertTrue(account is AccountImpl)
        val render = ARouter.getInstance().build("/render/config").navigation() as IRenderConfigApi
        assertTrue(render is RenderConfigImpl)
        // The render config provider is checked against this fixed opaque colour value.
        assertEquals(0xFFF4F5F7.toInt(), render.renderConfig)
    }

    @Test
    fun smsLoginLogoutAndUnregister() {
        val phone = "13800000001"
        assertTrue(call { account.initAccount(it) })
        account.requestSmsCode(phone)
        Host.waitFor { Host.server.smsCode(phone) != null }
        // A wrong code must give false before the code read back from the server gives true.
        assertFalse(call { account.loginByPhone(phone, "000000x", it) })
        assertTrue(call { account.loginByPhone(phone, Host.server.smsCode(phone), it) })
        assertTrue(account.isLogin)
        val member = AccountData.getAccountData()!!.userInfo.userId
        assertTrue(call { account.logout(it) })
        assertNull(AccountData.getAccountData())

        // Logging in again with the same phone must give back the same user id.
        assertTrue(Host.smsLogin(phone))
        assertEquals(member, AccountData.getAccountData()!!.userInfo.userId)
        assertTrue(call { account.unregister(it) })
        assertNull(AccountData.getAccountData())
        // unregistered: the same phone now makes a new user
        assertTrue(Host.smsLogin(phone))
        assertNotEquals(member, AccountData.getAccountData()!!.userInfo.userId)
    }
}
