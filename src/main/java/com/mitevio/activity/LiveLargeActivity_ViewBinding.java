/*
 * Generated ButterKnife binder for LiveLargeActivity's bound views. The one-argument constructor
 * searches the decor view, so the layout must be set first. Each field is found by id with
 * findRequiredViewAsType, which throws when a view is missing or has the wrong type. unbind clears
 * every field and the target, and throws if it is called again.
 */
package com.mitevio.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevio.R;

public class LiveLargeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private LiveLargeActivity target;

  public LiveLargeActivity_ViewBinding(LiveLargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every bound id; the quoted field name appears in the lookup failure
   * message.
   */
  public LiveLargeActivity_ViewBinding(LiveLargeActivity target, View source) {
    this.target = target;

    target.live_number = Utils.findRequiredViewAsType(source, R.id.live_number, "field 'live_number'", TextView.class);
    target.ll_playview = Utils.findRequiredViewAsType(source, R.id.ll_playview, "field 'll_playview'", SurfaceView.class);
    target.ll_titlename = Utils.findRequiredViewAsType(source, R.id.ll_titlename, "field 'll_titlename'", TextView.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", ListView.class);
    target.ll_guanzhu = Utils.findRequiredViewAsType(source, R.id.ll_guanzhu, "field 'll_guanzhu'", ImageView.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", ImageView.class);
    target.live_send = Utils.findRequiredViewAsType(source, R.id.live_send, "field 'live_send'", TextView.class);
    target.live_edit = Utils.findRequiredViewAsType(source, R.id.live_edit, "field 'live_edit'", EditText.class);
    target.black_body = Utils.findRequiredViewAsType(source, R.id.black_body, "field 'black_body'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveLargeActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.live_number = null;
    target.ll_playview = null;
    target.ll_titlename = null;
    target.ll_list = null;
    target.ll_guanzhu = null;
    target.ll_share = null;
    target.live_send = null;
    target.live_edit = null;
    target.black_body = null;
  }
}
