/*
 * Renders a grid of Experts cards and sends each tap to its own action. The phone icon gives the
 * expert's phone value to PhoneCallListener. The follow label gives the follow value, the position
 * and this adapter to NetCallListener. The message label and the card itself open WebActivity with
 * the expert's name and the message or URL value. A follow flag of "0" shows an orange, clickable
 * "关注" (follow) label; any other value shows a non-clickable "已关注" (followed) label in line_color.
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
import com.mitevio.bean.home.Experts;
import com.mitevio.helper.ImageHelper;
import com.mitevio.listener.NetCallListener;
import com.mitevio.listener.PhoneCallListener;
import com.mitevio.util.StringCheck;
import com.mitevio.view.CircleImageView;

import java.util.List;

public class HomeH3GridAdapter extends BaseAdapter {

	private List<Experts> list;
	private Activity activity;
	private LayoutInflater inflater;
	private NetCallListener netCallListener;
	private PhoneCallListener phoneCallListener;

	public HomeH3GridAdapter(Activity activity, List<Experts> list, NetCallListener netCallListener, PhoneCallListener phoneCallListener) {
		this.list = list;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.netCallListener = netCallListener;
		this.phoneCallListener = phoneCallListener;
	}

	@Override
	public int getCount() {
		if (list != null) {
			return list.size();
		} else {
			return 0;
		}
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
			convertView = inflater.inflate(R.layout.home_layout2_child1, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Declared final so the anonymous listeners below capture the expert bound to this row at
		// this moment.
		final Experts experts = list.get(position);
		ImageHelper.display(experts.getExpert_portrait(), holder.h2_img, R.mipmap.img_defult, R.mipmap.img_defult);
		holder.h2_name.setText(experts.getExpert_name());
		holder.h2_phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				phoneCallListener.callPhone(experts.getExpert_phone());
			}
		});
		// An empty level is written as "" rather than skipped, so a recycled view does not keep
		// the previous expert's level.
		if (!StringCheck.isEmptyString(experts.getExpert_level())) {
			holder.h2_level.setText(experts.getExpert_level());
		} else {
			holder.h2_level.setText("");
		}
		// Registered before the clickable state is set, since registering makes the label clickable.
		holder.h2_follow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position and the adapter are passed along so the listener can call
				// setfollows(position) on this adapter.
				netCallListener.callNet(experts.getExpert_follow(), position, HomeH3GridAdapter.this);
			}
		});
		// With the literal first, a null flag does not throw; it falls into the followed branch.
		if ("0".equals(experts.getExpert_follows())) {
			holder.h2_follow.setClickable(true);
			holder.h2_follow.setText("关注");
			holder.h2_follow.setTextColor(activity.getResources().getColor(R.color.organe));
		} else {
			// The listener stays attached, but a non-clickable label does not fire it, and a tap
			// on it falls through to the card's own listener.
			holder.h2_follow.setClickable(false);
			holder.h2_follow.setText("已关注");
			holder.h2_follow.setTextColor(activity.getResources().getColor(R.color.line_color));
		}
		holder.h2_msg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WebActivity.start2Url(activity, experts.getExpert_name(), experts.getExpert_msg());
			}
		});
		// Taps outside the phone, message and clickable follow views, which handle their own, open
		// the expert's URL value.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WebActivity.start2Url(activity, experts.getExpert_name(), experts.getExpert_url());
			}
		});
		return convertView;
	}

	/**
	 * Sets the entry's flag to "1" and calls notifyDataSetChanged so getView redraws its label as
	 * followed. The position must be inside the current list.
	 */
	public void setfollows(int position) {
		list.get(position).setExpert_follows("1");
		notifyDataSetChanged();
	}

	static class ViewHolder {

		@BindView(R.id.h2_img)
		CircleImageView h2_img;
		@BindView(R.id.h2_name)
		TextView h2_name;
		@BindView(R.id.h2_phone)
		ImageView h2_phone;
		@BindView(R.id.h2_level)
		TextView h2_level;
		@BindView(R.id.h2_follow)
		TextView h2_follow;
		@BindView(R.id.h2_msg)
		TextView h2_msg;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}


	public void setList(List<Experts> list) {
		// Only the reference is replaced; getCount and getView read the new list from then on.
		this.list = list;
	}

}
