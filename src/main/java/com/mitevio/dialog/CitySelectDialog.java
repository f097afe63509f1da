/*
 * Lets the user pick a place by drilling through nested RegionBean, CitysBean, AreacountyBean,
 * CountrytownBean and VillageBean lists, all fetched in one request. When the response arrives it
 * fills the adapter's top list. Each row tap then either pushes the tapped item's child list into
 * the adapter, or, when the item has no children, reports the pick to OnSelectListener.select and
 * closes. The shared StringBuilder collects every tapped name to form the path.
 */
package com.mitevio.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.mitevio.R;
import com.mitevio.adapter.CityAdapter;
import com.mitevio.base.BaseActivity;
import com.mitevio.bean.AreacountyBean;
import com.mitevio.bean.CitysBean;
import com.mitevio.bean.CountrytownBean;
import com.mitevio.bean.RegionBean;
import com.mitevio.bean.RegisterRegionResult;
import com.mitevio.bean.VillageBean;
import com.mitevio.helper.NetDataHelper;
import com.mitevio.helper.net.BackerHandler;
import com.mitevio.util.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class CitySelectDialog extends DialogBase {
    private OnSelectListener selectListener;
    private RelativeLayout imgdlg_body;
    private ListView cs_list;
    private AVLoadingIndicatorView avi;
    /**
     * Kept so onDestory can cancel the region fetch if the dialog is torn down before the fetch
     * answers.
     */
    private Request request ;
    //适配器
    private CityAdapter adapter;
    //用于拼接所选地区名称
    private StringBuilder builder;

    public CitySelectDialog(BaseActivity mActivity, OnSelectListener selectListener) {
        super(mActivity);
        this.selectListener = selectListener;
    }

    @Override
    int getLayoutRes() {
        return R.layout.dialog_cityselect;
    }

    @Override
    void initView() {
        imgdlg_body = (RelativeLayout) findViewById(R.id.imgdlg_body);
        cs_list = (ListView) findViewById(R.id.cs_list);
        avi = (AVLoadingIndicatorView) findViewById(R.id.avi);
        //设置adapter
        adapter = new CityAdapter(getContext(), new ArrayList());
        cs_list.setAdapter(adapter);
        imgdlg_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //item点击事件，使用adapter内部的列表，这样就不用逐个往下传了
        cs_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<RegionBean> rlist = adapter.getRlist();
                List<CitysBean> clist = adapter.getClist();
                List<AreacountyBean> alist = adapter.getAlist();
                List<CountrytownBean> tlist = adapter.getTlist();
                List<VillageBean> vlist = adapter.getVlist();
            // Until the region data has loaded, rlist is null and taps are ignored. This also
            // keeps builder from being used before it exists.
            if(rlist == null){
                return;
            }
            // The current level is the first of the adapter's lists that is still null, and
            // position indexes the list just above it. For example, with rlist and clist set but
            // alist null, a tap reads clist.get(position).
            if (clist == null){//查找市级
                List<CitysBean> citys = rlist.get(position).getCitys();
                builder.append(rlist.get(position).getRegion_name());
                if(citys != null){
                    adapter.setClist(citys);
                    adapter.notifyDataSetChanged();
                }else {
                    // An item without children ends the selection with its own id and name plus
                    // the joined path. For example, tapping region "X" and then a city "Y" that
                    // has no areacounty list calls select(Y's id, "Y", "XY").
                    selectListener.select(rlist.get(position).getRegion_id(), rlist.get(position).getRegion_name(),builder.toString());
                    dismiss();
                }
            }else if(alist == null ){//查找区县
                List<AreacountyBean> areacounty = clist.get(position).getAreacounty();
                builder.append(clist.get(position).getCitys_name());
                if (areacounty != null){
                    adapter.setAlist(areacounty);
                    adapter.notifyDataSetChanged();
                }else {
                    selectListener.select(clist.get(position).getCitys_id(), clist.get(position).getCitys_name(),builder.toString());
                    dismiss();
                }
            }else if(tlist == null){//查找乡镇
                List<CountrytownBean> countrytown = alist.get(position).getCountrytown();
                builder.append(alist.get(position).getAreacounty_name());
                if (countrytown != null){
                    adapter.setTlist(countrytown);
                    adapter.notifyDataSetChanged();
                }else {
                    selectListener.select(alist.get(position).getAreacounty_id(), alist.get(position).getAreacounty_name(),builder.toString());
                    dismiss();
                }
            }else if(vlist == null){//查找村
                List<VillageBean> village = tlist.get(position).getVillage();
                builder.append(tlist.get(position).getCountrytown_name());
                if (village != null){
                    adapter.setVlist(village);
                    adapter.notifyDataSetChanged();
                }else {
                    selectListener.select(tlist.get(position).getCountrytown_id(), tlist.get(position).getCountrytown_name(),builder.toString());
                    dismiss();
                }
            }else{
                // Villages are the deepest level, so this tap always ends the selection without
                // looking for children.
                builder.append(vlist.get(position).getVillage_name());
                selectListener.select(vlist.get(position).getVillage_id(),vlist.get(position).getVillage_name(), builder.toString());
                dismiss();//选择了村最后一级 截止
            }
            }
        });
        // Started last, after the adapter is attached, so the response has a list to fill.
        getCityInfo();
    }


    private void getCityInfo() {
        request = NetDataHelper.getRegistArea(new BackerHandler<RegisterRegionResult>() {
            @Override
            public void nomalBack(RegisterRegionResult registerRegionResult) {
                // A null result or null data only shows a toast, leaving the loading indicator and
                // list visibility as they were.
                if (registerRegionResult != null&&registerRegionResult.getData() != null){
                    builder = new StringBuilder();
                    List<RegionBean> data = registerRegionResult.getData();
                    // Setting only rlist starts the drill-down at the region level.
                    adapter.setRlist(data);
                    adapter.notifyDataSetChanged();
                    cs_list.setVisibility(View.VISIBLE);
                    avi.setVisibility(View.GONE);
                }else {
                    ToastUtils.showToast("数据异常!");
                }
            }

            @Override
            public void errorBack(String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // request is assigned only once initView has run, so this guards a dialog that is
        // destroyed before it was ever created.
        if (request != null){
            request.cancel();
        }
    }

    @Override
    int getAnimStyle() {
        return 0;
    }

    public interface OnSelectListener {
        /**
         * id and area describe the last tapped item; path is every tapped name, from region down,
         * joined together.
         */
        void select( String id ,String area,  String path );
    }

}
