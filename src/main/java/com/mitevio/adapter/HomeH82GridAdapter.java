/*
 * Fills the people grid from ModuleFourteen items. Each cell shows a portrait, the real name and
 * the region name. A holder kept in the view tag lets recycled cells skip the lookups, and each
 * bind attaches a click that opens the person's URL titled with the name.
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
import com.mitevio.bean.home.ModuleFourteen;
import com.mitevio.helper.ImageHelper;
import com.mitevio.view.CircleImageView;

import java.util.List;

/**
 * Grid adapter for the people: portrait, name and region. Tapping a cell opens the person's page.
 */
public class HomeH82GridAdapter extends BaseAdapter {
    private List<ModuleFourteen> list;
    private Activity activity;
    private LayoutInflater inflater;

    public HomeH82GridAdapter(Activity activity, List<ModuleFourteen> list) {
        this.list = list;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index; the items themselves are read straight from the list.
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
            // Uses the same cell layout and ids as the store grid, so both holders bind the same
            // three views.
            convertView = inflater.inflate(R.layout.home_layout8_child, null);
            viewHolder = new ViewHolder(convertView);
            // The holder is stored in the tag so a recycled view reuses it on later binds.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ModuleFourteen item = list.get(position);
        // img_defult is shown both while loading and on failure.
        ImageHelper.display(item.getLl_portrait(), viewHolder.h8_img, R.mipmap.img_defult, R.mipmap.img_defult);
        viewHolder.h8_name.setText(item.getLl_real_name());
        viewHolder.h8_region.setText(item.getLl_regions_name());
        // Set on every bind, so a recycled cell links to the person now shown in it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start2Url(activity, item.getLl_real_name(), item.getLl_url());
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
            // Fills the three fields through the generated binding class for this holder.
            ButterKnife.bind(this, view);
        }
    }
}
