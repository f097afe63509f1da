/*
 * Lists ModuleSeven posts as cells showing the avatar, author name, region, title, an optional
 * expert level, read, like and reply counts, post time and an optional inner grid of images.
 * Tapping a cell opens the post URL in WebActivity. Tapping the like area passes the post's like
 * value, the position and this adapter to the NetCallListener given at construction. setZanUp
 * raises the like count stored in the list item, and the grid shows the new count only after it is
 * redrawn. Rows are reused through a ButterKnife-bound ViewHolder kept in the row tag.
 */
package com.mitevio.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitevio.R;
import com.mitevio.activity.WebActivity;
import com.mitevio.bean.home.ModuleSeven;
import com.mitevio.helper.ImageHelper;
import com.mitevio.listener.NetCallListener;
import com.mitevio.util.StringCheck;
import com.mitevio.util.TimeUtil;
import com.mitevio.view.CircleImageView;
import com.mitevio.view.NoScroolGridView;

import java.util.List;

public class HomeH7GridAdapter extends BaseAdapter {
    private List<ModuleSeven> list;
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Called from the like area's click handler, which gets this adapter as its third argument.
     */
    private NetCallListener netCallListener;

    public HomeH7GridAdapter(Activity activity, List<ModuleSeven> list, NetCallListener netCallListener) {
        this.list = list;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.netCallListener = netCallListener;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the ModuleSeven item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflates with a null parent, so the parent's layout params are not applied to the
            // row.
            convertView = inflater.inflate(R.layout.home_layout6_child, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A reused row carries the holder stored in its tag when it was first inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ModuleSeven moduleSeven = list.get(position);
        ImageHelper.display(moduleSeven.getNsq_portrait(), viewHolder.h6_img, R.mipmap.img_defult, R.mipmap.img_defult);
        viewHolder.h6_name.setText(moduleSeven.getNsq_real_name());
        viewHolder.h6_data.setText(moduleSeven.getNsq_region_name());
        viewHolder.h6_content.setText(moduleSeven.getNsq_title());
        // When StringCheck reports the level as empty, the whole level container is hidden and its
        // text blanked, so a reused row does not keep the previous post's level.
        if (!StringCheck.isEmptyString(moduleSeven.getNsq_expert_level())) {
            viewHolder.h6_level_body.setVisibility(View.VISIBLE);
            viewHolder.h6_level.setText(moduleSeven.getNsq_expert_level());
        } else {
            viewHolder.h6_level_body.setVisibility(View.GONE);
            viewHolder.h6_level.setText("");
        }
        // The counts come straight from the item as strings; setZanUp also stores the like count
        // as a string.
        viewHolder.h6_reads.setText(moduleSeven.getNsq_browser());
        viewHolder.h6_zans.setText(moduleSeven.getNsq_fabulous());
        viewHolder.h6_comments.setText(moduleSeven.getNsq_reply());
        // The server's add time is turned into display text by TimeUtil before it is shown.
        viewHolder.h6_times.setText(TimeUtil.serverToClientTimeM(moduleSeven.getNsq_add_time()));
        // Keeps the inner image grid from taking focus away from the cell, so the cell's own click
        // still works.
        viewHolder.h6_cgradview.setFocusable(false);

        if (moduleSeven.getPostimage() != null && moduleSeven.getPostimage().size() != 0) {
            viewHolder.h6_cgradview.setVisibility(View.VISIBLE);
        } else {
            viewHolder.h6_cgradview.setVisibility(View.GONE);
        }

        // A new ImageGridAdapter is built on every bind when the image list is non-empty, so a
        // reused row never shows the previous post's images. When the list is null or empty, the
        // grid stays hidden.
        if (moduleSeven.getPostimage() == null || moduleSeven.getPostimage().size() == 0) {
            viewHolder.h6_cgradview.setVisibility(View.GONE);
        } else {
            ImageGridAdapter adapter = new ImageGridAdapter(activity, moduleSeven.getPostimage());
            viewHolder.h6_cgradview.setAdapter(adapter);
            viewHolder.h6_cgradview.setVisibility(View.VISIBLE);
        }
        // A new listener on every bind ties the click to the post now shown in this row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start2Url(activity, moduleSeven.getNsq_title(), moduleSeven.getNsq_url());
            }
        });
        // position is the final parameter captured at bind time, so the callback gets the index of
        // the post this row showed when it was bound.
        viewHolder.h6_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                netCallListener.callNet(moduleSeven.getNsq_likejk(), position, HomeH7GridAdapter.this);
            }
        });
        return convertView;
    }


    /**
     * Swaps the backing list without redrawing; the caller has to call notifyDataSetChanged.
     */
    public void setList(List<ModuleSeven> list) {
        this.list = list;
    }

    /**
     * Holds the row's views, filled by ButterKnife.bind from the annotated ids.
     */
    static class ViewHolder {
        @BindView(R.id.h6_img)
        CircleImageView h6_img;
        @BindView(R.id.h6_name)
        TextView h6_name;
        @BindView(R.id.h6_level_body)
        LinearLayout h6_level_body;
        @BindView(R.id.h6_level)
        TextView h6_level;
        @BindView(R.id.h6_data)
        TextView h6_data;
        @BindView(R.id.h6_content)
        TextView h6_content;
        @BindView(R.id.h6_imgeview)
        ImageView h6_imgeview;
        @BindView(R.id.h6_cgradview)
        NoScroolGridView h6_cgradview;
        @BindView(R.id.h6_reads)
        TextView h6_reads;
        @BindView(R.id.h6_times)
        TextView h6_times;
        @BindView(R.id.h6_zans)
        TextView h6_zans;
        @BindView(R.id.h6_zan)
        LinearLayout h6_zan;
        @BindView(R.id.h6_comments)
        TextView h6_comments;
        @BindView(R.id.h6_comment)
        LinearLayout h6_comment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adds one to the stored like count of the item at position: "7" becomes "8", while null or
     * "abc" fails to parse, counts as 0 and becomes "1". Only the list item changes, so
     * notifyDataSetChanged is needed before the cell shows it.
     */
    public void setZanUp(int position) {
        String fabulous = list.get(position).getNsq_fabulous();
        int count = 0;
        try {
            count = Integer.parseInt(fabulous);
        } catch (NumberFormatException e) {
            // a missing or non-numeric count counts as 0
        }
        count++;
        list.get(position).setNsq_fabulous(String.valueOf(count));
    }
}
