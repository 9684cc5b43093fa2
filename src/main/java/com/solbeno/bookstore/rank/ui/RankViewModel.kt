package com.solbeno.bookstore.rank.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solbeno.bookstore.model.BookStoreRank
import com.solbeno.bookstore.repository.BookStoreRepository
import kotlinx.coroutines.launch

class RankViewModel : ViewModel() {
    /**
     * 榜单列表
     */
    val rankLiveData = MutableLiveData<BookStoreRank?>()

    private val repository = BookStoreRepository()

    fun loadRank() {
        viewModelScope.launch {
            // A null result still posts null so observers also learn the load failed; postValue
            // works off the main thread.
            repository.loadRank("1")?.let {
                rankLiveData.postValue(it)
            } ?: rankLiveData.postValue(null)
        }
    }

    /**
     * Marks the rank type [rankId] as the current one: the observers rebuild the rank types and
     * load its books.
     */
    fun selectRank(rankId: Int) {
        rankLiveData.value?.let { rankLiveData.value = it.copy(rankId = rankId) }
    }

    /** The books of a channel's rank, page by page. */
    fun getRankBookListFlow(channelId: String, rankId: String) = repository.rankBookListFlow(channelId, rankId)

}
