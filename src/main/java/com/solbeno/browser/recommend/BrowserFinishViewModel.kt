/*
 * Looks up a recommended book and, once one is found, its first chapter, posting each result to
 * LiveData that the activity observes. The two results come from separate coroutines, so they may
 * arrive in either order.
 */
package com.solbeno.browser.recommend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solbeno.browser.model.BrowserChapterContent
import com.solbeno.browser.model.RecommendBook
import com.solbeno.browser.repository.BrowserRepository
import kotlinx.coroutines.launch

class BrowserFinishViewModel : ViewModel() {
	val recommendBook = MutableLiveData<RecommendBook?>()
	val chapterContent = MutableLiveData<BrowserChapterContent?>()
	val repository = BrowserRepository()
	
	fun getRecommendBook(bookId: String) {
		viewModelScope.launch {
			val book = repository.getRecommendBook(bookId)
			if (book != null) {
				// 加载推荐书籍的第一章
				getChapterContent(book.id)
			}
			// Posted even when null, which lets observers skip the update.
			recommendBook.postValue(book)
		}
	}
	
	fun getChapterContent(bookId: String) {
		viewModelScope.launch {
			chapterContent.postValue(repository.getChapterOneContent(bookId, 1))
		}
	}
}
