/*
 * Fills the store grid from ModuleEight items. Each cell shows the store portrait, store name and
 * region name. A view-tag holder avoids repeat lookups on recycled cells, and every bind sets a
 * click that opens the store's URL titled with the store name.
 */
package com.mitevio.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitevio.R;
import com.mitevio.activity.WebActivity;
import com.mitevio.bean.home.ModuleEight;
import com.mitevio.helper.ImageHelper;
import com.mitevio.view.CircleImageView;

import java.util.List;

/**
 * Grid adapter for the stores: portrait, name and region. Tapping a cell opens the store page.
 */
public class HomeH8GridAdapter extends BaseAdapter {
    private List<ModuleEight> list;
    private Activity activity;
    private LayoutInflater inflater;

    public HomeH8GridAdapter(Activity activity, List<ModuleEight> list) {
        this.list = list;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list yields no cells.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Only the position is returned, not the store item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Shares its cell layout with HomeH82GridAdapter, so the ids here must stay the same
            // in both.
            convertView = inflater.inflate(R.layout.home_layout8_child, null);
            viewHolder = new ViewHolder(convertView);
            // Kept in the tag so the else branch can fetch it back for recycled views.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ModuleEight item = list.get(position);
        // img_defult covers both the loading state and failed loads.
        ImageHelper.display(item.getSr_portrait(), viewHolder.h8_img, R.mipmap.img_defult, R.mipmap.img_defult);
        viewHolder.h8_name.setText(item.getSr_store_name());
        viewHolder.h8_region.setText(item.getSr_region_name());
        // Rebound each time so a reused cell opens the store it currently displays.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start2Url(activity, item.getSr_store_name(), item.getSr_url());
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.h8_img)
        CircleImageView h8_img;
        @BindView(R.id.h8_name)
        TextView h8_name;
        @BindView(R.id.h8_region)
        TextView h8_region;

        ViewHolder(View view) {
            // The generated binding class fills the three annotated fields.
            ButterKnife.bind(this, view);
        }
    }
}
