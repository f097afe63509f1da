package com.mitevio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevio.R;

public class HomeH4GridAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeH4GridAdapter.ViewHolder target;

    public HomeH4GridAdapter$ViewHolder_ViewBinding(HomeH4GridAdapter.ViewHolder target, View source) {
        this.target = target;

        target.h4_logo = Utils.findRequiredViewAsType(source, R.id.h4_logo, "field 'h4_logo'", ImageView.class);
        target.h4_title = Utils.findRequiredViewAsType(source, R.id.h4_title, "field 'h4_title'", TextView.class);
        target.h4_time = Utils.findRequiredViewAsType(source, R.id.h4_time, "field 'h4_time'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeH4GridAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.h4_logo = null;
        target.h4_title = null;
        target.h4_time = null;
    }
}
