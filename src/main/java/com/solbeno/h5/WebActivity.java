/*
 * Shows a web page in a WebView at the ARouter path /h5/webview. onCreate injects url from the
 * Intent, requires the shared app context for the status bar color, inflates the layout, then
 * loads url.
 */
package com.solbeno.h5;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solbeno.activity.BaseActivity;
import com.solbeno.design.R$color;
import com.solbeno.util.UtilInitialize;

import statusbar.StatusBarHelper;

import com.alibaba.android.arouter.launcher.ARouter;

import web.WebChromeListener;

import ui.listener.ClickRouter;

@Route(
   path = "/h5/webview"
)
public final class WebActivity extends BaseActivity {

   public String url;
   public WebActivity() {
      this.url = "";
   }
   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Injection has to run before the page loads, or loadUrl would still receive the empty
      // string.
      ARouter.getInstance().inject(this);
      Context appContext = UtilInitialize.appContext;
      // This throws before setContentView when the context was never assigned, so no layout is
      // shown in that case.
      if (appContext == null) {
         throw new RuntimeException("util context has not init!!! ");
      }
      StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(appContext, R$color.common_bg));
      this.setContentView(R$layout.activity_web);
      ((ImageView)this.findViewById(R$id.back_id)).setOnClickListener(new ClickRouter(this, 6));
      ((WebView)this.findViewById(R$id.web_view)).loadUrl(this.url);
      ((WebView)this.findViewById(R$id.web_view)).setWebChromeClient(new WebChromeListener(this));
   }
}
