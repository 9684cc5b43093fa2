/*
 * Screen that hosts a single RankFragment in R.id.container. It forwards the launching intent's
 * "channelId" and, only together with it, "rankId" to the fragment as arguments.
 */
package com.solbeno.bookstore.rank;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.solbeno.activity.BaseActivity;
import com.solbeno.bookstore.R;
import com.solbeno.bookstore.rank.ui.RankFragment;

public final class RankActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        // Runs only on first creation. After recreation the fragment manager restores the existing
        // fragment, and adding another here would place a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            String channelId = getIntent().getStringExtra("channelId");
            String rankId = getIntent().getStringExtra("rankId");
            RankFragment rankFragment = new RankFragment();
            Bundle bundle = new Bundle();
            if (channelId != null) {
                bundle.putString("channelId", channelId);
                // A rankId without a channelId is dropped, so the fragment gets no ids, a channel
                // id alone, or both.
                if (rankId != null) {
                    bundle.putString("rankId", rankId);
                }
            }
            rankFragment.setArguments(bundle);
            // commitNow runs the transaction before onCreate returns instead of queuing it.
            transaction.replace(R.id.container, rankFragment).commitNow();
        }
    }
}
