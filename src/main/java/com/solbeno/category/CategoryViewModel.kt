/*
 * Loads channel tabs from a repository in the view model's coroutine scope and publishes the
 * result, which may be null, through categoryLiveData.
 */
package com.solbeno.category

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solbeno.category.model.CategoryTabs
import com.solbeno.category.repository.CategoryRepository
import kotlinx.coroutines.launch
import logging.LogConfig

class CategoryViewModel : ViewModel() {
    val categoryLiveData = MutableLiveData<CategoryTabs?>()

    private val repository = CategoryRepository()
    fun loadCategory() {
        // Tied to viewModelScope, so a pending load is cancelled when the view model is cleared.
        viewModelScope.launch {
            val result = repository.loadCategory()
            val msg = " loadCategory  size ${result?.tabs?.size}} "
            if (LogConfig.isDebug) {
                Log.i("release", msg)
            }
            // postValue hands the value to the main thread for observers.
            categoryLiveData.postValue(result)
        }
    }
}
