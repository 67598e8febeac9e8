/*
 * Wires the settings screen's views to SettingActivity. The constructor looks up the version text
 * field and seven clickable views in a source view. Every click on those views goes to the
 * activity's single onClick method through a debouncing listener. Each clicked view is kept in a
 * field so that unbind can detach its listener later. The one-argument constructor uses the
 * window's decor view as the source, so it must run after the activity's layout is set, or the
 * required lookups fail. unbind may run only once, and a second call throws.
 */
package com.evvator.heibai;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled. unbind sets it to null, which marks the bindings
   * as cleared.
   */
  private SettingActivity target;

  private View ivBackView;

  private View cacheCleanView;

  private View mVersionView;

  private View moreFeedbackView;

  private View morePrivacyView;

  private View moreAgreementView;

  private View callUsView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // This is a required lookup: it throws if the layout has no version_txt view or if that view
    // is not a TextView. The string names the field in that error.
    target.versionTxt = Utils.findRequiredViewAsType(source, R.id.version_txt, "field 'versionTxt'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven views share this one handler, so target.onClick must branch on the clicked
        // view's id to tell them apart.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cache_clean, "method 'onClick'");
    cacheCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mVersion, "method 'onClick'");
    mVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_feedback, "method 'onClick'");
    moreFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_privacy, "method 'onClick'");
    morePrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_agreement, "method 'onClick'");
    moreAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_us, "method 'onClick'");
    callUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // The null target left by an earlier unbind turns a second call into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTxt = null;

    // Removing each listener drops the anonymous class that holds the activity, so a view that
    // outlives the activity does not keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    cacheCleanView.setOnClickListener(null);
    cacheCleanView = null;
    mVersionView.setOnClickListener(null);
    mVersionView = null;
    moreFeedbackView.setOnClickListener(null);
    moreFeedbackView = null;
    morePrivacyView.setOnClickListener(null);
    morePrivacyView = null;
    moreAgreementView.setOnClickListener(null);
    moreAgreementView = null;
    callUsView.setOnClickListener(null);
    callUsView = null;
  }
}
