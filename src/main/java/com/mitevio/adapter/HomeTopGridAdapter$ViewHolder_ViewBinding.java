/*
 * Binds a grid cell's round icon and label into a HomeTopGridAdapter.ViewHolder, and releases them
 * again. The constructor looks up both views in the source view by id. unbind nulls the target
 * reference before clearing the fields.
 */
package com.mitevio.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevio.R;
import com.mitevio.view.CircleImageView;

public class HomeTopGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeTopGridAdapter.ViewHolder target;

  public HomeTopGridAdapter$ViewHolder_ViewBinding(HomeTopGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tabl1_img = Utils.findRequiredViewAsType(source, R.id.tabl1_img, "field 'tabl1_img'", CircleImageView.class);
    target.tabl1_text = Utils.findRequiredViewAsType(source, R.id.tabl1_text, "field 'tabl1_text'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeTopGridAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabl1_img = null;
    target.tabl1_text = null;
  }
}
