/*
 * Shows the about screen: it inflates activity_about, checks that each required child view exists,
 * and throws NullPointerException naming the first one missing. With all found it builds
 * ActivityAboutBinding, tints the status bar, fills the application label and a version line from
 * the package manager, routes back clicks through ClickRouter, and rebuilds links in the service
 * privacy text as ClickableUrlSpan instances before showing the root. UtilInitialize.context is
 * shared state that must be set before onCreate runs, or the status bar and version prefix steps
 * throw.
 */
package com.solbeno.mine.about;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.solbeno.activity.BaseActivity;
import com.solbeno.mine.R$color;
import com.solbeno.mine.R$id;
import com.solbeno.mine.R$layout;
import com.solbeno.mine.R$string;
import com.solbeno.mine.databinding.ActivityAboutBinding;
import com.solbeno.util.UtilInitialize;

import statusbar.StatusBarHelper;

import ui.listener.ClickRouter;

import span.ClickableUrlSpan;

public final class AboutActivity extends BaseActivity {


  /**
   * Assigned only after every required view is found; remains null if onCreate throws for a
   * missing view.
   */
  public ActivityAboutBinding binding;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Stays empty unless the package reports a non-null version name, so the version line can end
    // in just the prefix and a space.
    String versionName = "";
    super.onCreate(savedInstanceState);
    View view = LayoutInflater.from(this).inflate(R$layout.activity_about, null, false);
    // Bind every required child view; the first missing one is reported below
    int id = R$id.app_name;
    AppCompatTextView appName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
    if (appName != null) {
      id = R$id.app_version;
      AppCompatTextView appVersion = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (appVersion != null) {
        id = R$id.back_id;
        AppCompatImageView backId = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (backId != null) {
          id = R$id.company_info;
          // Views from here to title are checked for presence only; of them the binding keeps just
          // service_privacy.
          if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) != null) {
            id = R$id.copy_right;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) != null) {
              id = R$id.info_bottom;
              if ((Space) ViewBindings.findChildViewById(view, id) != null) {
                id = R$id.info_top;
                if ((Space) ViewBindings.findChildViewById(view, id) != null) {
                  id = R$id.item_bg;
                  if ((Layer) ViewBindings.findChildViewById(view, id) != null) {
                    id = R$id.logo;
                    if ((ShapeableImageView) ViewBindings.findChildViewById(view, id) != null) {
                      id = R$id.service_line;
                      if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) != null) {
                        id = R$id.service_privacy;
                        AppCompatTextView servicePrivacy = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (servicePrivacy != null) {
                          id = R$id.title;
                          if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) != null) {
                            // The root is cast to ConstraintLayout, so the layout's root element
                            // must be one or a ClassCastException follows.
                            binding = new ActivityAboutBinding((ConstraintLayout) view, appName, appVersion, backId, servicePrivacy);
                            int commonBg = R$color.common_bg;
                            Context context = UtilInitialize.context;
                            // Outside the try blocks an unset context is fatal: this check and the
                            // one before the version prefix throw RuntimeException.
                            if (context == null) {
                              throw new RuntimeException("util context has not init!!! ");
                            }
                            StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(context, commonBg));

                            // Application label, empty when it cannot be resolved
                            String appLabel;
                            // Any failure, including an unset context, yields an empty label; for
                            // example an app labelled with a literal string has labelRes 0, so
                            // getString(0) throws and the label is empty.
                            try {
                              Context labelContext = UtilInitialize.context;
                              if (labelContext == null) {
                                throw new RuntimeException("util context has not init!!! ");
                              }
                              PackageManager packageManager = labelContext.getPackageManager();
                              Context packageContext = UtilInitialize.context;
                              if (packageContext == null) {
                                throw new RuntimeException("util context has not init!!! ");
                              }
                              int labelRes = packageManager.getPackageInfo(packageContext.getPackageName(), 0).applicationInfo.labelRes;
                              Context stringContext = UtilInitialize.context;
                              if (stringContext == null) {
                                throw new RuntimeException("util context has not init!!! ");
                              }
                              appLabel = stringContext.getString(labelRes);
                            } catch (Exception e) {
                              appLabel = "";
                            }
                            binding.appName.setText(appLabel);

                            StringBuilder versionBuilder = new StringBuilder();
                            Context versionContext = UtilInitialize.context;
                            if (versionContext == null) {
                              throw new RuntimeException("util context has not init!!! ");
                            }
                            // Hypothetically, a prefix of "Version" and versionName "1.2.0"
                            // produce "Version 1.2.0"; the space is appended even when no version
                            // follows.
                            String versionPrefix = versionContext.getString(R$string.mine_version_name);
                            versionBuilder.append(versionPrefix).append(' ');
                            // Version name, empty when it cannot be resolved
                            try {
                              Context managerContext = UtilInitialize.context;
                              if (managerContext == null) {
                                throw new RuntimeException("util context has not init!!! ");
                              }
                              PackageManager packageManager = managerContext.getPackageManager();
                              Context packageContext = UtilInitialize.context;
                              if (packageContext == null) {
                                throw new RuntimeException("util context has not init!!! ");
                              }
                              // A null versionName or any exception, which the empty catch
                              // swallows, leaves versionName empty.
                              String packageVersion = packageManager.getPackageInfo(packageContext.getPackageName(), 0).versionName;
                              if (packageVersion != null) {
                                versionName = packageVersion;
                              }
                            } catch (Exception e) {
                            }
                            binding.appVersion.setText(versionBuilder.append(versionName).toString());

                            // Back clicks are handed to ClickRouter with this activity and the
                            // value 7; the resulting action is defined there.
                            binding.backId.setOnClickListener(new ClickRouter(this, 7));
                            // LinkMovementMethod lets taps reach the clickable spans set below.
                            binding.servicePrivacy.setMovementMethod(LinkMovementMethod.getInstance());
                            CharSequence text = binding.servicePrivacy.getText();
                            // When the text is not Spannable the URL spans are not replaced.
                            if (text instanceof Spannable) {
                              // Replace each URLSpan with a ClickableUrlSpan over the same range
                              Spanned spanned = (Spannable) text;
                              // Spans and their bounds are read from the original text, so
                              // clearing the builder's copy does not lose positions.
                              URLSpan[] spans = spanned.getSpans(0, text.length(), URLSpan.class);
                              SpannableStringBuilder builder = new SpannableStringBuilder(text);
                              // clearSpans drops every span, including any styling, so only the
                              // ClickableUrlSpans added below remain.
                              builder.clearSpans();
                              for (URLSpan span : spans) {
                                ClickableUrlSpan clickableUrlSpan = new ClickableUrlSpan(span, 0);
                                // Keeps the replaced URLSpan's range, e.g. characters 10 to 20
                                // stay 10 to 20; EXCLUSIVE_EXCLUSIVE keeps text inserted at either
                                // edge outside it.
                                builder.setSpan(clickableUrlSpan, spanned.getSpanStart(span), spanned.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                              }
                              // An empty spans array still reaches here, so the text is reset with
                              // no spans at all.
                              binding.servicePrivacy.setText(builder);
                            }
                            setContentView(binding.rootView);
                            return;
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; the message gives the full resource name, so a
    // missing logo ends with its id/logo entry.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
