/*
 * Presents a list of Ranges as rows that repeat without end: getCount reports Integer.MAX_VALUE,
 * and getView maps each position back into the list with a modulo. setList, which the constructor
 * also uses, turns null into an empty list and pads it with blank Ranges up to SHOW_COUNT entries,
 * so the modulo never divides by zero. Each row shows the title, address and amount, with "-" for
 * empty values, and colours the amount and arrow by the lift flag.
 */
package com.mitevio.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitevio.R;
import com.mitevio.bean.home.Ranges;
import com.mitevio.util.StringCheck;

import java.util.ArrayList;
import java.util.List;

public class HomeH5ListAdapter extends BaseAdapter {
	/**
	 * The smallest list size that setList allows; shorter lists are padded with empty Ranges.
	 */
	public static final int SHOW_COUNT = 3;
	private Activity activity;
	private LayoutInflater inflater;
	private List<Ranges> list;

	public HomeH5ListAdapter(Activity activity, List<Ranges> list) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		setList(list);
	}

	@Override
	public int getCount() {
		// Endless list: positions wrap around in getView
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// Returns the raw position, which can be far larger than the list size.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.home_layout4_child1, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		int tempPosition = position;
		// Positions inside the list are used as they are; larger ones wrap. For example, with 5
		// entries, position 12 maps to 12 % 5 = 2.
		if (position > list.size() - 1) {
			tempPosition = position % list.size();
		}
		Ranges ranges = list.get(tempPosition);
		// Every field is set on both branches, so a recycled row never shows text left over from
		// another entry.
		if (!StringCheck.isEmptyString(ranges.getRan_title())) {
			holder.h4_tx1.setText(ranges.getRan_title());
		} else {
			holder.h4_tx1.setText("-");
		}
		if (!StringCheck.isEmptyString(ranges.getRan_address())) {
			holder.h4_tx2.setText(ranges.getRan_address());
		} else {
			holder.h4_tx2.setText("-");
		}
		if (!StringCheck.isEmptyString(ranges.getRan_amount())) {
			holder.h4_tx3.setText(ranges.getRan_amount());
		} else {
			holder.h4_tx3.setText("-");
		}
		// A flag of "0" gives an orange up arrow, "1" a green down arrow, and any other value,
		// null included, a dash in text_color3. The amount takes the same colour as the arrow.
		if ("0".equals(ranges.getRan_lift())) {
			holder.h4_tx4.setText("↑");
			holder.h4_tx3.setTextColor(activity.getResources().getColor(R.color.organe));
			holder.h4_tx4.setTextColor(activity.getResources().getColor(R.color.organe));
		} else if ("1".equals(ranges.getRan_lift())) {
			holder.h4_tx4.setText("↓");
			holder.h4_tx3.setTextColor(activity.getResources().getColor(R.color.main_green));
			holder.h4_tx4.setTextColor(activity.getResources().getColor(R.color.main_green));
		} else {
			holder.h4_tx3.setTextColor(activity.getResources().getColor(R.color.text_color3));
			holder.h4_tx4.setText("-");
			holder.h4_tx4.setTextColor(activity.getResources().getColor(R.color.text_color3));
		}
		return convertView;
	}

	static class ViewHolder {

		@BindView(R.id.h4_tx1)
		TextView h4_tx1;
		@BindView(R.id.h4_tx2)
		TextView h4_tx2;
		@BindView(R.id.h4_tx3)
		TextView h4_tx3;
		@BindView(R.id.h4_tx4)
		TextView h4_tx4;
		@BindView(R.id.h4_ibody)
		LinearLayout h4_ibody;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Pads the list object it is given in place: a caller's one-entry list gains two empty Ranges
	 * and ends with size 3, while lists of three or more are kept unchanged. A list shorter than
	 * SHOW_COUNT must therefore accept add().
	 */
	public void setList(List<Ranges> list) {
		if (list == null) {
			list = new ArrayList<>();
		}
		if (list.size() < SHOW_COUNT) {
			int padCount = SHOW_COUNT - list.size();
			for (int i = 0; i < padCount; i++) {
				list.add(new Ranges());
			}
		}

		this.list = list;
	}

}
