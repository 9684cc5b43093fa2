/*
 * Gson body for automatic login, holding one field serialized as "udid".
 */
package com.solbeno.account.impl.model

import com.google.gson.annotations.SerializedName

data class AutoLoginBody(@SerializedName("udid") val udid: String) {
}
