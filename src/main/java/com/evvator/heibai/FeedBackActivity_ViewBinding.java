/*
 * Connects FeedBackActivity to its layout. The constructor looks up three icon views into the
 * activity's fields and puts a click listener on five controls, each passing the click to the
 * activity's onClick. unbind clears those fields, detaches the listeners and drops its own
 * references. Each lookup is required, so a missing or wrongly typed view throws while binding.
 */
package com.evvator.heibai;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View ivBackView;

  private View feedbackSubmitView;

  private View notEnoughView;

  private View improveView;

  private View otherView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // This form searches the window's whole decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    target.not_enough_img = Utils.findRequiredViewAsType(source, R.id.not_enough_img, "field 'not_enough_img'", ImageView.class);
    target.advise_img = Utils.findRequiredViewAsType(source, R.id.advise_img, "field 'advise_img'", ImageView.class);
    target.other_img = Utils.findRequiredViewAsType(source, R.id.other_img, "field 'other_img'", ImageView.class);
    View view;
    // Each clicked view is kept in a field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener ignores a repeat click that comes before the previous one is
    // handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_submit, "method 'onClick'");
    feedbackSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_enough, "method 'onClick'");
    notEnoughView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.improve, "method 'onClick'");
    improveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.other, "method 'onClick'");
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // unbind may run only once; target is set to null at once, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.not_enough_img = null;
    target.advise_img = null;
    target.other_img = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    feedbackSubmitView.setOnClickListener(null);
    feedbackSubmitView = null;
    notEnoughView.setOnClickListener(null);
    notEnoughView = null;
    improveView.setOnClickListener(null);
    improveView = null;
    otherView.setOnClickListener(null);
    otherView = null;
  }
}
