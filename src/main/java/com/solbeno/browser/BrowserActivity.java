/*
 * Hosts a single BrowserFragment and passes it the bookId and chapterId that ARouter injects from
 * the launching Intent. onCreate runs injection before it builds the fragment's arguments, so the
 * fragment gets the routed values rather than the field defaults. Attached fragments get the first
 * chance to handle a back press. Every finish reports RESULT_OK to the caller.
 */
package com.solbeno.browser;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solbeno.activity.BaseActivity;
import com.solbeno.activity.BaseFragment;

import java.util.function.Predicate;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * browser activity
 * path: /browser/activity
 */
@Route(path = "/browser/activity")
public final class BrowserActivity extends BaseActivity {
    public String bookId = "0";
    public int chapterId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the arguments Bundle is built; otherwise bookId stays "0" and
        // chapterId stays 0.
        ARouter.getInstance().inject(this);
        setContentView(R$layout.activity_browser);
        // On recreation the restored fragment is kept, instead of being swapped for a new one with
        // fresh arguments.
        if (savedInstanceState == null) {
            Fragment fragment = new BrowserFragment();
            Bundle arguments = new Bundle();
            arguments.putString("bookId", bookId);
            arguments.putInt("chapterId", chapterId);
            fragment.setArguments(arguments);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(
                            R$id.container,
                            fragment
                    )
                    .commitNow();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is swallowed when any attached BaseFragment handles it in onBackPressed. An empty
        // fragment list falls through to the default behaviour.
        if (getSupportFragmentManager().getFragments().stream()
                .anyMatch(new Predicate<Fragment>() {
                    @Override
                    public boolean test(Fragment fragment) {
                        return fragment instanceof BaseFragment &&
                                ((BaseFragment) fragment).onBackPressed();
                    }
                })) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void finish() {
        // The result is set before super.finish so it is delivered, whichever path closes the
        // activity.
        setResult(RESULT_OK);
        super.finish();
    }
}
