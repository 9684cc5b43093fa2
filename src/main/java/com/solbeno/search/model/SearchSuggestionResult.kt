/*
 * Holds the suggestion strings read from the JSON key suggestion.
 */
package com.solbeno.search.model

import com.google.gson.annotations.SerializedName

data class SearchSuggestionResult(
    @SerializedName("suggestion")
    val suggestion: List<String>
)
