/*
 * Loads hot searches and keyword suggestions from SearchRepository inside viewModelScope and
 * publishes them through LiveData for the UI to observe.
 */
package com.solbeno.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solbeno.search.model.HotSearchBookItem
import com.solbeno.search.repository.SearchRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class SearchViewModel: ViewModel() {
    val hotSearchResults = MutableLiveData<List<HotSearchBookItem>>()
    val historyList = MutableLiveData<List<String>>()
    val suggestions = MutableLiveData<List<Any>>()
    private val repository = SearchRepository()
    private var suggestionJob: Job? = null

    fun loadHotSearch() {
        viewModelScope.launch {
            val results = repository.loadHotSearch()
            // postValue hands the list to the main thread. The request is cancelled when the
            // ViewModel is cleared.
            hotSearchResults.postValue(results)
        }
    }

    fun searchSuggestion(keyword: String) {
        // a newer keyword's request ends the one before it, whose answer is then not posted
        suggestionJob?.cancel()
        suggestionJob = viewModelScope.launch {
            val results = repository.searchSuggestion(keyword)
            // If this job was cancelled during the repository call, this throws and ends the
            // coroutine before the post.
            ensureActive()
            suggestions.postValue(results)
        }
    }
}
