/*
 * Binds the search screen's input field and search button by id into the activity's fields, and
 * nulls them again on unbind so the activity no longer holds the views.
 */
package com.mitevio.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevio.R;

/**
 * Fills search_edite and search from the view tree. unbind() clears them once; a second call
 * throws.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is absent or has another view type.
    target.search_edite = Utils.findRequiredViewAsType(source, R.id.search_edite, "field 'search_edite'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind hit the check above.
    this.target = null;

    target.search_edite = null;
    target.search = null;
  }
}
