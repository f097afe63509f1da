/*
 * Looks up the main activity's button, view pager body and bottom bar by id and writes them
 * straight into the activity's fields, so the activity can use them without its own findViewById
 * calls.
 */
package com.mitevio;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevio.view.NoScrollViewPager;

/**
 * Fills button, main_body and main_bottom from the view tree. unbind() clears them once; a second
 * call throws.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is of another type, and the
    // quoted field name appears in that error.
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.main_body = Utils.findRequiredViewAsType(source, R.id.main_body, "field 'main_body'", NoScrollViewPager.class);
    target.main_bottom = Utils.findRequiredViewAsType(source, R.id.main_bottom, "field 'main_bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, which is what makes a repeat call reach the null
    // check above.
    this.target = null;

    target.button = null;
    target.main_body = null;
    target.main_bottom = null;
  }
}
