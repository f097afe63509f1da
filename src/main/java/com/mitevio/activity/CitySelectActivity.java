/*
 * Lets the user pick a place from a two-level list and sends it back to the caller as an activity
 * result. onCreate sets up the title, the loading dialog and both lists, then fetches the region
 * list, and the response fills the first ListView. Tapping a region that carries cities swaps in
 * the second ListView. Tapping a region without cities, or any city, stores that bean under KEY
 * with RESULT_OK and finishes. The back arrow and the system back key both step from the city
 * level back to the regions before they close the screen, and callers pair checkOnResult with
 * getSelecBean in onActivityResult.
 */
package com.mitevio.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.mitevio.R;
import com.mitevio.adapter.CityList2Adapter;
import com.mitevio.adapter.CityListAdapter;
import com.mitevio.base.BaseActivity;
import com.mitevio.base.BaseFragment;
import com.mitevio.bean.CityResult;
import com.mitevio.bean.CitysBean;
import com.mitevio.bean.RegionBean;
import com.mitevio.dialog.LoadingDialog;
import com.mitevio.helper.NetDataHelper;
import com.mitevio.helper.TitleHelper;
import com.mitevio.helper.net.BackerHandler;
import com.mitevio.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择
 */
public class CitySelectActivity extends BaseActivity {
    /**
     * Extra name under which the chosen RegionBean or CitysBean travels back; getSelecBean reads
     * it.
     */
    private static final String KEY = "key";

    /**
     * Both start methods send this code and checkOnResult accepts only it, so results of other
     * requests are ignored.
     */
    private static final int REQUEST_CODE = 101;


    public static void start(Activity mActivity) {
        Intent intent = new Intent(mActivity, CitySelectActivity.class);
        mActivity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Starting through the fragment delivers the result to the fragment's onActivityResult.
     */
    public static void start(BaseFragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), CitySelectActivity.class);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }


    @BindView(R.id.city_list) ListView city_list;
    @BindView(R.id.city_list2) ListView city_list2;
    private CityListAdapter adapter;
    private CityList2Adapter list2Adapter;

    private LoadingDialog loading;
    /**
     * The pending city-list call, kept so that cancelling the loading dialog can abort it.
     */
    private Request request;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cityselect);
        ButterKnife.bind(this);
        TitleHelper titleHelper = new TitleHelper(this);
        titleHelper.setTitleContent(getString(R.string.city_select));
        titleHelper.showLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 返回
                if (city_list2.getVisibility() == View.VISIBLE) {
                    // Same step as onBackPressed: while cities are shown, go back to the regions
                    // instead of closing.
                    city_list2.setVisibility(View.GONE);
                    city_list.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
            }
        });
        loading = new LoadingDialog(this);
        loading.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (request != null) {
                    request.cancel();
                }
            }
        });
        // initView must run before getCityList, because the response callback writes into the
        // adapter that initView creates.
        initView();

        getCityList();
    }

    private void initView() {
        list2Adapter = new CityList2Adapter(this, new ArrayList<CitysBean>(), new CityList2Adapter.Listener() {
            @Override public void select(CitysBean bean) {
                Intent intent = new Intent();
                intent.putExtra(KEY, bean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        city_list2.setAdapter(list2Adapter);
        // Only a null getCitys result returns the region itself; any non-null list, even an empty
        // one, opens the second level with those cities.
        adapter = new CityListAdapter(this, new ArrayList<RegionBean>(), new CityListAdapter.Listener() {
            @Override public void select(RegionBean bean) {
                // 判断是否有子
                if (bean.getCitys() != null) {
                    // 放入二级中
                    list2Adapter.setList(bean.getCitys());
                    list2Adapter.notifyDataSetChanged();
                    // 切换视图
                    city_list2.setVisibility(View.VISIBLE);
                    city_list.setVisibility(View.GONE);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(KEY, bean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        city_list.setAdapter(adapter);

    }

    private void set2View(List<RegionBean> data) {
        adapter.setList(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the loading dialog before the request starts; both callbacks dismiss it, and an error
     * shows its message as a toast.
     */
    private void getCityList() {
        loading.show();
        request = NetDataHelper.getCityList(new BackerHandler<CityResult>() {
            @Override public void nomalBack(CityResult cityResult) {
                loading.dismiss();
                // The region adapter's data is replaced only when the base class's resultCheck
                // accepts the response.
                if (resultCheck(cityResult)) {
                    set2View(cityResult.getData());
                }
            }

            @Override public void errorBack(String msg) {
                loading.dismiss();
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Returns whatever was stored under KEY, a RegionBean or a CitysBean depending on the level
     * tapped, so the caller must check its type before casting; call it only after checkOnResult,
     * since a null Intent throws here.
     */
    public static Object getSelecBean(Intent data) {
        return data.getSerializableExtra(KEY);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (loading != null) {
            loading.onDestory();
        }
    }

    @Override public void onBackPressed() {
        if (city_list2.getVisibility() == View.VISIBLE) {
            city_list2.setVisibility(View.GONE);
            city_list.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * True only when the request code is REQUEST_CODE, the result is RESULT_OK and data is
     * present; a back press, for example, gives RESULT_CANCELED and returns false.
     */
    public static boolean checkOnResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            return true;
        }
        return false;
    }
}
