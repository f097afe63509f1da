/*
 * Binds the portrait, name and region views of one store grid cell into HomeH8GridAdapter's
 * ViewHolder, and releases them on unbind.
 */
package com.mitevio.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevio.R;
import com.mitevio.view.CircleImageView;

/**
 * Created by ButterKnife.bind in the ViewHolder constructor with the inflated cell as the source.
 */
public class HomeH8GridAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeH8GridAdapter.ViewHolder target;

    public HomeH8GridAdapter$ViewHolder_ViewBinding(HomeH8GridAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if h8_img is missing or is not a CircleImageView.
        target.h8_img = Utils.findRequiredViewAsType(source, R.id.h8_img, "field 'h8_img'", CircleImageView.class);
        target.h8_name = Utils.findRequiredViewAsType(source, R.id.h8_name, "field 'h8_name'", TextView.class);
        target.h8_region = Utils.findRequiredViewAsType(source, R.id.h8_region, "field 'h8_region'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeH8GridAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this assignment target stays null, so a second unbind call throws.
        this.target = null;

        target.h8_img = null;
        target.h8_name = null;
        target.h8_region = null;
    }
}
