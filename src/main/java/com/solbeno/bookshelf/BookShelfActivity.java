/*
 * Runs the base activity setup in onCreate, then shows the activity_book_shelf layout as its
 * content.
 */
package com.solbeno.bookshelf;

import android.os.Bundle;

import com.solbeno.activity.BaseActivity;

public final class BookShelfActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R$layout.activity_book_shelf);
    }
}
