/*
 * Binds the seven view fields of LiveH3ListAdapter.ViewHolder to views inside one inflated row,
 * then releases them. The constructor does every lookup at once, and unbind later clears the same
 * fields. Construction has to come first, and unbind can succeed only once per instance.
 */
package com.mitevio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevio.R;
import com.mitevio.view.CircleImageView;
import com.mitevio.view.FlowLayout;

public class LiveH3ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveH3ListAdapter.ViewHolder target;

  /**
   * Each lookup is required: Utils.findRequiredViewAsType fails and names the quoted field if the
   * id is missing from source or the view there has a different type.
   */
  public LiveH3ListAdapter$ViewHolder_ViewBinding(LiveH3ListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.l3_img = Utils.findRequiredViewAsType(source, R.id.l3_img, "field 'l3_img'", CircleImageView.class);
    target.l3_number = Utils.findRequiredViewAsType(source, R.id.l3_number, "field 'l3_number'", TextView.class);
    target.l3_title = Utils.findRequiredViewAsType(source, R.id.l3_title, "field 'l3_title'", TextView.class);
    target.l3_flow = Utils.findRequiredViewAsType(source, R.id.l3_flow, "field 'l3_flow'", FlowLayout.class);
    target.l3_bimg = Utils.findRequiredViewAsType(source, R.id.l3_bimg, "field 'l3_bimg'", ImageView.class);
    target.l3_txt = Utils.findRequiredViewAsType(source, R.id.l3_txt, "field 'l3_txt'", TextView.class);
    target.l3_titles = Utils.findRequiredViewAsType(source, R.id.l3_titles, "field 'l3_titles'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveH3ListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.l3_img = null;
    target.l3_number = null;
    target.l3_title = null;
    target.l3_flow = null;
    target.l3_bimg = null;
    target.l3_txt = null;
    target.l3_titles = null;
  }
}
