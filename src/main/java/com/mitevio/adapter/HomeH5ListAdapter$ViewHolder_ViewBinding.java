/*
 * Binds the four text fields and the container layout of a HomeH5ListAdapter row from the row view
 * by resource ID. On unbind it clears all five along with the holder reference.
 */
package com.mitevio.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevio.R;

public class HomeH5ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeH5ListAdapter.ViewHolder target;

  public HomeH5ListAdapter$ViewHolder_ViewBinding(HomeH5ListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires its view to exist with the stated type, and the quoted field name
    // appears in the error if it does not.
    target.h4_tx1 = Utils.findRequiredViewAsType(source, R.id.h4_tx1, "field 'h4_tx1'", TextView.class);
    target.h4_tx2 = Utils.findRequiredViewAsType(source, R.id.h4_tx2, "field 'h4_tx2'", TextView.class);
    target.h4_tx3 = Utils.findRequiredViewAsType(source, R.id.h4_tx3, "field 'h4_tx3'", TextView.class);
    target.h4_tx4 = Utils.findRequiredViewAsType(source, R.id.h4_tx4, "field 'h4_tx4'", TextView.class);
    target.h4_ibody = Utils.findRequiredViewAsType(source, R.id.h4_ibody, "field 'h4_ibody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeH5ListAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.h4_tx1 = null;
    target.h4_tx2 = null;
    target.h4_tx3 = null;
    target.h4_tx4 = null;
    target.h4_ibody = null;
  }
}
