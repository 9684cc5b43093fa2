package user

import com.solbeno.account.impl.model.AccountData

/** The signed-in user as stored on this device. */
object UserStore {
    /** The stored token of the signed-in user (as IAccount.getToken gives it), or blank. */
    @JvmStatic
    fun token(): String? = AccountData.getToken()
}
