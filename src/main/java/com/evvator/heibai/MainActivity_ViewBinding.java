/*
 * Binder for MainActivity that binds nothing: every constructor leads to the Context form, which
 * has an empty body, and unbind does nothing.
 */
package com.evvator.heibai;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target);
  }

  @Deprecated
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this(target, source.getContext());
  }

  public MainActivity_ViewBinding(MainActivity target, Context context) {
  }

  @Override
  public void unbind() {
  }
}
