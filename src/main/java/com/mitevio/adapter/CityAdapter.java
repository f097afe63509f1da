/*
 * Backs the area picker list with five optional lists, one per level from region to village, each
 * set from outside through its setter. getCount and getName both check the lists from the deepest
 * level to the shallowest, so the first non-null list decides the rows. To go back up a level, a
 * caller has to set the deeper lists back to null.
 */
package com.mitevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mitevio.R;
import com.mitevio.bean.AreacountyBean;
import com.mitevio.bean.CitysBean;
import com.mitevio.bean.CountrytownBean;
import com.mitevio.bean.RegionBean;
import com.mitevio.bean.VillageBean;

import java.util.List;

/**
 * Area picker list. It holds one list per level (region, city, county, town, village) and shows
 * the deepest level that is set.
 */
public class CityAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<RegionBean> Rlist;
    private List<CitysBean> Clist;
    private List<AreacountyBean> Alist;
    private List<CountrytownBean> Tlist;
    private List<VillageBean> Vlist;

    /**
     * The inflater is the only thing kept; the lists are supplied later through the setters.
     */
    public CityAdapter(Context context, List list) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Example: with the region and city lists set and the rest null, the count is the number
        // of cities; with every list null it is 0.
        return Vlist != null ? Vlist.size() : Tlist != null ? Tlist.size() : Alist != null ? Alist.size()
                : Clist != null ? Clist.size() : Rlist != null ? Rlist.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not a bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Uses the same order as getCount. The region list is read only when the four deeper lists are
     * null, and with all five null getCount is 0, so no row asks for a name.
     */
    private String getName(int position) {
        if (Vlist != null) return Vlist.get(position).getVillage_name();
        if (Tlist != null) return Tlist.get(position).getCountrytown_name();
        if (Alist != null) return Alist.get(position).getAreacounty_name();
        if (Clist != null) return Clist.get(position).getCitys_name();
        return Rlist.get(position).getRegion_name();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent without attaching it, so the row's layout params come
            // from the list.
            convertView = inflater.inflate(R.layout.item_city_select, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.city_name)).setText(getName(position));
        return convertView;
    }

    public List<RegionBean> getRlist() { return Rlist; }

    /**
     * The setters only assign the list; the caller must call notifyDataSetChanged to redraw.
     */
    public void setRlist(List<RegionBean> rlist) { Rlist = rlist; }

    public List<CitysBean> getClist() { return Clist; }

    public void setClist(List<CitysBean> clist) { Clist = clist; }

    public List<AreacountyBean> getAlist() { return Alist; }

    public void setAlist(List<AreacountyBean> alist) { Alist = alist; }

    public List<CountrytownBean> getTlist() { return Tlist; }

    public void setTlist(List<CountrytownBean> tlist) { Tlist = tlist; }

    public List<VillageBean> getVlist() { return Vlist; }

    public void setVlist(List<VillageBean> vlist) { Vlist = vlist; }
}
