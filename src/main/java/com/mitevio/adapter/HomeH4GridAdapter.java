/*
 * Feeds the hot-news grid from a list of Articles. Each cell shows the article's rounded logo,
 * title and time. Cells are recycled through a ButterKnife-bound ViewHolder stored in the view's
 * tag, and each bind sets a click listener that opens the article URL, titled with the article
 * title.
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
import com.mitevio.bean.home.Articles;
import com.mitevio.helper.ImageHelper;

import java.util.List;

/**
 * Grid adapter for the hot-news articles: logo, title and time. Tapping a cell opens the article
 * in WebActivity.
 */
public class HomeH4GridAdapter extends BaseAdapter {
    private List<Articles> list;
    private Activity activity;
    private LayoutInflater inflater;

    public HomeH4GridAdapter(Activity activity, List<Articles> list) {
        this.list = list;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the grid shows no cells.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the Articles object; getView reads the list directly.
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
            // With a null parent the root layout params in the XML are not applied.
            convertView = inflater.inflate(R.layout.home_layout3_child1, null);
            viewHolder = new ViewHolder(convertView);
            // The holder travels with the view, so a recycled convertView skips the ButterKnife
            // lookup.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final Articles item = list.get(position);
        // The default banner image serves as both the placeholder and the error image.
        ImageHelper.displayRounded(item.getAr_article_logo(), viewHolder.ar_logo, R.mipmap.banner_defualt, R.mipmap.banner_defualt);
        viewHolder.ar_title.setText(item.getAr_title());
        viewHolder.ar_time.setText(item.getAr_add_time());
        // The listener is replaced on each bind, so a recycled cell opens the article it currently
        // shows rather than an earlier one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start2Url(activity, item.getAr_title(), item.getAr_article_url());
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.ar_logo)
        ImageView ar_logo;
        @BindView(R.id.ar_title)
        TextView ar_title;
        @BindView(R.id.ar_time)
        TextView ar_time;

        ViewHolder(View view) {
            // The lookup is done by the generated ViewHolder binding, which fills the three
            // fields.
            ButterKnife.bind(this, view);
        }
    }
}
