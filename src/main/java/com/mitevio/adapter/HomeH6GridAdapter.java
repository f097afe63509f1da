/*
 * Shows a list of Courses as grid cells, each with a rounded logo, category name, learner count,
 * title and an optional "new" marker. Tapping a cell opens the course URL in WebActivity. getView
 * reuses rows through a ButterKnife-bound ViewHolder kept in the row tag. setList only swaps the
 * backing list, so the caller has to call notifyDataSetChanged to redraw.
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
import com.mitevio.bean.home.Courses;
import com.mitevio.helper.ImageHelper;

import java.util.List;

public class HomeH6GridAdapter extends BaseAdapter {
    private List<Courses> list;
    private Activity activity;
    private LayoutInflater inflater;

    public HomeH6GridAdapter(Activity activity, List<Courses> list) {
        this.list = list;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list gives zero cells, so the adapter can be built before the data arrives.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the Courses item.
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
            // Inflates with a null parent, so the row is built without the parent's layout params.
            convertView = inflater.inflate(R.layout.home_layout5_child1, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A reused row already carries the holder that was stored in its tag when it was first
            // inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final Courses courses = list.get(position);
        ImageHelper.displayRounded(courses.getNkc_courses_logo(), viewHolder.h5_img, R.mipmap.banner_defualt, R.mipmap.banner_defualt);
        viewHolder.h5_t1.setText(courses.getNkc_cate_name());
        // Appends a fixed text suffix to the registration total, so a total of 12 shows as "12"
        // followed by that suffix.
        viewHolder.h5_t2.setText(courses.getNkc_register_total() + "人在学习");
        viewHolder.h5_title.setText(courses.getNkc_title());
        // A new listener is set on every bind, so a reused row opens the course now at this
        // position rather than the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start2Url(activity, courses.getNkc_title(), courses.getNkc_url());
            }
        });
        // Only the exact string "1" shows the marker. Any other value, including null, hides it
        // with GONE, which also clears a marker left on a reused row.
        if ("1".equals(courses.getIf_new())) {
            viewHolder.h5_new.setVisibility(View.VISIBLE);
        } else {
            viewHolder.h5_new.setVisibility(View.GONE);
        }
        return convertView;
    }


    public void setList(List<Courses> list) {
        this.list = list;
    }

    /**
     * Holds the row's views, filled by ButterKnife.bind from the annotated ids.
     */
    static class ViewHolder {
        @BindView(R.id.h5_img)
        ImageView h5_img;
        @BindView(R.id.h5_t1)
        TextView h5_t1;
        @BindView(R.id.h5_t2)
        TextView h5_t2;
        @BindView(R.id.h5_title)
        TextView h5_title;

        @BindView(R.id.h5_new)
        ImageView h5_new;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
