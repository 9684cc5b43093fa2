/*
 * Gson body for SMS-code login that sends mobile, code and udid together.
 */
package com.solbeno.account.impl.model

import com.google.gson.annotations.SerializedName

data class SmsCodeLoginBody(
    @SerializedName("mobile") val mobile: String,
    @SerializedName("code") val code: String,
    @SerializedName("udid") val udid: String
) {
}
