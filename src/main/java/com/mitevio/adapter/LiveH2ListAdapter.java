/*
 * Lists courseware items, one ModuleThreeL per row. Each row shows a logo, a title, content text
 * and a line of hashtags built from the item's tag list. Rows are recycled through a ViewHolder
 * stored as the view's tag. Tapping a row opens the item's URL in WebActivity with an empty title.
 * A null list shows zero rows.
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
import com.mitevio.bean.live.ModuleThreeL;
import com.mitevio.helper.ImageHelper;

import java.util.List;

public class LiveH2ListAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private List<ModuleThreeL> list;

    public LiveH2ListAdapter(Activity activity, List<ModuleThreeL> list) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.live_layout2_child, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // bean is final so the click listener below can capture it. The listener is replaced on
        // every bind, so a recycled row opens its current item's URL.
        final ModuleThreeL bean = list.get(position);
        holder.l2_title.setText(bean.getCw_title());
        holder.l2_content.setText(bean.getCw_content());
        // Each tag becomes "#" plus the tag plus two spaces. For example, [a, b] gives "#a  #b  ".
        // The tag list must be non-null, and an empty list leaves the text blank.
        List<String> tag = bean.getCw_agrtagapk();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tag.size(); i++) {
            sb.append("#" + tag.get(i) + "  ");
        }
        holder.l2_tags.setText(sb.toString());
        ImageHelper.display(bean.getCw_courseware_logo(), holder.l2_img, R.mipmap.img_defult, R.mipmap.img_defult);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title argument is always empty. Only the item's URL varies.
                WebActivity.start2Url(activity, "", bean.getCw_url());
            }
        });

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.l2_img)
        ImageView l2_img;

        @BindView(R.id.l2_title)
        TextView l2_title;
        @BindView(R.id.l2_content)
        TextView l2_content;
        @BindView(R.id.l2_tags)
        TextView l2_tags;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
