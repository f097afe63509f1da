/*
 * Finds the two ListViews by id under the activity's decor view, or under a given root, and stores
 * them in its fields; unbind clears them and releases the activity. Each lookup fails if the view
 * is missing or has another type, and a second unbind throws IllegalStateException.
 */
package com.mitevio.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevio.R;

public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target, View source) {
    this.target = target;

    target.city_list = Utils.findRequiredViewAsType(source, R.id.city_list, "field 'city_list'", ListView.class);
    target.city_list2 = Utils.findRequiredViewAsType(source, R.id.city_list2, "field 'city_list2'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.city_list = null;
    target.city_list2 = null;
  }
}
