/*
 * Links the tab5_text and tab5_img views of HomeTabGrid3Adapter.ViewHolder to an inflated row and
 * nulls both in unbind. A second unbind call throws, so each instance unbinds once.
 */
package com.mitevio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevio.R;

public class HomeTabGrid3Adapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeTabGrid3Adapter.ViewHolder target;

    public HomeTabGrid3Adapter$ViewHolder_ViewBinding(HomeTabGrid3Adapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from source or the view has another class; the
        // quoted text names the field.
        target.tab5_text = Utils.findRequiredViewAsType(source, R.id.tab5_text, "field 'tab5_text'", TextView.class);
        target.tab5_img = Utils.findRequiredViewAsType(source, R.id.tab5_img, "field 'tab5_img'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeTabGrid3Adapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeated unbind stop at the check above.
        this.target = null;

        target.tab5_text = null;
        target.tab5_img = null;
    }
}
