/*
 * Base screen that gives subclasses an edge-to-edge window with a transparent status bar and a
 * fixed pair of slide transitions. Starting another screen slides it in from the right, and
 * finishing slides back in from the left.
 */
package com.solbeno.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.solbeno.design.R$anim;

import handler.MessageCallback;

public class BaseActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;

    /**
     * Bound to the main looper, so messages posted from any thread are handled on the UI thread;
     * handling goes to MessageCallback with this activity and the value 0.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper(), new MessageCallback(this, 0));

    @Override
    public void finish() {
        super.finish();
        // This call must come after super.finish(), because overridePendingTransition applies to
        // the transition that finish has just started.
        applyExitAnimation();
    }

    public void applyExitAnimation(){
        overridePendingTransition(R$anim.activity_in_from_left, R$anim.activity_out_from_right); //配置退出动画
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor only takes effect once the window draws system bar backgrounds and the
        // translucent status flag is cleared, so these two flags come first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // Only children already in the content frame when this runs get fitsSystemWindows and
        // clipToPadding; a view a subclass sets with setContentView after super.onCreate returns
        // is not adjusted.
        ViewGroup contentFrameLayout = findViewById(android.R.id.content);
        int childCount = contentFrameLayout.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View rootView = contentFrameLayout.getChildAt(i);//设置参数
            if (rootView instanceof ViewGroup) {
                rootView.setFitsSystemWindows(true);
                ((ViewGroup) rootView).setClipToPadding(true);
            }
        }
    }

    @Override
    public final void startActivity(Intent intent) {
        super.startActivity(intent);
        // Because this method is final, every call to the one-argument startActivity gets the
        // right-in, left-out transition.
        overridePendingTransition(R$anim.activity_in_from_right, R$anim.activity_out_from_left); //配置跳转动画
    }

}
