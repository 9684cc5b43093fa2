/*
 * Loads the bookstore home data on each loadBookStoreData call and publishes its channel tabs and
 * recommendations as LiveData. When the request returns null, both values are posted as null, so
 * observers can tell a failed load apart from one that was never made.
 */
package com.solbeno.bookstore.channel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solbeno.bookstore.model.BookStoreTabItem
import com.solbeno.bookstore.model.ChannelItemBase
import com.solbeno.bookstore.repository.BookStoreRepository
import kotlinx.coroutines.launch

class ChannelViewModel : ViewModel() {
    val recommends: MutableLiveData<List<ChannelItemBase>?> = MutableLiveData()
    val channels: MutableLiveData<List<BookStoreTabItem>?> = MutableLiveData()

    /**
     * Public so that ChannelFragment can build its paged channel flow from the same repository.
     */
    val repository = BookStoreRepository()

    fun loadBookStoreData() {
        viewModelScope.launch {
            // 获取渠道信息
            val resData = repository.loadBookStoreData("1", "1")
            // postValue is used because it can be called from any thread.
            if (resData == null) {
                recommends.postValue(null)
                channels.postValue(null)
            } else {
                channels.postValue(resData.channels)
                recommends.postValue(resData.recommends)
            }
        }
    }
}
