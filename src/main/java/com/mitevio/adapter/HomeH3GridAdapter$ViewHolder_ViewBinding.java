/*
 * Looks up the six views of a HomeH3GridAdapter row in the row view by resource ID and casts each
 * to the type of its holder field. On unbind it nulls all six along with the holder reference.
 */
package com.mitevio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevio.R;
import com.mitevio.view.CircleImageView;

public class HomeH3GridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeH3GridAdapter.ViewHolder target;

  public HomeH3GridAdapter$ViewHolder_ViewBinding(HomeH3GridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the quoted field when a view is missing
    // or has another type, so a layout without any of these IDs breaks when the holder is created.
    target.h2_img = Utils.findRequiredViewAsType(source, R.id.h2_img, "field 'h2_img'", CircleImageView.class);
    target.h2_name = Utils.findRequiredViewAsType(source, R.id.h2_name, "field 'h2_name'", TextView.class);
    target.h2_phone = Utils.findRequiredViewAsType(source, R.id.h2_phone, "field 'h2_phone'", ImageView.class);
    target.h2_level = Utils.findRequiredViewAsType(source, R.id.h2_level, "field 'h2_level'", TextView.class);
    target.h2_follow = Utils.findRequiredViewAsType(source, R.id.h2_follow, "field 'h2_follow'", TextView.class);
    target.h2_msg = Utils.findRequiredViewAsType(source, R.id.h2_msg, "field 'h2_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeH3GridAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.h2_img = null;
    target.h2_name = null;
    target.h2_phone = null;
    target.h2_level = null;
    target.h2_follow = null;
    target.h2_msg = null;
  }
}
