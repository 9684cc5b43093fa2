/*
 * Gson body asking for an SMS code, carrying just the mobile number.
 */
package com.solbeno.account.impl.model

import com.google.gson.annotations.SerializedName

data class RequestSmsCodeBody(@SerializedName("mobile") val mobile: String)
