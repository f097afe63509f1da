/*
 * Connects LiveFragment's annotated view fields to the views of its inflated layout and clears
 * them again. The constructor looks up each view by id and casts it to the field's type, and
 * unbind drops the fragment and nulls every field, so it can run only once per binding.
 */
package com.mitevio.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.mitevio.R;

public class LiveFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private LiveFragment target;

  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field from the quoted description when the id is
    // missing from the layout or the view has another type.
    target.l_scr = Utils.findRequiredViewAsType(source, R.id.l_scr, "field 'l_scr'", PullToRefreshScrollView.class);
    target.l_vp_body = Utils.findRequiredViewAsType(source, R.id.l_vp_body, "field 'l_vp_body'", RelativeLayout.class);
    target.l_viewpager = Utils.findRequiredViewAsType(source, R.id.l_viewpager, "field 'l_viewpager'", ViewPager.class);
    target.l_vp_liner = Utils.findRequiredViewAsType(source, R.id.l_vp_liner, "field 'l_vp_liner'", LinearLayout.class);
    target.lc_more = Utils.findRequiredViewAsType(source, R.id.lc_more, "field 'lc_more'", LinearLayout.class);
    target.lc_l = Utils.findRequiredViewAsType(source, R.id.lc_l, "field 'lc_l'", RelativeLayout.class);
    target.lc_img = Utils.findRequiredViewAsType(source, R.id.lc_img, "field 'lc_img'", ImageView.class);
    target.lc_title = Utils.findRequiredViewAsType(source, R.id.lc_title, "field 'lc_title'", TextView.class);
    target.lc_time = Utils.findRequiredViewAsType(source, R.id.lc_time, "field 'lc_time'", TextView.class);
    target.baoming = Utils.findRequiredViewAsType(source, R.id.baoming, "field 'baoming'", TextView.class);
    target.yibaoming = Utils.findRequiredViewAsType(source, R.id.yibaoming, "field 'yibaoming'", TextView.class);
    target.lv2 = Utils.findRequiredViewAsType(source, R.id.lv2, "field 'lv2'", LinearLayout.class);
    target.l2_more = Utils.findRequiredViewAsType(source, R.id.l2_more, "field 'l2_more'", LinearLayout.class);
    target.l2_girdview = Utils.findRequiredViewAsType(source, R.id.l2_girdview, "field 'l2_girdview'", GridView.class);
    target.l3_tag = Utils.findRequiredViewAsType(source, R.id.l3_tag, "field 'l3_tag'", TextView.class);
    target.l3_girdview = Utils.findRequiredViewAsType(source, R.id.l3_girdview, "field 'l3_girdview'", ListView.class);
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    // A second unbind throws instead of passing quietly; LiveFragment calls it once, from
    // onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so this binding keeps no reference to
    // the fragment afterwards.
    this.target = null;

    // After this, the fragment's null checks on l_scr and l_viewpager see null in callbacks that
    // arrive late.
    target.l_scr = null;
    target.l_vp_body = null;
    target.l_viewpager = null;
    target.l_vp_liner = null;
    target.lc_more = null;
    target.lc_l = null;
    target.lc_img = null;
    target.lc_title = null;
    target.lc_time = null;
    target.baoming = null;
    target.yibaoming = null;
    target.lv2 = null;
    target.l2_more = null;
    target.l2_girdview = null;
    target.l3_tag = null;
    target.l3_girdview = null;
  }
}
