/*
 * Holds one CategoryRepository, created with the ViewModel and kept for as long as it lives.
 */
package com.solbeno.category;

import androidx.lifecycle.ViewModel;

import com.solbeno.category.repository.CategoryRepository;

public final class SubCategoryListViewModel extends ViewModel {

    public final CategoryRepository repository = new CategoryRepository();

}
