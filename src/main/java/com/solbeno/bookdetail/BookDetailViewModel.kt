/*
 * Exposes four LiveData fields for the screen to observe, each filled by one method. That method
 * starts a coroutine in viewModelScope, awaits the matching repository call and posts its result.
 * A null or false value means the call failed or no token was available. Clearing the view model
 * cancels calls that are still running.
 */
package com.solbeno.bookdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solbeno.bookdetail.model.BookDetailChapterContent
import com.solbeno.bookdetail.model.BookDetailInfo
import com.solbeno.bookdetail.model.ChapterList
import kotlinx.coroutines.launch

class BookDetailViewModel : ViewModel() {
    val bookDetail = MutableLiveData<BookDetailInfo?>()
    val chapterContent = MutableLiveData<BookDetailChapterContent?>()
    val addShelfResult = MutableLiveData<Boolean>()
    val chapterList = MutableLiveData<ChapterList?>()
    private val repository = BookDetailRepository()

    fun getBookDetail(bookId: String) {
        viewModelScope.launch {
            // postValue hands the result to the main thread. Calling the same method twice runs
            // both requests, and the field ends with whichever result is posted last.
            repository.getBookDetailContent(bookId).run { bookDetail.postValue(this) }
        }
    }

    fun getChapterContent(bookId: String) {
        viewModelScope.launch {
            repository.getFirstChapterContent(bookId).run { chapterContent.postValue(this) }
        }
    }

    fun getChapterList(bookId: String) {
        viewModelScope.launch {
            repository.getChapterList(bookId).run { chapterList.postValue(this) }
        }
    }

    fun addBookShelf(bookId: String){
        viewModelScope.launch {
            repository.addBookShelf(bookId).run { addShelfResult.postValue(this) }
        }
    }

}
