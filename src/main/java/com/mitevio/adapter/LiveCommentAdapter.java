package com.mitevio.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitevio.R;
import com.mitevio.bean.CommentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for the comments of a live: the writer's name and the text. In full screen the
 * text is white, over the video.
 */
public class LiveCommentAdapter extends BaseAdapter {
    private List<CommentBean> list;
    private Activity activity;
    private LayoutInflater inflater;

    public LiveCommentAdapter(Activity activity, List<CommentBean> list, boolean fullScreen) {
        this.list = list;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.fullScreen = fullScreen;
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
            convertView = inflater.inflate(R.layout.item_live_comment, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final CommentBean item = list.get(position);
        viewHolder.lc_name.setText(item.getName() + "：");
        viewHolder.lc_text.setText(item.getText());
        if (fullScreen) {
            viewHolder.lc_text.setTextColor(Color.WHITE);
        }
        return convertView;
    }

    private boolean fullScreen;

    /**
     * Never null: a null list is kept as an empty one.
     */
    public List<CommentBean> getList() {
        return list;
    }

    public void setList(List<CommentBean> list) {
        this.list = list != null ? list : new ArrayList<CommentBean>();
    }

    static class ViewHolder {
        @BindView(R.id.lc_name)
        TextView lc_name;
        @BindView(R.id.lc_text)
        TextView lc_text;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
