/*
 * Connects the view fields of a HomeFragment to views inside an inflated layout, then detaches
 * them again. The constructor takes the fragment and a root View. For each layout id it finds the
 * view under that root through ButterKnife's Utils, casts it where a widget type is given, and
 * writes it into the matching fragment field. A missing view fails at once with an exception
 * naming the field. unbind() later sets every one of those fields back to null and drops the
 * stored fragment, so it belongs after construction and can succeed only once per instance.
 */
package com.mitevio.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.mitevio.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding filled. It is set in the constructor and cleared by
   * unbind(), and unbind() uses null here to detect a second call.
   */
  private HomeFragment target;

  /**
   * source must be the root that contains every id listed below; the lookups search only under it.
   * The fields are assigned in order, so a failure part way through leaves the earlier fields
   * already set on target.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id, throws IllegalStateException with the quoted "field
    // '...'" text if the view is absent, and casts the result to the given class. A layout change
    // that swaps a widget's type therefore surfaces here rather than later in the fragment.
    target.h_location_txt = Utils.findRequiredViewAsType(source, R.id.h_location_txt, "field 'h_location_txt'", TextView.class);
    target.h_location_body = Utils.findRequiredViewAsType(source, R.id.h_location_body, "field 'h_location_body'", RelativeLayout.class);
    target.h_talk = Utils.findRequiredViewAsType(source, R.id.h_talk, "field 'h_talk'", ImageView.class);
    target.news = Utils.findRequiredViewAsType(source, R.id.news, "field 'news'", ImageView.class);
    target.h_bell = Utils.findRequiredViewAsType(source, R.id.h_bell, "field 'h_bell'", RelativeLayout.class);
    target.h_search = Utils.findRequiredViewAsType(source, R.id.h_search, "field 'h_search'", RelativeLayout.class);
    // The pull-to-refresh container comes from the handmark library, so the layout must declare
    // that class for this cast to hold.
    target.h_scroll = Utils.findRequiredViewAsType(source, R.id.h_scroll, "field 'h_scroll'", PullToRefreshScrollView.class);
    target.h_body = Utils.findRequiredViewAsType(source, R.id.h_body, "field 'h_body'", LinearLayout.class);
    target.h_weather = Utils.findRequiredViewAsType(source, R.id.h_weather, "field 'h_weather'", RelativeLayout.class);
    target.hw_txt = Utils.findRequiredViewAsType(source, R.id.hw_txt, "field 'hw_txt'", TextView.class);
    target.hw_img = Utils.findRequiredViewAsType(source, R.id.hw_img, "field 'hw_img'", ImageView.class);
    target.hw_data = Utils.findRequiredViewAsType(source, R.id.hw_data, "field 'hw_data'", TextView.class);
    target.h_vp_body = Utils.findRequiredViewAsType(source, R.id.h_vp_body, "field 'h_vp_body'", RelativeLayout.class);
    target.h_viewpager = Utils.findRequiredViewAsType(source, R.id.h_viewpager, "field 'h_viewpager'", ViewPager.class);
    target.h_vp_liner = Utils.findRequiredViewAsType(source, R.id.h_vp_liner, "field 'h_vp_liner'", LinearLayout.class);
    target.h1_tab = Utils.findRequiredViewAsType(source, R.id.h1_tab, "field 'h1_tab'", GridView.class);
    // findRequiredView applies no cast, so this field and the other *_body and *_line fields stay
    // plain View. Any widget type in the layout is accepted for them.
    target.h2_body = Utils.findRequiredView(source, R.id.h2_body, "field 'h2_body'");
    target.h2_line = Utils.findRequiredView(source, R.id.h2_line, "field 'h2_line'");
    target.h2_more = Utils.findRequiredViewAsType(source, R.id.h2_more, "field 'h2_more'", LinearLayout.class);
    target.h2_tab = Utils.findRequiredViewAsType(source, R.id.h2_tab, "field 'h2_tab'", GridView.class);
    target.h2_girdview = Utils.findRequiredViewAsType(source, R.id.h2_girdview, "field 'h2_girdview'", GridView.class);
    target.h3_body = Utils.findRequiredView(source, R.id.h3_body, "field 'h3_body'");
    target.h3_line = Utils.findRequiredView(source, R.id.h3_line, "field 'h3_line'");
    target.h3_switcher = Utils.findRequiredViewAsType(source, R.id.h3_switcher, "field 'h3_switcher'", ViewSwitcher.class);
    target.h3_girdview = Utils.findRequiredViewAsType(source, R.id.h3_girdview, "field 'h3_girdview'", GridView.class);
    target.h3_moren = Utils.findRequiredViewAsType(source, R.id.h3_moren, "field 'h3_moren'", LinearLayout.class);
    target.h3_more = Utils.findRequiredViewAsType(source, R.id.h3_more, "field 'h3_more'", RelativeLayout.class);
    target.h3_change = Utils.findRequiredViewAsType(source, R.id.h3_change, "field 'h3_change'", RelativeLayout.class);
    target.h4_body = Utils.findRequiredView(source, R.id.h4_body, "field 'h4_body'");
    target.h4_line = Utils.findRequiredView(source, R.id.h4_line, "field 'h4_line'");
    target.h4_tab = Utils.findRequiredViewAsType(source, R.id.h4_tab, "field 'h4_tab'", GridView.class);
    target.h4_list = Utils.findRequiredViewAsType(source, R.id.h4_list, "field 'h4_list'", ListView.class);
    target.h4_time = Utils.findRequiredViewAsType(source, R.id.h4_time, "field 'h4_time'", TextView.class);
    target.h5_body = Utils.findRequiredView(source, R.id.h5_body, "field 'h5_body'");
    target.h5_line = Utils.findRequiredView(source, R.id.h5_line, "field 'h5_line'");
    target.h5_more = Utils.findRequiredViewAsType(source, R.id.h5_more, "field 'h5_more'", LinearLayout.class);
    target.h5_tab = Utils.findRequiredViewAsType(source, R.id.h5_tab, "field 'h5_tab'", GridView.class);
    target.h5_girdview = Utils.findRequiredViewAsType(source, R.id.h5_girdview, "field 'h5_girdview'", GridView.class);
    target.h6_body = Utils.findRequiredView(source, R.id.h6_body, "field 'h6_body'");
    target.h6_line = Utils.findRequiredView(source, R.id.h6_line, "field 'h6_line'");
    target.h6_more = Utils.findRequiredViewAsType(source, R.id.h6_more, "field 'h6_more'", LinearLayout.class);
    target.h6_large = Utils.findRequiredViewAsType(source, R.id.h6_large, "field 'h6_large'", TextView.class);
    // The lookup casts this id to ListView, whatever the field is called, so the layout element
    // must be a ListView or a subclass of it.
    target.h6_girdview = Utils.findRequiredViewAsType(source, R.id.h6_girdview, "field 'h6_girdview'", ListView.class);
    target.h7_body = Utils.findRequiredView(source, R.id.h7_body, "field 'h7_body'");
    target.h7_line = Utils.findRequiredView(source, R.id.h7_line, "field 'h7_line'");
    target.h7_girdview = Utils.findRequiredViewAsType(source, R.id.h7_girdview, "field 'h7_girdview'", GridView.class);
    target.h9_body = Utils.findRequiredView(source, R.id.h9_body, "field 'h9_body'");
    target.h9_line = Utils.findRequiredView(source, R.id.h9_line, "field 'h9_line'");
    target.h9_girdview = Utils.findRequiredViewAsType(source, R.id.h9_girdview, "field 'h9_girdview'", GridView.class);
    target.h9_more = Utils.findRequiredViewAsType(source, R.id.h9_more, "field 'h9_more'", LinearLayout.class);
  }

  /**
   * Releases the view references so the fragment no longer holds onto the layout after its views
   * are gone.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    // Callers must keep exactly one unbind() per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields, so the binding stops pointing at the
    // fragment even if the nulling below is interrupted.
    this.target = null;

    // Each field assigned in the constructor is reset here in the same order. A field added to the
    // constructor needs a matching line here, or its view stays referenced after unbinding.
    target.h_location_txt = null;
    target.h_location_body = null;
    target.h_talk = null;
    target.news = null;
    target.h_bell = null;
    target.h_search = null;
    target.h_scroll = null;
    target.h_body = null;
    target.h_weather = null;
    target.hw_txt = null;
    target.hw_img = null;
    target.hw_data = null;
    target.h_vp_body = null;
    target.h_viewpager = null;
    target.h_vp_liner = null;
    target.h1_tab = null;
    target.h2_body = null;
    target.h2_line = null;
    target.h2_more = null;
    target.h2_tab = null;
    target.h2_girdview = null;
    target.h3_body = null;
    target.h3_line = null;
    target.h3_switcher = null;
    target.h3_girdview = null;
    target.h3_moren = null;
    target.h3_more = null;
    target.h3_change = null;
    target.h4_body = null;
    target.h4_line = null;
    target.h4_tab = null;
    target.h4_list = null;
    target.h4_time = null;
    target.h5_body = null;
    target.h5_line = null;
    target.h5_more = null;
    target.h5_tab = null;
    target.h5_girdview = null;
    target.h6_body = null;
    target.h6_line = null;
    target.h6_more = null;
    target.h6_large = null;
    target.h6_girdview = null;
    target.h7_body = null;
    target.h7_line = null;
    target.h7_girdview = null;
    target.h9_body = null;
    target.h9_line = null;
    target.h9_girdview = null;
    target.h9_more = null;
  }
}
