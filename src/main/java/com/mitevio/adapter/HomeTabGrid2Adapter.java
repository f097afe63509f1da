/*
 * Shows ModuleSix categories as tabs, with the selected tab in main_green and the rest in
 * text_color3. changeSelect keeps the select index and each item's isSelect flag in step, and the
 * constructor runs it for index 0. A tap moves the selection, redraws the tabs and hands the
 * selected category's Courses list to the FlushListener. setFlushListener has to be called before
 * any tap.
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
import com.mitevio.bean.home.Courses;
import com.mitevio.bean.home.ModuleSix;

import java.util.List;

public class HomeTabGrid2Adapter extends BaseAdapter {
    private List<ModuleSix> list;
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Index of the selected category; getCourses reads the item at this index.
     */
    private int select = 0;
    private FlushListener flushListener;

    public HomeTabGrid2Adapter(Activity activity, List<ModuleSix> list) {
        this.list = list;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        // Marks the first item selected before anything is drawn. changeSelect loops over list, so
        // the constructor needs a non-null list.
        changeSelect(select);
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.home_layout5_child, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ModuleSix moduleSix = list.get(position);
        // The colour follows the item's flag, not select, and is set in both branches so a reused
        // row loses its old colour.
        if (moduleSix.isSelect()) {
            viewHolder.tab5_text.setTextColor(activity.getResources().getColor(R.color.main_green));
        } else {
            viewHolder.tab5_text.setTextColor(activity.getResources().getColor(R.color.text_color3));
        }
        viewHolder.tab5_text.setText(moduleSix.getNxy_cate_name());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // changeSelect runs first so that the redraw sees the new flags and getCourses
                // reads the new select index.
                changeSelect(position);
                notifyDataSetChanged();
                flushListener.flush(getCourses());
            }
        });
        return convertView;
    }

    /**
     * Returns the Courses of the selected category; it needs at least one item in the list.
     */
    public List<Courses> getCourses() {
        return list.get(select).getCourses();
    }

    /**
     * Stores closeID in select and marks only that index: closeID 2 in a list of four leaves items
     * 0, 1 and 3 false and item 2 true. An index outside the list clears every flag but is still
     * stored in select.
     */
    private void changeSelect(int closeID) {
        select = closeID;
        for (int i = 0; i < list.size(); i++) {
            if (i == closeID) {
                list.get(i).setSelect(true);
            } else {
                list.get(i).setSelect(false);
            }
        }
    }

    static class ViewHolder {
        @BindView(R.id.tab5_text)
        TextView tab5_text;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the Courses of the newly selected category after each tap.
     */
    public interface FlushListener {
        public void flush(List<Courses> list);
    }

    public void setFlushListener(FlushListener flushListener) {
        this.flushListener = flushListener;
    }
}
