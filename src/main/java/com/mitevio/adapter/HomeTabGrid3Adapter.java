/*
 * Shows ModuleFive categories as tabs. The selected tab has main_green text and a visible
 * indicator image; the others have text_color3 and a hidden image. changeSelect keeps select and
 * each item's isSelect flag in step, and the constructor starts at index 0. A tap moves the
 * selection, redraws the tabs and passes the selected category's Ranges list and its add-time
 * string to the FlushListener. setFlushListener has to be called before any tap.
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
import com.mitevio.bean.home.ModuleFive;
import com.mitevio.bean.home.Ranges;

import java.util.List;

public class HomeTabGrid3Adapter extends BaseAdapter {
    private List<ModuleFive> list;
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Index of the selected category, read by both getTime and getRanges.
     */
    private int select = 0;
    private FlushListener flushListener;

    public HomeTabGrid3Adapter(Activity activity, List<ModuleFive> list) {
        this.list = list;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        // Marks item 0 selected; the loop in changeSelect needs a non-null list.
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
        final ModuleFive moduleFive = list.get(position);
        // Text colour and indicator are both set in each branch, so a reused row never keeps the
        // previous tab's highlight.
        if (moduleFive.isSelect()) {
            viewHolder.tab5_text.setTextColor(activity.getResources().getColor(R.color.main_green));
            viewHolder.tab5_img.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tab5_text.setTextColor(activity.getResources().getColor(R.color.text_color3));
            // INVISIBLE rather than GONE keeps the image's space, so unselected tabs have the same
            // layout as the selected one.
            viewHolder.tab5_img.setVisibility(View.INVISIBLE);
        }
        viewHolder.tab5_text.setText(moduleFive.getDp_cate_name());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated before the redraw and before getRanges and getTime read
                // the item at select.
                changeSelect(position);
                notifyDataSetChanged();
                flushListener.flush(getRanges(), getTime());
            }
        });
        return convertView;
    }

    /**
     * Add-time string of the selected category, passed on unchanged; it needs at least one item in
     * the list.
     */
    public String getTime() {
        return list.get(select).getRan_addtime();
    }

    public List<Ranges> getRanges() {
        return list.get(select).getRanges();
    }

    /**
     * Stores closeID in select and sets only that item's flag true: closeID 1 in three items gives
     * false, true, false. An index outside the list clears every flag.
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
        @BindView(R.id.tab5_img)
        ImageView tab5_img;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the selected category's Ranges and its add-time string after each tap.
     */
    public interface FlushListener {
        public void flush(List<Ranges> list, String time);
    }

    public void setFlushListener(FlushListener flushListener) {
        this.flushListener = flushListener;
    }
}
