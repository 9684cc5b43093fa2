package com.solbeno.mine.login;

import android.os.Bundle;

import com.solbeno.activity.BaseActivity;
import com.solbeno.mine.R$id;
import com.solbeno.mine.R$layout;

/**
 * Hosts LoginFragment in the activity_login container.
 */
public final class LoginActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.activity_login);

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R$id.container, new LoginFragment())
                    .commitNow();
        }
    }

}
