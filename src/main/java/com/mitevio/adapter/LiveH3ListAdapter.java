/*
 * Shows one row per ModuleFourL in a list view. getView reuses recycled rows through a tag-stored
 * ViewHolder and fills in the portrait, logo, name, watch count, tags, state text and title. The
 * state code decides whether a row can be clicked. A click on a live row turns the item into a
 * LiveBean and passes it to the caller's CallBack together with the item's kid value.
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
import com.mitevio.bean.LiveBean;
import com.mitevio.bean.live.ModuleFourL;
import com.mitevio.helper.ImageHelper;
import com.mitevio.util.StringCheck;
import com.mitevio.view.CircleImageView;
import com.mitevio.view.FlowLayout;

import java.util.List;

public class LiveH3ListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Activity activity;
    private List<ModuleFourL> list;
    private CallBack callBack;


    public LiveH3ListAdapter(Activity activity, List<ModuleFourL> list, CallBack callBack) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.list = list;
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the ModuleFourL, so callers that need the item
        // must read their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its ViewHolder is stored as the tag. A recycled row gets its
        // holder back from the tag, so it still shows the previous item's values until each field
        // below is overwritten.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.live_layout3_child, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ModuleFourL bean = list.get(position);
        ImageHelper.display(bean.getVl_portrait(), viewHolder.l3_img, R.mipmap.img_defult, R.mipmap.img_defult);
        ImageHelper.display(bean.getVl_talk_logo(), viewHolder.l3_bimg, R.mipmap.img_defult, R.mipmap.img_defult);
        viewHolder.l3_title.setText(bean.getVl_real_name());
        // An empty watch count shows as "0". The same string is later copied into the LiveBean on
        // click.
        final String number = StringCheck.isEmptyString(bean.getVl_watch()) ? "0" : bean.getVl_watch();
        viewHolder.l3_number.setText(number);
        // A recycled row still holds the previous item's tag views, so they are cleared before
        // this item's tags are added.
        viewHolder.l3_flow.removeAllViews();
        List<String> tags = bean.getVl_agrtagapk();
        // Inflates one tag_layout view for each tag string, in list order. For example, two tags
        // give two children in l3_flow.
        for (int i = 0; i < tags.size(); i++) {
            View view = inflater.inflate(R.layout.tag_layout, null);
            TextView textView = view.findViewById(R.id.tag_text);
            textView.setText(tags.get(i));
            viewHolder.l3_flow.addView(view);
        }
        // State codes are "0" live, "1" not started and "2" ended. Any other value runs no branch,
        // so the recycled row keeps its old state text and click listener.
        if ("0".equals(bean.getVl_start_end())) {
            viewHolder.l3_txt.setText("直播中");
            // The listener captures bean and number. A click builds a LiveBean from the item's id,
            // title and start time plus the shown count.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveBean liveBean = new LiveBean();
                    liveBean.setLive_id(bean.getVl_id());
                    liveBean.setTitle(bean.getVl_title());
                    liveBean.setPlaytime(bean.getVl_start_time());
                    liveBean.setNumber(number);
                    callBack.callback(liveBean, bean.getVl_kid());
                }
            });

        } else if ("1".equals(bean.getVl_start_end())) {
            viewHolder.l3_txt.setText("未开始");
            // Removing the listener stops a recycled row that was live before from still opening
            // its old item.
            convertView.setOnClickListener(null);
        } else if ("2".equals(bean.getVl_start_end())) {
            viewHolder.l3_txt.setText("已结束");
            convertView.setOnClickListener(null);
        }

        viewHolder.l3_titles.setText(bean.getVl_title());

        return convertView;
    }

    /**
     * Holds one row's views. ButterKnife fills them through the generated binding class, keyed by
     * the ids in the annotations.
     */
    static class ViewHolder {
        @BindView(R.id.l3_img)
        CircleImageView l3_img;
        @BindView(R.id.l3_number)
        TextView l3_number;
        @BindView(R.id.l3_title)
        TextView l3_title;
        @BindView(R.id.l3_flow)
        FlowLayout l3_flow;
        @BindView(R.id.l3_bimg)
        ImageView l3_bimg;
        @BindView(R.id.l3_txt)
        TextView l3_txt;
        @BindView(R.id.l3_titles)
        TextView l3_titles;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called only for live rows. It receives the built LiveBean and the item's vl_kid value.
     */
    public interface CallBack {
        void callback(LiveBean bean, String kid);
    }
}
