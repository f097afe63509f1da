/*
 * Looks up the index_img view in the activity's decor view, or in a given root view, and assigns
 * it to IndexActivity.index_img; findRequiredViewAsType fails if the view is missing or is not an
 * ImageView.
 */
package com.mitevio;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IndexActivity_ViewBinding implements Unbinder {
  private IndexActivity target;

  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target, View source) {
    this.target = target;

    target.index_img = Utils.findRequiredViewAsType(source, R.id.index_img, "field 'index_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    IndexActivity target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.index_img = null;
  }
}
