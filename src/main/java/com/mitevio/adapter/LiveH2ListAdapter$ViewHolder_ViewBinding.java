/*
 * Binds the four views of a courseware row into a LiveH2ListAdapter.ViewHolder: image, title,
 * content and tags. unbind clears them again. The constructor looks up each view in the source
 * view by id. unbind drops the target first and then nulls every field, so the holder no longer
 * keeps the row's views.
 */
package com.mitevio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevio.R;

public class LiveH2ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveH2ListAdapter.ViewHolder target;

  public LiveH2ListAdapter$ViewHolder_ViewBinding(LiveH2ListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.l2_img = Utils.findRequiredViewAsType(source, R.id.l2_img, "field 'l2_img'", ImageView.class);
    target.l2_title = Utils.findRequiredViewAsType(source, R.id.l2_title, "field 'l2_title'", TextView.class);
    target.l2_content = Utils.findRequiredViewAsType(source, R.id.l2_content, "field 'l2_content'", TextView.class);
    target.l2_tags = Utils.findRequiredViewAsType(source, R.id.l2_tags, "field 'l2_tags'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveH2ListAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so a repeated call throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.l2_img = null;
    target.l2_title = null;
    target.l2_content = null;
    target.l2_tags = null;
  }
}
