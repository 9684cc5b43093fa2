/*
 * Shows the book store screen by setting activity_book_store as the content view after the base
 * activity's own onCreate setup.
 */
package com.solbeno.bookstore;

import android.os.Bundle;

import com.solbeno.activity.BaseActivity;

public final class BookStoreActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.activity_book_store);
    }
}
