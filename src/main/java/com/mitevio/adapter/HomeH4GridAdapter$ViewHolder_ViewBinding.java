/*
 * Binds the three views of one hot-news grid cell into its ViewHolder, and clears them on unbind.
 */
package com.mitevio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevio.R;

/**
 * Built by ButterKnife.bind in the ViewHolder constructor, with the inflated cell view as the
 * source.
 */
public class HomeH4GridAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeH4GridAdapter.ViewHolder target;

    public HomeH4GridAdapter$ViewHolder_ViewBinding(HomeH4GridAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the cell layout lacks the id or holds a view of another type.
        target.ar_logo = Utils.findRequiredViewAsType(source, R.id.ar_logo, "field 'ar_logo'", ImageView.class);
        target.ar_title = Utils.findRequiredViewAsType(source, R.id.ar_title, "field 'ar_title'", TextView.class);
        target.ar_time = Utils.findRequiredViewAsType(source, R.id.ar_time, "field 'ar_time'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeH4GridAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a second unbind throws IllegalStateException.
        this.target = null;

        target.ar_logo = null;
        target.ar_title = null;
        target.ar_time = null;
    }
}
