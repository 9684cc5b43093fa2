/*
 * Describes the user with Gson-mapped fields and converts to and from the JSON string that
 * AccountData stores. Login state depends on loginType alone.
 */
package com.solbeno.account.impl.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("avatar_url")
    val avatarUrl: String,
    @SerializedName("login_type")
    val loginType: String,
) {
    companion object {

        const val LOGIN_TYPE_DEFAULT = "anonymous"

        fun toJsonString(userInfo: UserInfo): String {
            return Gson().toJson(userInfo)
        }

        fun toObject(json: String): UserInfo {
            return Gson().fromJson(json, UserInfo::class.java)
        }
    }

    /**
     * The comparison is exact and case-sensitive, so "Anonymous" counts as logged in and returns
     * true.
     */
    fun isLogin(): Boolean {
        return LOGIN_TYPE_DEFAULT != loginType
    }

    override fun toString(): String {
        return super.toString()
    }
}
