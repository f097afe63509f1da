/*
 * Binds the image and name views of one pest-atlas grid cell into HomeH9GridAdapter's ViewHolder,
 * and clears them on unbind.
 */
package com.mitevio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevio.R;

/**
 * Instantiated through ButterKnife.bind in the ViewHolder constructor.
 */
public class HomeH9GridAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeH9GridAdapter.ViewHolder target;

    public HomeH9GridAdapter$ViewHolder_ViewBinding(HomeH9GridAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing or the view type differs.
        target.h9_img = Utils.findRequiredViewAsType(source, R.id.h9_img, "field 'h9_img'", ImageView.class);
        target.h9_name = Utils.findRequiredViewAsType(source, R.id.h9_name, "field 'h9_name'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeH9GridAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeat unbind throw instead of running again.
        this.target = null;

        target.h9_img = null;
        target.h9_name = null;
    }
}
