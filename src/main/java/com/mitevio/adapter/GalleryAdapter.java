/*
 * Feeds a RecyclerView one image tile per OlinePicBean. Each holder inflates item_img and keeps
 * its ImageView. On bind, the bean's picture is loaded through ImageHelper, with img_defult passed
 * for both fallback images, and a tap passes the bean to the Click callback. A null list counts as
 * zero items.
 */
package com.mitevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitevio.R;
import com.mitevio.bean.OlinePicBean;
import com.mitevio.helper.ImageHelper;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.SViewHolder> {
    private LayoutInflater inflater;
    private List<OlinePicBean> list;
    private Click click;

    public interface Click {
        void onClick(OlinePicBean olinePicBean);
    }

    public GalleryAdapter(Context context, List<OlinePicBean> list, Click click) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.click = click;
    }

    public class SViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public SViewHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder, and bindings reuse it for every position the
            // holder later shows.
            imageView = (ImageView) itemView.findViewById(R.id.iimg);
        }
    }

    @Override
    public SViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the item gets layout parameters suited to the RecyclerView, and
        // attachToRoot is false because the RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.item_img, parent, false);
        return new SViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SViewHolder holder, final int position) {
        // The listener is set again on every bind, so a recycled holder's click reports the item
        // it was last bound to.
        ImageHelper.display(list.get(position).getPic(), holder.imageView, R.mipmap.img_defult, R.mipmap.img_defult);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click.onClick(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list == null) return 0;
        return list.size();
    }

    public List<OlinePicBean> getList() {
        return list;
    }

    public void setList(List<OlinePicBean> list) {
        // Only swaps the reference; the items shown change once the adapter is notified.
        this.list = list;
    }
}
