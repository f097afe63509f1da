package com.mitevio.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevio.R;

public class LiveCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LiveCommentAdapter.ViewHolder target;

    public LiveCommentAdapter$ViewHolder_ViewBinding(LiveCommentAdapter.ViewHolder target, View source) {
        this.target = target;

        target.lc_name = Utils.findRequiredViewAsType(source, R.id.lc_name, "field 'lc_name'", TextView.class);
        target.lc_text = Utils.findRequiredViewAsType(source, R.id.lc_text, "field 'lc_text'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveCommentAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lc_name = null;
        target.lc_text = null;
    }
}
