package com.mitevio.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevio.R;

public class ImageGridAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ImageGridAdapter.ViewHolder target;

    public ImageGridAdapter$ViewHolder_ViewBinding(ImageGridAdapter.ViewHolder target, View source) {
        this.target = target;

        target.iimg = Utils.findRequiredViewAsType(source, R.id.iimg, "field 'iimg'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImageGridAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iimg = null;
    }
}
