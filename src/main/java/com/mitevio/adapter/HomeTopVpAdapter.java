/*
 * Builds the home banner pager from ModuleOne items, creating one center-cropped image per page.
 * Each page uses its own ImageView as the page key, and the view is removed again in destroyItem.
 */
package com.mitevio.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.mitevio.R;
import com.mitevio.activity.WebActivity;
import com.mitevio.bean.home.ModuleOne;
import com.mitevio.helper.ImageHelper;

import java.util.List;

/**
 * Banner pages: one image a page; tapping it opens the banner's link in WebActivity.
 */
public class HomeTopVpAdapter extends PagerAdapter {
    private List<ModuleOne> list;
    private Activity activity;

    public HomeTopVpAdapter(Activity activity, List<ModuleOne> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return list != null ? list.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the ImageView itself, so an identity check is enough here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // position is below getCount, so a page is requested only when the list is non-null.
        final ModuleOne item = list.get(position);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // banner_defualt is both the placeholder and the error image.
        ImageHelper.display(item.getImg(), imageView, R.mipmap.banner_defualt, R.mipmap.banner_defualt);
        // Captures this page's item, so each page opens its own link, titled with the banner's
        // title.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start2Url(activity, item.getTitle(), item.getUrl());
            }
        });
        // The pager expects instantiateItem to add the view to the container itself; destroyItem
        // removes it again.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
