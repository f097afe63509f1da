/*
 * Binds a tab row's text view and underline view into a HomeTabGridAdapter.ViewHolder, and clears
 * them again. The constructor looks up both views in the source view by id and assigns them to the
 * holder's fields.
 */
package com.mitevio.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevio.R;

public class HomeTabGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeTabGridAdapter.ViewHolder target;

  public HomeTabGridAdapter$ViewHolder_ViewBinding(HomeTabGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tab2_text = Utils.findRequiredViewAsType(source, R.id.tab2_text, "field 'tab2_text'", TextView.class);
    target.tab2_line = Utils.findRequiredView(source, R.id.tab2_line, "field 'tab2_line'");
  }

  @Override
  public void unbind() {
    HomeTabGridAdapter.ViewHolder target = this.target;
    // unbind works only once. The first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab2_text = null;
    target.tab2_line = null;
  }
}
