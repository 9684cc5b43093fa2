/*
 * Sets up a Preferences DataStore named "account" on Context, plus string keys for token, expiry
 * and user info.
 */
package com.solbeno.account.impl.model

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

val Context.AccountDataStore by preferencesDataStore(name = "account")

val ACCOUNT_DATA_TOKEN = stringPreferencesKey("account_data_token")

val ACCOUNT_DATA_EXPIRE = stringPreferencesKey("account_data_expire")

val ACCOUNT_DATA_USER_INFO = stringPreferencesKey("account_data_user_info")
