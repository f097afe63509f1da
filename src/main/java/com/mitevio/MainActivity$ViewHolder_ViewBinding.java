/*
 * Connects each tab-bar field of a MainActivity.ViewHolder to its view, and later clears those
 * fields. The constructor looks up every view by its id inside the given root view and assigns it
 * to the holder. unbind() drops the references again; it may be called only once.
 */
package com.mitevio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity$ViewHolder_ViewBinding implements Unbinder {
  private MainActivity.ViewHolder target;

  /**
   * Each lookup searches only inside source. findRequiredViewAsType throws if an id is missing
   * from the layout or has an unexpected view type, and the quoted field name goes into that error
   * message. Adding a tab field therefore needs a matching line here and an id in the layout.
   */
  public MainActivity$ViewHolder_ViewBinding(MainActivity.ViewHolder target, View source) {
    this.target = target;

    target.tab_home_img = Utils.findRequiredViewAsType(source, R.id.tab_home_img, "field 'tab_home_img'", ImageView.class);
    target.tab_home_text = Utils.findRequiredViewAsType(source, R.id.tab_home_text, "field 'tab_home_text'", TextView.class);
    target.tab_home = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tab_home'", LinearLayout.class);
    target.tab_circle_img = Utils.findRequiredViewAsType(source, R.id.tab_circle_img, "field 'tab_circle_img'", ImageView.class);
    target.tab_circle_text = Utils.findRequiredViewAsType(source, R.id.tab_circle_text, "field 'tab_circle_text'", TextView.class);
    target.tab_circle = Utils.findRequiredViewAsType(source, R.id.tab_circle, "field 'tab_circle'", LinearLayout.class);
    target.tab_ask_img = Utils.findRequiredViewAsType(source, R.id.tab_ask_img, "field 'tab_ask_img'", ImageView.class);
    target.tab_ask_text = Utils.findRequiredViewAsType(source, R.id.tab_ask_text, "field 'tab_ask_text'", TextView.class);
    target.tab_ask = Utils.findRequiredViewAsType(source, R.id.tab_ask, "field 'tab_ask'", LinearLayout.class);
    target.tab_school_img = Utils.findRequiredViewAsType(source, R.id.tab_school_img, "field 'tab_school_img'", ImageView.class);
    target.tab_school_text = Utils.findRequiredViewAsType(source, R.id.tab_school_text, "field 'tab_school_text'", TextView.class);
    target.tab_school = Utils.findRequiredViewAsType(source, R.id.tab_school, "field 'tab_school'", LinearLayout.class);
    target.tab_me_img = Utils.findRequiredViewAsType(source, R.id.tab_me_img, "field 'tab_me_img'", ImageView.class);
    target.tab_me_text = Utils.findRequiredViewAsType(source, R.id.tab_me_text, "field 'tab_me_text'", TextView.class);
    target.tab_me = Utils.findRequiredViewAsType(source, R.id.tab_me, "field 'tab_me'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read and then cleared before the fields are nulled, so a second unbind() call
    // finds null and throws instead of running twice.
    MainActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_home_img = null;
    target.tab_home_text = null;
    target.tab_home = null;
    target.tab_circle_img = null;
    target.tab_circle_text = null;
    target.tab_circle = null;
    target.tab_ask_img = null;
    target.tab_ask_text = null;
    target.tab_ask = null;
    target.tab_school_img = null;
    target.tab_school_text = null;
    target.tab_school = null;
    target.tab_me_img = null;
    target.tab_me_text = null;
    target.tab_me = null;
  }
}
