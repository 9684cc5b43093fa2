/*
 * Hosts a SearchFragment at the "/app/search" route and lets its fragments intercept back presses.
 */
package com.solbeno.search

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.solbeno.activity.BaseActivity
import com.solbeno.activity.BaseFragment

@Route(path = "/app/search")
class SearchActivity : BaseActivity() {
    /**
     * The instance is created only when first read, which happens only on a fresh start.
     */
    private val fragment by lazy { SearchFragment() }

    /**
     * Back is swallowed when any BaseFragment handles it in onBackPressed; the default handling
     * runs only otherwise.
     */
    override fun onBackPressed() {
        supportFragmentManager.fragments.forEach {
            if (it is BaseFragment && it.onBackPressed())
                return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // On recreation the FragmentManager restores the old fragment, so adding one again would
        // replace it. commitNow attaches the fragment before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, fragment)
                    .commitNow()
        }
    }
}
