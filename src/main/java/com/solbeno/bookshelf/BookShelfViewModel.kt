/*
 * Runs each shelf or history change in viewModelScope through one repository. It posts the Boolean
 * result to a separate LiveData per operation for observers.
 */
package com.solbeno.bookshelf

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solbeno.bookshelf.repository.BookShelfRepository
import kotlinx.coroutines.launch

class BookShelfViewModel : ViewModel() {

    private val repository = BookShelfRepository()

    // 删除多个书籍的结果（成功/失败）
    val shelfDeleteResult = MutableLiveData<Boolean>()
    val addResult = MutableLiveData<Boolean>()
    val readHistoryDeleteResult = MutableLiveData<Boolean>()

    /**
     * 删除多个书籍的方法
     * @param ids 书籍ID列表
     */
    fun deleteBookOnShelf(ids: List<Int>) {
        viewModelScope.launch {
            val result = repository.deleteBookOnShelf(ids)
            // postValue publishes from the coroutine's thread. If several results arrive before
            // the main thread runs, observers see only the latest one.
            shelfDeleteResult.postValue(result)
        }
    }

    /**
     * 添加书籍的方法
     * @param bookId 书籍ID
     */
    fun addBookToShelf(bookId: String) {
        viewModelScope.launch {
            // The book id here is a String, unlike the Int ids used for deletion.
            val result = repository.addBookShelf(bookId)
            addResult.postValue(result)
        }
    }
    /**
     * 删除多个History书籍的方法
     * @param ids 书籍ID列表
     */
    fun deleteBookOnReadHistory(ids: List<Int>) {
        viewModelScope.launch {
            val result = repository.deleteBookOnReadHistory(ids)
            readHistoryDeleteResult.postValue(result)
        }
    }


}
