/*
 * Links the five view fields of a HomeH6GridAdapter.ViewHolder to views found by id in an inflated
 * row, and unbind sets them back to null. The constructor does every lookup up front. Each
 * instance can unbind only once, because unbind clears its own target reference before the fields.
 */
package com.mitevio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevio.R;

public class HomeH6GridAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled; unbind sets it to null, and that is how a second unbind call
     * is detected.
     */
    private HomeH6GridAdapter.ViewHolder target;

    public HomeH6GridAdapter$ViewHolder_ViewBinding(HomeH6GridAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.h5_img = Utils.findRequiredViewAsType(source, R.id.h5_img, "field 'h5_img'", ImageView.class);
        target.h5_t1 = Utils.findRequiredViewAsType(source, R.id.h5_t1, "field 'h5_t1'", TextView.class);
        target.h5_t2 = Utils.findRequiredViewAsType(source, R.id.h5_t2, "field 'h5_t2'", TextView.class);
        target.h5_title = Utils.findRequiredViewAsType(source, R.id.h5_title, "field 'h5_title'", TextView.class);
        target.h5_new = Utils.findRequiredViewAsType(source, R.id.h5_new, "field 'h5_new'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeH6GridAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind stop at the check above.
        this.target = null;

        target.h5_img = null;
        target.h5_t1 = null;
        target.h5_t2 = null;
        target.h5_title = null;
        target.h5_new = null;
    }
}
