/*
 * Screen whose onCreate runs the base activity setup, then shows the activity_mine layout as its
 * content.
 */
package com.solbeno.mine;

import android.os.Bundle;

import com.solbeno.activity.BaseActivity;

public final class MineActivity extends BaseActivity {
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R$layout.activity_mine);
  }
}
