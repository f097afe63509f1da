/*
 * Generated ButterKnife binder that fills LiveDetialActivity's bound view fields from its layout
 * and clears them again. The one-argument constructor searches the activity's decor view, so
 * setContentView must already have run. Each field is looked up by id with findRequiredViewAsType,
 * which throws if the view is missing or of another type. unbind nulls every field and the target,
 * and a second call throws.
 */
package com.mitevio.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevio.R;

public class LiveDetialActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binder as spent.
   */
  private LiveDetialActivity target;

  public LiveDetialActivity_ViewBinding(LiveDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is any view that contains the layout; the quoted field name appears in the error raised
   * when a lookup fails.
   */
  public LiveDetialActivity_ViewBinding(LiveDetialActivity target, View source) {
    this.target = target;

    target.live_playview = Utils.findRequiredViewAsType(source, R.id.live_playview, "field 'live_playview'", SurfaceView.class);
    target.live_number = Utils.findRequiredViewAsType(source, R.id.live_number, "field 'live_number'", TextView.class);
    target.live_title = Utils.findRequiredViewAsType(source, R.id.live_title, "field 'live_title'", TextView.class);
    target.live_tab1 = Utils.findRequiredViewAsType(source, R.id.live_tab1, "field 'live_tab1'", LinearLayout.class);
    target.live_tab2_img = Utils.findRequiredViewAsType(source, R.id.live_tab2_img, "field 'live_tab2_img'", ImageView.class);
    target.live_tab2 = Utils.findRequiredViewAsType(source, R.id.live_tab2, "field 'live_tab2'", LinearLayout.class);
    target.live_tab3 = Utils.findRequiredViewAsType(source, R.id.live_tab3, "field 'live_tab3'", LinearLayout.class);
    target.live_send = Utils.findRequiredViewAsType(source, R.id.live_send, "field 'live_send'", TextView.class);
    target.live_edit = Utils.findRequiredViewAsType(source, R.id.live_edit, "field 'live_edit'", EditText.class);
    target.live_list = Utils.findRequiredViewAsType(source, R.id.live_list, "field 'live_list'", ListView.class);
    target.black_body = Utils.findRequiredViewAsType(source, R.id.black_body, "field 'black_body'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveDetialActivity target = this.target;
    // This guard turns a second unbind into an IllegalStateException instead of a silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.live_playview = null;
    target.live_number = null;
    target.live_title = null;
    target.live_tab1 = null;
    target.live_tab2_img = null;
    target.live_tab2 = null;
    target.live_tab3 = null;
    target.live_send = null;
    target.live_edit = null;
    target.live_list = null;
    target.black_body = null;
  }
}
