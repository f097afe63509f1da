/*
 * Fills the pest atlas grid from ModuleTwelve items, one image and name per cell. A holder kept in
 * the view tag serves recycled cells, and each bind attaches a click that opens the pest's URL
 * titled with its name.
 */
package com.mitevio.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitevio.R;
import com.mitevio.activity.WebActivity;
import com.mitevio.bean.home.ModuleTwelve;
import com.mitevio.helper.ImageHelper;

import java.util.List;

/**
 * Grid adapter for the pest atlas: image and name. Tapping a cell opens the pest page.
 */
public class HomeH9GridAdapter extends BaseAdapter {
    private List<ModuleTwelve> list;
    private Activity activity;
    private LayoutInflater inflater;

    public HomeH9GridAdapter(Activity activity, List<ModuleTwelve> list) {
        this.list = list;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // Null is treated as an empty list.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the ModuleTwelve item.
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
            // Inflated without a parent, so the XML root's layout params are dropped.
            convertView = inflater.inflate(R.layout.home_layout9_child, null);
            viewHolder = new ViewHolder(convertView);
            // Tagging the view with its holder lets a recycled cell skip the bind.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ModuleTwelve item = list.get(position);
        // img_defult stands in while loading and after a failed load.
        ImageHelper.display(item.getPest_img(), viewHolder.h9_img, R.mipmap.img_defult, R.mipmap.img_defult);
        viewHolder.h9_name.setText(item.getPest_name());
        // Replaced on each bind so recycled cells open the pest currently shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start2Url(activity, item.getPest_name(), item.getPest_url());
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.h9_img)
        ImageView h9_img;
        @BindView(R.id.h9_name)
        TextView h9_name;

        ViewHolder(View view) {
            // The generated binding class fills h9_img and h9_name.
            ButterKnife.bind(this, view);
        }
    }
}
