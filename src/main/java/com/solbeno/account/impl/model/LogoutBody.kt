/*
 * Gson body for logout that sends the udid together with the session token.
 */
package com.solbeno.account.impl.model

import com.google.gson.annotations.SerializedName

data class LogoutBody(
    @SerializedName("udid") val udid: String,
    @SerializedName("token") val token: String,
) {
}
