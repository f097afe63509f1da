/*
 * Shows a list of LiveBean rows with a title, a play time and one of two signup labels. Rows are
 * recycled through a tag-stored ViewHolder. A click on any row hands its bean to the Listener. The
 * list can be replaced with setList.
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
import com.mitevio.bean.LiveBean;

import java.util.List;

public class LiveListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Activity activity;
    private List<LiveBean> list;
    private Listener listener;

    public LiveListAdapter(Activity activity, List<LiveBean> list, Listener listener) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // New rows store their ViewHolder as the tag. Recycled rows read it back, and every field
        // below is set again for the current bean.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.live_layout1_child, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final LiveBean bean = list.get(position);
        viewHolder.lc_title.setText(bean.getTitle());
        viewHolder.lc_time.setText(bean.getPlaytime());
        // When is_sup is "1" only yibaoming shows. Any other value, null included, shows only
        // baoming. Both views are set each time, so a recycled row never shows both.
        if ("1".equals(bean.getIs_sup())) {
            viewHolder.yibaoming.setVisibility(View.VISIBLE);
            viewHolder.baoming.setVisibility(View.GONE);
        } else {
            viewHolder.baoming.setVisibility(View.VISIBLE);
            viewHolder.yibaoming.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, so a recycled row opens the bean it shows now and
        // not the earlier one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toDetial(bean);
            }
        });
        return convertView;
    }

    public List<LiveBean> getList() {
        return list;
    }

    /**
     * Only swaps the reference. Nothing here calls notifyDataSetChanged, so the list view shows
     * the new data when that is called elsewhere.
     */
    public void setList(List<LiveBean> list) {
        this.list = list;
    }

    static class ViewHolder {
        @BindView(R.id.baoming)
        TextView baoming;
        @BindView(R.id.yibaoming)
        TextView yibaoming;
        @BindView(R.id.lc_title)
        TextView lc_title;
        @BindView(R.id.lc_time)
        TextView lc_time;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public interface Listener{
        void toDetial(LiveBean bean);
    }
}
