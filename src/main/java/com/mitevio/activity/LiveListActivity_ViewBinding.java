/*
 * Binds LiveListActivity's livelist field to the view with id livelist and clears it on unbind.
 * The one-argument constructor looks the view up in the activity window's decor view. unbind works
 * once; the target is set to null first, so a second call throws IllegalStateException.
 */
package com.mitevio.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevio.R;

public class LiveListActivity_ViewBinding implements Unbinder {
  private LiveListActivity target;

  public LiveListActivity_ViewBinding(LiveListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveListActivity_ViewBinding(LiveListActivity target, View source) {
    this.target = target;

    target.livelist = Utils.findRequiredViewAsType(source, R.id.livelist, "field 'livelist'", ListView.class);
  }

  @Override
  public void unbind() {
    LiveListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.livelist = null;
  }
}
