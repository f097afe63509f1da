/*
 * Binds the four view fields of LiveListAdapter.ViewHolder to views inside one inflated row, then
 * releases them. The constructor looks up all four at once, and unbind clears them once.
 */
package com.mitevio.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevio.R;

public class LiveListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveListAdapter.ViewHolder target;

  /**
   * Each field is looked up by id and cast. Utils.findRequiredViewAsType fails with the quoted
   * field name if the view is missing or has the wrong type.
   */
  public LiveListAdapter$ViewHolder_ViewBinding(LiveListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.baoming = Utils.findRequiredViewAsType(source, R.id.baoming, "field 'baoming'", TextView.class);
    target.yibaoming = Utils.findRequiredViewAsType(source, R.id.yibaoming, "field 'yibaoming'", TextView.class);
    target.lc_title = Utils.findRequiredViewAsType(source, R.id.lc_title, "field 'lc_title'", TextView.class);
    target.lc_time = Utils.findRequiredViewAsType(source, R.id.lc_time, "field 'lc_time'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baoming = null;
    target.yibaoming = null;
    target.lc_title = null;
    target.lc_time = null;
  }
}
