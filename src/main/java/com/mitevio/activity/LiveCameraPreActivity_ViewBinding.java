/*
 * Links each view field of LiveCameraPreActivity to its view in the layout and later cuts those
 * links. The one-argument constructor searches the activity's decor view, the two-argument one a
 * given root. Each lookup fails if the id is absent or the view has the wrong type, so the layout
 * must hold all fourteen views, both the start and the ending panels, whichever path the activity
 * takes. unbind nulls every field and drops the activity reference; a second call throws
 * IllegalStateException because target is already null.
 */
package com.mitevio.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevio.R;

public class LiveCameraPreActivity_ViewBinding implements Unbinder {
  private LiveCameraPreActivity target;

  @UiThread
  public LiveCameraPreActivity_ViewBinding(LiveCameraPreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveCameraPreActivity_ViewBinding(LiveCameraPreActivity target, View source) {
    this.target = target;

    // Both panels are looked up on every path, since init only toggles their visibility rather
    // than choosing one layout.
    target.lp_startbody = Utils.findRequiredViewAsType(source, R.id.lp_startbody, "field 'lp_startbody'", RelativeLayout.class);
    target.lp_overbody = Utils.findRequiredViewAsType(source, R.id.lp_overbody, "field 'lp_overbody'", RelativeLayout.class);
    target.push_surface = Utils.findRequiredViewAsType(source, R.id.push_surface, "field 'push_surface'", SurfaceView.class);
    target.l_city = Utils.findRequiredViewAsType(source, R.id.l_city, "field 'l_city'", LinearLayout.class);
    target.lp_city = Utils.findRequiredViewAsType(source, R.id.lp_city, "field 'lp_city'", TextView.class);
    target.l_control = Utils.findRequiredViewAsType(source, R.id.l_control, "field 'l_control'", LinearLayout.class);
    target.l_start = Utils.findRequiredViewAsType(source, R.id.l_start, "field 'l_start'", TextView.class);
    target.l_paper = Utils.findRequiredViewAsType(source, R.id.l_paper, "field 'l_paper'", RelativeLayout.class);
    target.lp_txt1 = Utils.findRequiredViewAsType(source, R.id.lp_txt1, "field 'lp_txt1'", TextView.class);
    target.lp_txt2 = Utils.findRequiredViewAsType(source, R.id.lp_txt2, "field 'lp_txt2'", TextView.class);
    target.lp_share = Utils.findRequiredViewAsType(source, R.id.lp_share, "field 'lp_share'", TextView.class);
    target.l_center = Utils.findRequiredViewAsType(source, R.id.l_center, "field 'l_center'", RelativeLayout.class);
    target.l_img = Utils.findRequiredViewAsType(source, R.id.l_img, "field 'l_img'", ImageView.class);
    target.l_title = Utils.findRequiredViewAsType(source, R.id.l_title, "field 'l_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCameraPreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a later unbind fail at once instead of nulling fields of a
    // released activity.
    this.target = null;

    target.lp_startbody = null;
    target.lp_overbody = null;
    target.push_surface = null;
    target.l_city = null;
    target.lp_city = null;
    target.l_control = null;
    target.l_start = null;
    target.l_paper = null;
    target.lp_txt1 = null;
    target.lp_txt2 = null;
    target.lp_share = null;
    target.l_center = null;
    target.l_img = null;
    target.l_title = null;
  }
}
