package com.mitevio.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitevio.R;
import com.mitevio.helper.ImageHelper;

import java.util.List;

/**
 * Grid adapter for the image urls of a farm-circle post.
 */
public class ImageGridAdapter extends BaseAdapter {
    private List<String> list;
    private Activity activity;
    private LayoutInflater inflater;

    public ImageGridAdapter(Activity activity, List<String> list) {
        this.list = list;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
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
            convertView = inflater.inflate(R.layout.item_img, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final String item = list.get(position);
        ImageHelper.display(item, viewHolder.iimg, R.mipmap.img_defult, R.mipmap.img_defult);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iimg)
        ImageView iimg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
