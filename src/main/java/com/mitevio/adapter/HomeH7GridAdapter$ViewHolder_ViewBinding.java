/*
 * Links the fourteen view fields of HomeH7GridAdapter.ViewHolder to views of an inflated row and
 * clears them again in unbind. The constructor looks up each id in source and casts the view to
 * the field's declared type, including the custom CircleImageView and NoScroolGridView. unbind
 * nulls every field and the held target. A second unbind call finds target already null and throws
 * IllegalStateException, so each instance unbinds once.
 */
package com.mitevio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevio.R;
import com.mitevio.view.CircleImageView;
import com.mitevio.view.NoScroolGridView;

public class HomeH7GridAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; it stays non-null from the constructor until the first unbind.
     */
    private HomeH7GridAdapter.ViewHolder target;

    /**
     * ButterKnife.bind finds this class by the holder's class name plus the _ViewBinding suffix
     * and calls this constructor with the row view as source.
     */
    public HomeH7GridAdapter$ViewHolder_ViewBinding(HomeH7GridAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from source or the view has a different class;
        // the quoted text names the field in that message.
        target.h6_img = Utils.findRequiredViewAsType(source, R.id.h6_img, "field 'h6_img'", CircleImageView.class);
        target.h6_name = Utils.findRequiredViewAsType(source, R.id.h6_name, "field 'h6_name'", TextView.class);
        target.h6_level_body = Utils.findRequiredViewAsType(source, R.id.h6_level_body, "field 'h6_level_body'", LinearLayout.class);
        target.h6_level = Utils.findRequiredViewAsType(source, R.id.h6_level, "field 'h6_level'", TextView.class);
        target.h6_data = Utils.findRequiredViewAsType(source, R.id.h6_data, "field 'h6_data'", TextView.class);
        target.h6_content = Utils.findRequiredViewAsType(source, R.id.h6_content, "field 'h6_content'", TextView.class);
        target.h6_imgeview = Utils.findRequiredViewAsType(source, R.id.h6_imgeview, "field 'h6_imgeview'", ImageView.class);
        // The view under this id must really be a NoScroolGridView, because the adapter later sets
        // an inner adapter on it.
        target.h6_cgradview = Utils.findRequiredViewAsType(source, R.id.h6_cgradview, "field 'h6_cgradview'", NoScroolGridView.class);
        target.h6_reads = Utils.findRequiredViewAsType(source, R.id.h6_reads, "field 'h6_reads'", TextView.class);
        target.h6_times = Utils.findRequiredViewAsType(source, R.id.h6_times, "field 'h6_times'", TextView.class);
        target.h6_zans = Utils.findRequiredViewAsType(source, R.id.h6_zans, "field 'h6_zans'", TextView.class);
        target.h6_zan = Utils.findRequiredViewAsType(source, R.id.h6_zan, "field 'h6_zan'", LinearLayout.class);
        target.h6_comments = Utils.findRequiredViewAsType(source, R.id.h6_comments, "field 'h6_comments'", TextView.class);
        target.h6_comment = Utils.findRequiredViewAsType(source, R.id.h6_comment, "field 'h6_comment'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomeH7GridAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind stops at the null check above.
        this.target = null;

        // Nulling every field drops the holder's references to the row's views, so they no longer
        // point at the unbound row.
        target.h6_img = null;
        target.h6_name = null;
        target.h6_level_body = null;
        target.h6_level = null;
        target.h6_data = null;
        target.h6_content = null;
        target.h6_imgeview = null;
        target.h6_cgradview = null;
        target.h6_reads = null;
        target.h6_times = null;
        target.h6_zans = null;
        target.h6_zan = null;
        target.h6_comments = null;
        target.h6_comment = null;
    }
}
