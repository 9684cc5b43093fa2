/*
 * Holds a login session (expiry, token and user info) and keeps it as three string entries in
 * PreferenceHolder's preferences. save writes all three entries, and getAccountData reads them
 * back, returning an AccountData only when every entry is usable.
 */
package com.solbeno.account.impl.model

import com.google.gson.annotations.SerializedName
import preference.PreferenceHolder

data class AccountData(
    @SerializedName("expire") val expire: String,
    @SerializedName("token") val token: String,
    @SerializedName("userinfo") val userInfo: UserInfo,
) {

    companion object {

        fun getAccountData(): AccountData? {
            val preferences = PreferenceHolder.preferences

            val userStr = preferences.getString("sp_user_info_key", "")
            // A stored user that fails to parse counts as no user
            val userInfo = try {
                userStr?.let { UserInfo.toObject(it) }
            } catch (e: Throwable) {
                null
            }
            val token = preferences.getString("sp_token_key", "")
            // A null from the store becomes a blank string, so the check below treats it like an
            // unset value.
            val expire = preferences.getString("sp_expire_key", "") ?: ""

            // If any part is missing, the whole session is absent. For example, a stored token
            // with a blank expiry returns null, not a partial object.
            return if (userInfo == null
                || token.isNullOrBlank()
                || expire.isBlank()
            ) {
                null
            } else {
                AccountData(expire, token, userInfo)
            }

        }

        /**
         * Reads the token entry directly, without the user and expiry checks, so it can return a
         * token even when getAccountData returns null.
         */
        fun getToken(): String? {
            val preferences = PreferenceHolder.preferences

            return preferences.getString("sp_token_key", "")
        }

        /**
         * Writes the user info as JSON, then the expiry, then the token, each through its own
         * editor and apply call.
         */
        fun save(data: AccountData) {
            val preferences = PreferenceHolder.preferences
            val userInfoEditor = preferences.edit()
            userInfoEditor.putString("sp_user_info_key", UserInfo.toJsonString(data.userInfo))
            userInfoEditor.apply()
            val expireEditor = preferences.edit()
            expireEditor.putString("sp_expire_key", data.expire)
            expireEditor.apply()
            val tokenEditor = preferences.edit()
            tokenEditor.putString("sp_token_key", data.token)
            tokenEditor.apply()
        }
    }
}
