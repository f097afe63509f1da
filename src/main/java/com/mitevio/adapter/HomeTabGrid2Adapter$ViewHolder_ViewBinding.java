package com.mitevio.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevio.R;

/**
 * Binds the single tab text view. The lookup throws if tab5_text is missing, and unbind may run
 * only once.
 */
public class HomeTabGrid2Adapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeTabGrid2Adapter.ViewHolder target;

    public HomeTabGrid2Adapter$ViewHolder_ViewBinding(HomeTabGrid2Adapter.ViewHolder target, View source) {
        this.target = target;

        target.tab5_text = Utils.findRequiredViewAsType(source, R.id.tab5_text, "field 'tab5_text'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeTabGrid2Adapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab5_text = null;
    }
}
