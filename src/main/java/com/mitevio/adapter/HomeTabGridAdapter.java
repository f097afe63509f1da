/*
 * Shows a row of category tabs, one per ModuleThree. Only the selected tab is drawn green with a
 * visible underline. The selection is held twice, in the select index and in each bean's select
 * flag, and changeSelect keeps the two in step. A tap moves the selection, redraws through
 * notifyDataSetChanged, then hands the chosen item's experts to the FlushListener. So
 * setFlushListener must be called before the first tap.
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
import com.mitevio.bean.home.Experts;
import com.mitevio.bean.home.ModuleThree;

import java.util.List;

public class HomeTabGridAdapter extends BaseAdapter {
    private Activity activity;
    private List<ModuleThree> list;
    private LayoutInflater inflater;

    /**
     * Index of the selected tab. It starts at 0, so the first item is highlighted from
     * construction.
     */
    private int select = 0;
    private FlushListener flushListener;

    public HomeTabGridAdapter(Activity activity, List<ModuleThree> list) {
        this.list = list;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        // Marks item 0 selected before the first draw. This walks list, so list must be non-null
        // here even though getCount allows null.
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.home_layout2_child, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ModuleThree bean = list.get(position);
        // Colour and underline visibility come only from the bean's flag, and both branches set
        // both views. So a recycled row never keeps the previous item's look.
        if (bean.isSelect()) {
            holder.tab2_text.setTextColor(activity.getResources().getColor(R.color.main_green));
            holder.tab2_line.setVisibility(View.VISIBLE);
        } else {
            holder.tab2_text.setTextColor(activity.getResources().getColor(R.color.text_color3));
            holder.tab2_line.setVisibility(View.INVISIBLE);
        }
        holder.tab2_text.setText(bean.getEx_cate_name());


        // The listener is replaced on every bind, so a recycled row always reports its current
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters here. The flags must change before the redraw, and select must
                // change before getExperts reads it.
                changeSelect(position);
                notifyDataSetChanged();
                flushListener.flush(getExperts());
            }
        });

        return convertView;
    }

    /**
     * Returns the experts of the item at select. For example, after a tap on position 2 it reads
     * list.get(2).getExperts().
     */
    public List<Experts> getExperts() {
        return list.get(select).getExperts();
    }

    private void changeSelect(int position) {
        select = position;
        // Sets the flag on position and clears it on every other item, so at most one tab is
        // highlighted. A position outside the list leaves all flags false.
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                list.get(i).setSelect(true);
            } else {
                list.get(i).setSelect(false);
            }
        }
    }


    public void setFlushListener(FlushListener flushListener) {
        this.flushListener = flushListener;
    }

    public interface FlushListener {
        void flush(List<Experts> list);
    }


    static class ViewHolder {
        @BindView(R.id.tab2_line)
        View tab2_line;

        @BindView(R.id.tab2_text)
        TextView tab2_text;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
