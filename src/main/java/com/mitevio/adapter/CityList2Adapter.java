/*
 * Shows a list of CitysBean entries as rows of city names and passes the bean of a tapped row to
 * the Listener given at construction. getView reuses a passed-in row and takes its ViewHolder from
 * the view tag; otherwise it inflates item_city_select and tags the new view with a new holder. A
 * null list shows no rows.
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
import com.mitevio.bean.CitysBean;

import java.util.List;

public class CityList2Adapter extends BaseAdapter {
	private Activity activity;
	private LayoutInflater inflater;
	private List<CitysBean> list;
	private Listener listener;
	public interface Listener {
		void select(CitysBean citysBean);
	}

	public CityList2Adapter(Activity activity, List<CitysBean> list, Listener listener) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.list = list;
		this.listener = listener;
	}


	@Override
	public int getCount() {
		if (list == null) {
			return 0;
		} else {
			return list.size();
		}
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the CitysBean stored at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The holder is stored as the view's tag, so a recycled view skips the findViewById work
		// when it is bound again.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_city_select, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A new click listener is set on every bind, so a recycled row reports the bean it shows
		// now rather than the one it showed before.
		CitysBean bean = list.get(position);
		holder.city_name.setText(bean.getCitys_name());
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.select(bean);
			}
		});
		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.city_name)
		TextView city_name;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	public List<CitysBean> getList() {
		return list;
	}

	public void setList(List<CitysBean> list) {
		// Only the reference is replaced; getCount and getView read the new list from then on.
		this.list = list;
	}

}
