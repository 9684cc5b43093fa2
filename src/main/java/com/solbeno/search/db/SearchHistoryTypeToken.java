/*
 * Gson TypeToken subclass that keeps the ArrayList<String> type past erasure for deserialization.
 */
package com.solbeno.search.db;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class SearchHistoryTypeToken extends TypeToken<ArrayList<String>> {}
