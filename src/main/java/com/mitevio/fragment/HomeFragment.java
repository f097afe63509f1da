/*
 * Builds and drives the home screen. onCreateView sets a fixed starting city in h_location_txt,
 * reports it, then requests the weather banner and the home data for it. setinfo2View hands each
 * module of the home reply to its own setter, which shows or hides its section and installs
 * adapters and click targets. h_location_txt is the shared city state: reload, pull-to-refresh and
 * city selection read or rewrite it. Three LooperHelper timers animate the banner pager, the
 * headline ticker and the ranking list. Each timer is stopped before it is replaced, and all three
 * are stopped in onDestroyView before ButterKnife unbinds the views.
 */
package com.mitevio.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.mitevio.R;
import com.mitevio.activity.CitySelectActivity;
import com.mitevio.activity.TWebActivity;
import com.mitevio.activity.WebActivity;
import com.mitevio.adapter.HomeH3GridAdapter;
import com.mitevio.adapter.HomeH4GridAdapter;
import com.mitevio.adapter.HomeH5ListAdapter;
import com.mitevio.adapter.HomeH6GridAdapter;
import com.mitevio.adapter.HomeH7GridAdapter;
import com.mitevio.adapter.HomeH82GridAdapter;
import com.mitevio.adapter.HomeH8GridAdapter;
import com.mitevio.adapter.HomeH9GridAdapter;
import com.mitevio.adapter.HomeTabGrid2Adapter;
import com.mitevio.adapter.HomeTabGrid3Adapter;
import com.mitevio.adapter.HomeTabGridAdapter;
import com.mitevio.adapter.HomeTopGridAdapter;
import com.mitevio.adapter.HomeTopVpAdapter;
import com.mitevio.base.BaseActivity;
import com.mitevio.base.BaseFragment;
import com.mitevio.bean.CitysBean;
import com.mitevio.bean.HomeBean;
import com.mitevio.bean.HomeResult;
import com.mitevio.bean.RegionBean;
import com.mitevio.bean.ResultBaseBean;
import com.mitevio.bean.TalkResult;
import com.mitevio.bean.WeatherResult;
import com.mitevio.bean.home.Articlebqgd;
import com.mitevio.bean.home.Courses;
import com.mitevio.bean.home.Experts;
import com.mitevio.bean.home.ModuleEight;
import com.mitevio.bean.home.ModuleEleven;
import com.mitevio.bean.home.ModuleFive;
import com.mitevio.bean.home.ModuleFour;
import com.mitevio.bean.home.ModuleFourteen;
import com.mitevio.bean.home.ModuleNine;
import com.mitevio.bean.home.ModuleOne;
import com.mitevio.bean.home.ModuleSeven;
import com.mitevio.bean.home.ModuleSix;
import com.mitevio.bean.home.ModuleThree;
import com.mitevio.bean.home.ModuleTwelve;
import com.mitevio.bean.home.ModuleTwo;
import com.mitevio.bean.home.Ranges;
import com.mitevio.dialog.LoadingDialog;
import com.mitevio.helper.LoadingHelper;
import com.mitevio.helper.LooperHelper;
import com.mitevio.helper.NetDataHelper;
import com.mitevio.helper.net.BackerHandler;
import com.mitevio.listener.NetCallListener;
import com.mitevio.listener.PhoneCallListener;
import com.mitevio.util.IntentUtil;
import com.mitevio.util.Lunar;
import com.mitevio.util.StringCheck;
import com.mitevio.util.TimeUtil;
import com.mitevio.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each setter's number is one ahead of the views it fills: setH3 fills the h2_ views, setH4 the
 * h3_ views, and so on up to setH8 and the h7_ views. setH9 is the exception and fills the h9_
 * views.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Holds only the most recent user-triggered call (follow, like or chat). Each new call
     * overwrites it, so cancelling the dialog cancels only that last one.
     */
    Request<?> request;
    Unbinder unbinder;
    /**
     * Modal dialog shown around user-triggered calls. Its cancel listener, set in onCreateView,
     * cancels request.
     */
    LoadingDialog loading;
    /**
     * Full-page loading state for the home data: showLoading before the call, showReLoadingButton
     * on failure and loadingDone on success. It is not a bound view, so it survives unbinding.
     */
    LoadingHelper loadingHelper;

    /**
     * Opens the search page taken from module nine; it does nothing until setMore has run.
     */
    @BindView(R.id.h_search)
    RelativeLayout h_search;
    /**
     * Unread marker, made visible by setNews when module eleven's news flag is "1".
     */
    @BindView(R.id.news)
    ImageView news;

    /**
     * Pull-to-refresh container. getHomeInfo calls onRefreshComplete on both outcomes so the
     * spinner always stops.
     */
    @BindView(R.id.h_scroll)
    PullToRefreshScrollView h_scroll;

    @BindView(R.id.h_location_body)
    RelativeLayout h_location_body;
    /**
     * The displayed city name doubles as the city to request on reload and refresh.
     */
    @BindView(R.id.h_location_txt)
    TextView h_location_txt;
    /**
     * A tap calls getTalk, which fetches a chat address and opens it.
     */
    @BindView(R.id.h_talk)
    ImageView h_talk;

    /**
     * Weather banner. It is shown on each weather reply and hidden by runnable six seconds later.
     */
    @BindView(R.id.h_weather)
    RelativeLayout h_weather;
    /**
     * Receives the two-line month, day and lunar text built in getWeather.
     */
    @BindView(R.id.hw_data)
    TextView hw_data;
    /**
     * Icon chosen by drawable name from the weather code.
     */
    @BindView(R.id.hw_img)
    ImageView hw_img;
    /**
     * Temperature text. getWeather also uses it as the sign that views are still bound.
     */
    @BindView(R.id.hw_txt)
    TextView hw_txt;

    /**
     * Kept hidden until the first successful home reply reaches setinfo2View.
     */
    @BindView(R.id.h_body)
    LinearLayout h_body;
    /**
     * Banner pager filled from module one and auto-advanced by vplooperHelper.
     */
    @BindView(R.id.h_viewpager)
    ViewPager h_viewpager;
    /**
     * Made visible only when module one has entries.
     */
    @BindView(R.id.h_vp_body)
    RelativeLayout h_vp_body;
    /**
     * Row of dot indicators, one per banner page, hidden when there is at most one page.
     */
    @BindView(R.id.h_vp_liner)
    LinearLayout h_vp_liner;
    /**
     * Top tab row with one column per module two entry.
     */
    @BindView(R.id.h1_tab)
    GridView h1_tab;
    /**
     * Expert grid for the tab selected in h2_tab, refreshed through the tab adapter's flush
     * callback.
     */
    @BindView(R.id.h2_girdview)
    GridView h2_girdview;
    @BindView(R.id.h2_tab)
    GridView h2_tab;
    @BindView(R.id.h2_body)
    View h2_body;
    @BindView(R.id.h2_line)
    View h2_line;
    @BindView(R.id.h2_more)
    LinearLayout h2_more;
    /**
     * Articles of the current module four batch, in two columns.
     */
    @BindView(R.id.h3_girdview)
    GridView h3_girdview;
    /**
     * Headline ticker. It holds two views made by its factory and alternates between them.
     */
    @BindView(R.id.h3_switcher)
    ViewSwitcher h3_switcher;
    @BindView(R.id.h3_body)
    View h3_body;
    @BindView(R.id.h3_line)
    View h3_line;
    /**
     * Each tap moves h4position to the next module four batch.
     */
    @BindView(R.id.h3_change)
    RelativeLayout h3_change;
    @BindView(R.id.h3_more)
    RelativeLayout h3_more;
    @BindView(R.id.h_bell)
    RelativeLayout h_bell;
    @BindView(R.id.h3_moren)
    LinearLayout h3_moren;
    /**
     * Ranking date, updated whenever the ranking tab changes.
     */
    @BindView(R.id.h4_time)
    TextView h4_time;
    /**
     * Ranking list. It is resized to three rows and auto-scrolled by looperHelper.
     */
    @BindView(R.id.h4_list)
    ListView h4_list;
    @BindView(R.id.h4_tab)
    GridView h4_tab;

    @BindView(R.id.h4_body)
    View h4_body;
    @BindView(R.id.h4_line)
    View h4_line;

    /**
     * Course grid for the tab selected in h5_tab.
     */
    @BindView(R.id.h5_girdview)
    GridView h5_girdview;
    @BindView(R.id.h5_tab)
    GridView h5_tab;
    @BindView(R.id.h5_body)
    View h5_body;
    @BindView(R.id.h5_line)
    View h5_line;
    @BindView(R.id.h5_more)
    LinearLayout h5_more;

    @BindView(R.id.h6_line)
    View h6_line;
    @BindView(R.id.h6_body)
    View h6_body;
    /**
     * A ListView of module seven posts, each with a like action.
     */
    @BindView(R.id.h6_girdview)
    ListView h6_girdview;
    @BindView(R.id.h6_large)
    TextView h6_large;
    @BindView(R.id.h6_more)
    LinearLayout h6_more;
    /**
     * Grid filled from module fourteen.
     */
    @BindView(R.id.h7_girdview)
    GridView h7_girdview;
    @BindView(R.id.h7_line)
    View h7_line;
    @BindView(R.id.h7_body)
    View h7_body;

    @BindView(R.id.h9_body)
    View h9_body;
    @BindView(R.id.h9_line)
    View h9_line;
    /**
     * Grid filled from module twelve.
     */
    @BindView(R.id.h9_girdview)
    GridView h9_girdview;
    @BindView(R.id.h9_more)
    LinearLayout h9_more;

    /**
     * Request code that onRequestPermissionsResult matches to dial the stored number.
     */
    private static final int CALL_REQUEST = 201;
    /**
     * Number kept while the phone permission dialog is open, and dialled only if the permission is
     * granted.
     */
    private String telnumber;

    /**
     * Takes no arguments; all state comes from the network after the view is created.
     */
    public static BaseFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come first: every later step in this method reads the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initView();

        // The cast assumes the host activity extends BaseActivity.
        loading = new LoadingDialog((BaseActivity) getActivity());
        loading.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Null until the first user-triggered call, so cancelling before any call does
                // nothing.
                if (request != null) {
                    request.cancel();
                }
            }
        });

        // Reload button handler. It picks the city from the label the same way pull-to-refresh
        // does.
        loadingHelper = new LoadingHelper(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String city = h_location_txt.getText().toString();
                // An empty label or the placeholder 未知 sends a null city. Only the home data is
                // requested, because there is no city for weather.
                if (StringCheck.isEmptyString(city) || "未知".equals(city)) {
                    getHomeInfo(null);
                } else if ("定位中...".equals(city)) {
                    // still locating, nothing to reload yet
                } else {
                    // A real city name is requested as shown on the label.
                    getHomeInfo(city);
                }
            }
        });

        // Shows the full-page loader before the first request, so the page is never blank while
        // waiting.
        loadingHelper.showLoading();

        load();

        // Opening the picker with the fragment routes its result to this fragment's
        // onActivityResult.
        h_location_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CitySelectActivity.start(HomeFragment.this);
            }
        });

        h_talk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTalk();
            }
        });

        // Refreshing reuses the label city but keeps the pull spinner instead of the full-page
        // loader.
        h_scroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Cancels any pending hide, so a new weather reply starts a fresh six-second
                // timer.
                stopWearherGone();
                // Stays false until a city is picked in onActivityResult, so later reload-button
                // taps also skip the full-page loader.
                showLoading = false;
                String city = h_location_txt.getText().toString();
                // With no usable city, weather is skipped; getWeather would reject an empty name
                // but not 未知.
                if (StringCheck.isEmptyString(city) || "未知".equals(city)) {
                    getHomeInfo(null);
                } else {
                    getWeather(city);
                    getHomeInfo(city);
                }
            }
        });

        return view;
    }

    /**
     * Empty; onCreateView calls it right after binding.
     */
    private void initView() {

    }

    /**
     * Starts with a fixed city instead of a located one. The label is set first because reload and
     * refresh read the city from it.
     */
    private void load() {
        String city = "沈阳市";
        h_location_txt.setText(city);
        // Reports the starting city; the reply is ignored.
        upLocation(city);
        getWeather(city);
        getHomeInfo(city);
    }

    /**
     * Reports the city; both callbacks are empty, so failure is silent.
     */
    private void upLocation(String city) {
        NetDataHelper.upLocationCity(city, new BackerHandler<ResultBaseBean>() {

            @Override
            public void errorBack(String msg) {

            }

            @Override
            public void nomalBack(ResultBaseBean bean) {

            }
        });
    }

    /**
     * Reports the id of the region or city picked in the city selector; replies are ignored.
     */
    private void upSelect(String regionID) {
        NetDataHelper.upSelectCity(regionID, new BackerHandler<ResultBaseBean>() {

            @Override
            public void errorBack(String msg) {

            }

            @Override
            public void nomalBack(ResultBaseBean bean) {

            }
        });
    }

    /**
     * An empty name returns at once and leaves the banner as it was.
     */
    private void getWeather(String location) {
        if (StringCheck.isEmptyString(location))
            return;
        NetDataHelper.getWeatherInfo(location, new BackerHandler<WeatherResult>() {
            @Override
            public void errorBack(String msg) {

            }

            @Override
            public void nomalBack(WeatherResult bean) {
                // The reply may arrive after onDestroyView has unbound the banner views.
                if (hw_txt == null) {
                    return;
                }
                // Only the first result is read, so an empty list would fail at get(0) below.
                List<WeatherResult.Result> results = bean.getResults();
                if (results.get(0) == null || results.get(0).getNow() == null) {
                    return;
                }
                // Shows the current temperature with a ℃ suffix.
                hw_txt.setText(results.get(0).getNow().getTemperature() + "℃");

                // Keeps the first 16 characters and swaps T for a space, so a timestamp like
                // yyyy-MM-ddTHH:mm:ss… becomes "yyyy-MM-dd HH:mm".
                String time = results.get(0).getLast_update().substring(0, 16).replace("T", " ");
                StringBuilder sb = new StringBuilder();

                // With fewer than 11 characters no date part exists, and hw_data is set to an
                // empty string.
                if (!StringCheck.isEmptyString(time) && time.length() >= 11) {
                    Lunar lunarCalendar = new Lunar(TimeUtil.dateToStamp(time));

                    // Characters 5–7 and 8–10 of "yyyy-MM-dd" are the month and the day, giving
                    // "MM月dd日".
                    String date = time.substring(0, 10);
                    sb.append(date.substring(5, 7) + "月");
                    sb.append(date.substring(8, 10) + "日");
                    sb.append("【农历");

                    String lunar = lunarCalendar.getLunarDateString();
                    // Keeps the text after the first 年 and drops the lunar string's final
                    // character.
                    lunar = lunar.substring(lunar.indexOf("年") + 1, lunar.length() - 1);
                    sb.append(lunar);
                    sb.append("】");
                    sb.append("\n");
                    // The second line holds the weekday name, plus "*" and the solar term when
                    // Lunar reports one for that day.
                    sb.append(TimeUtil.getWeekString(lunarCalendar.getDayOfWeek()));
                    if (!StringCheck.isEmptyString(lunarCalendar.getTermString())) {
                        sb.append("*" + lunarCalendar.getTermString());
                    }
                }
                hw_data.setText(sb.toString());

                // Looks the drawable up by name "w" plus the weather code; getIdentifier returns 0
                // when no drawable has that name.
                int id = getResources().getIdentifier(getActivity().getPackageName() + ":drawable/w" + results.get(0).getNow().getCode(), null, null);
                hw_img.setImageResource(id);
                // The order matters: cancel any pending hide and show the banner, then schedule a
                // new hide.
                setWeatherShow();
                h_weather.setVisibility(View.VISIBLE);
                setWeatherGone();
            }
        });
    }

    /**
     * Chooses between the full-page loader and the pull spinner; see onRefresh and
     * onActivityResult.
     */
    private boolean showLoading = true;

    /**
     * A null city is passed through to NetDataHelper.getHomeInfo unchanged.
     */
    private void getHomeInfo(String city) {

        if (showLoading) loadingHelper.showLoading();

        NetDataHelper.getHomeInfo(city, new BackerHandler<HomeResult>() {
            @Override
            public void errorBack(String msg) {
                // The reply may arrive after unbinding, when h_scroll is null.
                if (h_scroll != null)
                    h_scroll.onRefreshComplete();
                loadingHelper.showReLoadingButton();
            }

            @Override
            public void nomalBack(HomeResult bean) {
                if (h_scroll != null)
                    h_scroll.onRefreshComplete();
                // resultCheck is inherited from BaseFragment. If it rejects the reply, the reload
                // button is shown and the old content is kept.
                if (!resultCheck(bean)) {
                    loadingHelper.showReLoadingButton();
                } else {
                    loadingHelper.loadingDone();
                    setinfo2View(bean.getData());
                }
            }
        });
    }

    /**
     * Each setter checks its own module and hides its own section, so one missing module does not
     * block the others.
     */
    private void setinfo2View(HomeBean info) {
        if (info == null) return;
        h_body.setVisibility(View.VISIBLE);
        setViewPage(info.getModule_one());
        List<ModuleTwo> module_two = info.getModule_two();
        if (module_two != null && module_two.size() > 0) {
            // The first tab's label is replaced by 信息咨询 before the tab adapter is built.
            module_two.get(0).setNavicon_name("信息咨询");
            setTab(module_two);
        }
        setH3(info.getModule_three());
        setH4(info.getModule_four(), info.getArticlebqgd());
        setH5(info.getModule_five());
        setH6(info.getModule_six());
        setH7(info.getModule_seven());
        setH8(info.getModule_eight(), info.getModule_fourteen());
        setMore(info.getModule_nine());
        setNews(info.getModule_eleven());
        setH9(info.getModule_twelve());
    }

    /**
     * An empty module one returns early and leaves the pager, dots and loop as they were.
     */
    private void setViewPage(List<ModuleOne> module_one) {

        if (module_one == null || module_one.size() == 0) {
            return;
        }
        h_vp_body.setVisibility(View.VISIBLE);
        // Each load replaces the listener of the load before.
        h_viewpager.clearOnPageChangeListeners();
        h_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setVpTagState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A new adapter per load, so the pager always matches the latest module one.
        vpAdapter = new HomeTopVpAdapter(getActivity(), module_one);
        h_viewpager.setAdapter(vpAdapter);

        // The limit equals the page count, so every banner page stays created while the user
        // swipes.
        h_viewpager.setOffscreenPageLimit(module_one.size());
        // The dots are rebuilt from scratch each load, one tag view per page; vpTagList also
        // serves as the page count for vpCallBack.
        vpTagList = new ArrayList<>();
        h_vp_liner.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for(int i = 0; i < module_one.size(); i++) {
            View tagLayout = inflater.inflate(R.layout.vp_tag_layout, null);
            View tag = tagLayout.findViewById(R.id.vtag);
            vpTagList.add(tag);
            h_vp_liner.addView(tagLayout);
        }
        // A single page needs no indicator and gets no auto-advance in initVpLoop.
        if (vpTagList.size() <= 1) {
            h_vp_liner.setVisibility(View.GONE);
        } else {
            h_vp_liner.setVisibility(View.VISIBLE);
        }
        // Highlights the first dot, then replaces the old auto-advance timer so only one timer
        // runs per load.
        setVpTagState(0);
        destoryVpLoop();
        initVpLoop();
    }

    /**
     * Kept as a field, but only setViewPage reads it.
     */
    private HomeTopVpAdapter vpAdapter;
    /**
     * Dot views in page order. setVpTagState colours them, and vpCallBack uses the size to wrap
     * around.
     */
    private List<View> vpTagList;

    /**
     * One column per entry keeps all top tabs in a single row.
     */
    private void setTab(final List<ModuleTwo> module_two) {
        if (module_two == null || module_two.size() == 0) {
            return;
        }
        h1_tab.setNumColumns(module_two.size());
        HomeTopGridAdapter adapter = new HomeTopGridAdapter(getContext(), getActivity(), module_two);
        h1_tab.setAdapter(adapter);
    }

    /**
     * Module three fills the h2_ views: expert tabs above an expert grid.
     */
    private void setH3(List<ModuleThree> module_three) {
        if (module_three == null || module_three.size() == 0) {
            h2_body.setVisibility(View.GONE);
            h2_line.setVisibility(View.GONE);
            return;
        }
        h2_body.setVisibility(View.VISIBLE);
        h2_line.setVisibility(View.VISIBLE);

        // The tab adapter owns the selected tab. It hands out that tab's experts and reports tab
        // changes through flush.
        final HomeTabGridAdapter tabAdapter = new HomeTabGridAdapter(getActivity(), module_three);
        h2_tab.setNumColumns(module_three.size());
        h2_tab.setAdapter(tabAdapter);


        // Passed to the expert grid. info is the address given to NetDataHelper.callUrl; on an
        // accepted reply the tapped expert's follow state is updated through setfollows.
        NetCallListener callListener = new NetCallListener() {
            @Override
            public void callNet(String info, final int position, final Object obj) {
                // The dialog blocks further taps, and storing request lets cancelling the dialog
                // cancel this call.
                loading.show();
                request = NetDataHelper.callUrl(info, new BackerHandler<ResultBaseBean>() {

                    @Override
                    public void errorBack(String msg) {
                        loading.dismiss();
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void nomalBack(ResultBaseBean bean) {
                        loading.dismiss();
                        if (resultCheck(bean)) {
                            ToastUtils.showToast(bean.getMessage());
                            if (obj instanceof HomeH3GridAdapter) {
                                ((HomeH3GridAdapter) obj).setfollows(position);
                            }
                        }
                    }
                });
            }
        };
        // Routes a dial request from the expert grid through the permission check in callPhones.
        PhoneCallListener callPhone = new PhoneCallListener() {
            @Override
            public void callPhone(String number) {
                HomeFragment.this.callPhones(number);
            }
        };
        // Starts with the experts of the tab the adapter selects first; later tab changes arrive
        // through flush.
        final HomeH3GridAdapter h3GridAdapter = new HomeH3GridAdapter(getActivity(), tabAdapter.getExperts(),
                callListener, callPhone);
        h2_girdview.setAdapter(h3GridAdapter);

        // Swaps the grid's list in place instead of building a new adapter.
        tabAdapter.setFlushListener(new HomeTabGridAdapter.FlushListener() {
            @Override
            public void flush(List<Experts> list) {
                h3GridAdapter.setList(list);
                h3GridAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The phone permission is checked at run time only from API 23 (M). Below that it is granted
     * at install, so the number is dialled directly.
     */
    private void callPhones(String number) {

        // 大于23就要检查权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
           if ( ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
               IntentUtil.call(getActivity(), number);
           } else {
               // Stored because the permission result arrives later, in
               // onRequestPermissionsResult.
               telnumber = number;
               // The fragment's own requestPermissions delivers the result to this fragment rather
               // than to the activity.
               requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, CALL_REQUEST);
           }
        } else {
            IntentUtil.call(getActivity(), number);
        }
    }

    /**
     * Index of the module four batch shown in h3_girdview. As a field it survives reloads;
     * h3_change advances it.
     */
    int h4position = 0;
    /**
     * Timer that scrolls the ranking list. It is created only after the list has been measured.
     */
    LooperHelper looperHelper;
    /**
     * Timer that rotates the headline ticker.
     */
    LooperHelper txtLooper;

    /**
     * Module four fills the h3_ views; the headline list articlebqgd drives the ticker above them.
     */
    private void setH4(final List<ModuleFour> module_four, final List<Articlebqgd> articlebqgd) {

        if (module_four == null || module_four.size() == 0) {
            h3_body.setVisibility(View.GONE);
            h3_line.setVisibility(View.GONE);
            return;
        }

        // A null headline list hides the whole section, while an empty one only hides the ticker
        // below.
        if (articlebqgd == null) {
            h3_body.setVisibility(View.GONE);
            h3_line.setVisibility(View.GONE);
            return;
        }

        h3_body.setVisibility(View.VISIBLE);
        h3_line.setVisibility(View.VISIBLE);

        if (articlebqgd.size() == 0) {
            h3_switcher.setVisibility(View.GONE);
        } else {
            Animation inAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_bottom);
            Animation outAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_to_top);
            h3_switcher.setInAnimation(inAnim);
            h3_switcher.setOutAnimation(outAnim);

            // ViewSwitcher accepts at most two children and setFactory adds two, so the old pair
            // must be removed on a reload.
            h3_switcher.removeAllViews();
            h3_switcher.setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {

                    return LayoutInflater.from(HomeFragment.this.getContext()).
                            inflate(R.layout.item_tag, null);
                }
            });

            // Stops the previous ticker, so headlines from an older load never run at the same
            // time as new ones.
            destorytxtLoop();
            txtLooper = new LooperHelper(new LooperHelper.CallBack() {
                @Override
                public void callBack(long step) {
                    // The step the looper passes is used as an index into the headline list.
                    final String title = articlebqgd.get((int) step).getBq_title();
                    final String name = articlebqgd.get((int) step).getBq_cate_name();
                    final String url = articlebqgd.get((int) step).getBq_url();
                    // Fills the hidden view of the pair, then showNext animates it in.
                    View view = h3_switcher.getNextView();
                    TextView h3_title = (TextView) view.findViewById(R.id.h3_title);
                    TextView h3_tag = (TextView) view.findViewById(R.id.h3_tag);
                    h3_title.setText(title);
                    h3_tag.setText(name);
                    // The click target belongs to the view just filled, so it always opens the
                    // headline currently shown.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WebActivity.start2Url(getActivity(), name, url);
                        }
                    });
                    h3_switcher.showNext();

                    // After the last headline the step is reset to 0 so the ticker wraps; with 3
                    // headlines, reset happens after step 2.
                    if (step == articlebqgd.size() - 1) {
                        txtLooper.setStep(0);
                    }
                }
            }, 3000);
            // The ticker runs every 3000 ms.
            txtLooper.startNow();

        }

        // A reload shows the batch that was selected last, or the first one once 换一换 has gone
        // past the last batch.
        if (h4position >= module_four.size()) {
            h4position = 0;
        }
        // With the index reset above, get cannot go past the end here.
        final ModuleFour module = module_four.get(h4position);
        HomeH4GridAdapter adapter = new HomeH4GridAdapter(getActivity(), module.getArticles());
        h3_girdview.setAdapter(adapter);
        // Set on each swap as well, in setH4change.
        h3_girdview.setNumColumns(2);

        // Replaced on every load, so the click works on the module four list of the latest reply.
        h3_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (module.getArticles() == null || h4position < module_four.size()) {
                    h4position++;
                } else {
                    h4position = 0;
                }
                // Shows the batch at the new index. When the index is past the last batch,
                // setH4change only shows a toast; the next reload resets it through the check
                // above.
                setH4change(module_four, h4position);
            }
        });
    }

    /**
     * Module five fills the h4_ views: ranking tabs, a date and an auto-scrolling list.
     */
    private void setH5(List<ModuleFive> module_five) {
        if (module_five == null || module_five.size() == 0) {
            h4_body.setVisibility(View.GONE);
            h4_line.setVisibility(View.GONE);
            return;
        }
        h4_body.setVisibility(View.VISIBLE);
        h4_line.setVisibility(View.VISIBLE);
        // The tab adapter supplies the selected tab's date and rows, and flush reports tab
        // changes.
        final HomeTabGrid3Adapter tabAdapter = new HomeTabGrid3Adapter(getActivity(), module_five);
        h4_tab.setNumColumns(module_five.size());
        h4_tab.setAdapter(tabAdapter);
        h4_time.setText(tabAdapter.getTime());
        final HomeH5ListAdapter h5Adapter = new HomeH5ListAdapter(getActivity(), tabAdapter.getRanges());
        h4_list.setAdapter(h5Adapter);
        // A tab change swaps the rows and the date together.
        tabAdapter.setFlushListener(new HomeTabGrid3Adapter.FlushListener() {
            @Override
            public void flush(List<Ranges> list, String time) {
                h5Adapter.setList(list);
                h5Adapter.notifyDataSetChanged();
                h4_time.setText(time);
            }
        });
        // Scrolls so row step is at the top. When step reaches the last row it resets; with 5
        // rows, step 4 scrolls back to row 0.
        final LooperHelper.CallBack listCallback = new LooperHelper.CallBack() {
            @Override
            public void callBack(long step) {

                // Null once the view is unbound, while the timer may still fire.
                if (h4_list != null) {
                    if (step == (h5Adapter.getCount() - 1)) {
                        looperHelper.setStep(0);
                        step = 0;
                    }
                    h4_list.smoothScrollToPositionFromTop((int) step, 0);
                }
            }
        };

        // Clears the sized flag so the listener added below resizes the list again for this load.
        h4_list.setTag(null);
        // Waits for a layout in which the first row has a measured height before sizing the list.
        h4_list.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int count = h4_list.getCount();
                        int rowHeight = 0;
                        // Needs at least one row; a zero height or an empty list waits for a later
                        // layout.
                        if (count > 0)
                            rowHeight = h4_list.getChildAt(0).getMeasuredHeight();
                        if (rowHeight != 0 && h4_list.getTag() == null) {
                            ViewGroup.LayoutParams lp = h4_list.getLayoutParams();
                            // Shows exactly three rows: a 60 px row gives a 180 px list.
                            lp.height = rowHeight * 3;
                            h4_list.setLayoutParams(lp);
                            // The tag marks sizing done, so repeated layouts before the removal
                            // below cannot resize again.
                            h4_list.setTag(true);
                            // Done for this load; a later load adds its own listener.
                            h4_list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // Starts scrolling only after sizing, every 1800 ms, replacing any
                            // timer from a previous load.
                            destoryLoop();
                            looperHelper = new LooperHelper(listCallback, 1800);
                            looperHelper.start();
                        }
                    }
                });

        // While a finger is down the parent may not intercept, and the loop is paused by clearing
        // its callback; lifting the finger restores both.
        h4_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Before the list is measured there is no loop to pause or resume.
                LooperHelper.CallBack callBack = looperHelper == null ? null : looperHelper.getCallBack();
                // Only ACTION_UP resumes; every other action, including ACTION_CANCEL, keeps the
                // loop paused.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    h4_list.getParent().requestDisallowInterceptTouchEvent(false);
                    if (callBack == null && looperHelper != null)
                        looperHelper.setCallBack(listCallback);
                } else {
                    h4_list.getParent().requestDisallowInterceptTouchEvent(true);
                    if (callBack != null)
                        looperHelper.setCallBack(null);
                }
                // Returning true consumes every event, so the list's own touch handling does not
                // run.
                return true;
            }
        });
    }

    /**
     * Module six fills the h5_ views: course tabs above a two-column course grid.
     */
    private void setH6(List<ModuleSix> module_six) {
        if (module_six == null || module_six.size() == 0) {
            h5_body.setVisibility(View.GONE);
            h5_line.setVisibility(View.GONE);
            return;
        }
        h5_body.setVisibility(View.VISIBLE);
        h5_line.setVisibility(View.VISIBLE);

        final HomeTabGrid2Adapter tabAdapter = new HomeTabGrid2Adapter(getActivity(), module_six);
        h5_tab.setNumColumns(module_six.size());
        h5_tab.setAdapter(tabAdapter);

        // Starts with the courses of the tab the adapter selects first.
        final HomeH6GridAdapter h6GridAdapter = new HomeH6GridAdapter(getActivity(), tabAdapter.getCourses());
        h5_girdview.setNumColumns(2);
        h5_girdview.setAdapter(h6GridAdapter);

        // Column count is set again after each swap to keep two columns.
        tabAdapter.setFlushListener(new HomeTabGrid2Adapter.FlushListener() {
            @Override
            public void flush(List<Courses> courses) {
                h6GridAdapter.setList(courses);
                h6GridAdapter.notifyDataSetChanged();
                h5_girdview.setNumColumns(2);
            }
        });
    }

    /**
     * Module seven fills the h6_ views: a post list with a like action per row.
     */
    private void setH7(List<ModuleSeven> module_seven) {
        if (module_seven == null || module_seven.size() == 0) {
            h6_body.setVisibility(View.GONE);
            h6_line.setVisibility(View.GONE);
            return;
        }
        h6_body.setVisibility(View.VISIBLE);
        h6_line.setVisibility(View.VISIBLE);

        // On an accepted reply, setZanUp marks the tapped row and the list is redrawn.
        NetCallListener callListener = new NetCallListener() {
            @Override
            public void callNet(String info, final int position, final Object obj) {
                // Same dialog-and-cancel pattern as the follow call in setH3.
                loading.show();
                request = NetDataHelper.callUrl(info, new BackerHandler<ResultBaseBean>() {

                    @Override
                    public void errorBack(String msg) {
                        loading.dismiss();
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void nomalBack(ResultBaseBean bean) {
                        loading.dismiss();
                        if (resultCheck(bean)) {
                            ToastUtils.showToast(bean.getMessage());
                            if (obj instanceof HomeH7GridAdapter) {
                                ((HomeH7GridAdapter) obj).setZanUp(position);
                                ((HomeH7GridAdapter) obj).notifyDataSetChanged();
                            }
                        }
                    }
                });
            }
        };
        final HomeH7GridAdapter h7GridAdapter = new HomeH7GridAdapter(getActivity(), module_seven, callListener);
        h6_girdview.setAdapter(h7GridAdapter);

    }

    /**
     * Both module eight and module fourteen must be non-empty, or the h7_ section is hidden.
     */
    private void setH8(List<ModuleEight> module_eight, List<ModuleFourteen> fourteen) {
        if (module_eight == null || module_eight.size() == 0) {
            h7_body.setVisibility(View.GONE);
            h7_line.setVisibility(View.GONE);
            return;
        }
        if (fourteen == null || fourteen.size() == 0) {
            h7_body.setVisibility(View.GONE);
            h7_line.setVisibility(View.GONE);
            return;
        }

        h7_body.setVisibility(View.VISIBLE);
        h7_line.setVisibility(View.VISIBLE);
        new HomeH8GridAdapter(getActivity(), module_eight);
        // The grid shows module fourteen.
        final HomeH82GridAdapter h8GridAdapter = new HomeH82GridAdapter(getActivity(), fourteen);
        h7_girdview.setAdapter(h8GridAdapter);
    }

    /**
     * Module twelve fills the h9_ views.
     */
    private void setH9(List<ModuleTwelve> module_twelve) {
        if (module_twelve == null || module_twelve.size() == 0) {
            h9_body.setVisibility(View.GONE);
            h9_line.setVisibility(View.GONE);
            return;
        }
        h9_body.setVisibility(View.VISIBLE);
        h9_line.setVisibility(View.VISIBLE);

        HomeH9GridAdapter h9GridAdapter = new HomeH9GridAdapter(getActivity(), module_twelve);
        h9_girdview.setAdapter(h9GridAdapter);
    }

    /**
     * All "more" links and the search box take their address from the first module nine entry; an
     * empty module leaves the old listeners in place.
     */
    private void setMore(final List<ModuleNine> module_nine) {
        if (module_nine == null || module_nine.size() == 0) {
            return;
        }
        h2_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener keeps the list from this load, so a tap opens the address from the
                // latest successful reply.
                WebActivity.start2Url(getActivity(), "专家库", module_nine.get(0).getExpert_moreurl());
            }
        });
        h3_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start2Url(getActivity(), "今日热点", module_nine.get(0).getArticle_moreurl());
            }
        });
        // Same target as h3_more, so both views open the same page.
        h3_moren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start2Url(getActivity(), "今日热点", module_nine.get(0).getArticle_moreurl());
            }
        });
        h5_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start2Url(getActivity(), "热门课程", module_nine.get(0).getXueyuan_moreurl());
            }
        });
        h6_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start2Url(getActivity(), "农事圈", module_nine.get(0).getNongshi_moreurl());
            }
        });
        h6_large.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start2Url(getActivity(), "农事圈", module_nine.get(0).getNongshi_moreurl());
            }
        });
        h9_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start2Url(getActivity(), "病虫害图集", module_nine.get(0).getTwelve_moreurl());
            }
        });
        // Search opens with an empty title.
        h_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start2Url(getActivity(), "", module_nine.get(0).getIndex_search());
            }
        });
    }

    /**
     * Acts only when there is exactly one entry; otherwise the marker and bell keep their previous
     * state.
     */
    private void setNews(List<ModuleEleven> module_eleven) {
        if (module_eleven != null && module_eleven.size() == 1) {
            final String bell = module_eleven.get(0).getNews_url();
            // Any value other than "1", including null, hides the marker.
            if ("1".equals(module_eleven.get(0).getNews())) {
                news.setVisibility(View.VISIBLE);
            } else {
                news.setVisibility(View.GONE);
            }
            h_bell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebActivity.start2Url(getActivity(), "", bell);
                }
            });
        }
    }

    /**
     * The dialog stays up until the reply. A reply without data only dismisses it and opens
     * nothing.
     */
    private void getTalk() {
        loading.show();
        request = NetDataHelper.getTalk(new BackerHandler<TalkResult>() {

            @Override
            public void errorBack(String msg) {
                loading.dismiss();
                ToastUtils.showToast(msg);
            }

            @Override
            public void nomalBack(TalkResult bean) {
                loading.dismiss();
                if (bean != null && bean.getData() != null) {
                    TWebActivity.start2Url(getActivity(), bean.getData().getQiyukf_data());
                }
            }
        });
    }

    /**
     * An index past the last batch shows a toast and leaves the current grid unchanged.
     */
    private void setH4change(List<ModuleFour> module_four, int position) {
        if (position > module_four.size() - 1) {
            ToastUtils.showToast("没有更多了");
            return;
        }
        ModuleFour module = module_four.get(position);
        HomeH4GridAdapter adapter = new HomeH4GridAdapter(getActivity(), module.getArticles());
        h3_girdview.setAdapter(adapter);
        h3_girdview.setNumColumns(2);
    }

    /**
     * Green for the selected page, gray for the rest. It does nothing before the first banner
     * load.
     */
    private void setVpTagState(int position) {
        if (vpTagList == null) return;
        for (int i = 0; i < vpTagList.size(); i++) {
            if (i == position)
                vpTagList.get(i).setBackgroundResource(R.drawable.shape_circle_green);
            else
                vpTagList.get(i).setBackgroundResource(R.drawable.shape_circle_gray);
        }
    }

    /**
     * Banner auto-advance timer, paused in onPause and restarted in onResume.
     */
    LooperHelper vplooperHelper;
    /**
     * Moves one page forward and wraps: with 3 pages, page 2 goes to 3, which is past the last
     * index 2, so it returns to 0.
     */
    LooperHelper.CallBack vpCallBack = new LooperHelper.CallBack() {
        @Override
        public void callBack(long step) {
            // It can fire after unbinding or before the dots exist, so both are checked.
            if (h_viewpager != null && vpTagList != null) {
                int next = h_viewpager.getCurrentItem();
                next += 1;
                if (next > vpTagList.size() - 1)
                    next = 0;
                h_viewpager.setCurrentItem(next);
            }
        }
    };

    /**
     * Stops and clears the timer; it does nothing when no timer exists, so callers need not check
     * first.
     */
    private void destoryLoop() {
        if (looperHelper != null) {
            looperHelper.stop();
            looperHelper = null;
        }
    }

    private void destorytxtLoop() {
        if (txtLooper != null) {
            txtLooper.stop();
            txtLooper = null;
        }
    }

    private void destoryVpLoop() {
        if (vplooperHelper != null) {
            vplooperHelper.stop();
            vplooperHelper = null;
        }
    }

    /**
     * Needs more than one page and runs every 5000 ms; with zero or one page no timer is started.
     */
    private void initVpLoop() {
        if (vpTagList != null && vpTagList.size() > 1) {
            vplooperHelper = new LooperHelper(vpCallBack, 5000);
            vplooperHelper.start();
        }
    }

    /**
     * Restarts the banner loop that onPause stopped.
     */
    @Override
    public void onResume() {
        super.onResume();
        initVpLoop();
    }

    /**
     * Stops banner paging while the fragment is not in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        destoryVpLoop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CitySelectActivity decides whether the result belongs to it; other results are ignored.
        if (CitySelectActivity.checkOnResult(requestCode, resultCode, data)) {
            Object obj = CitySelectActivity.getSelecBean(data);
                // The result can arrive after the view is gone, when the label is null.
                if (h_location_txt != null) {
                    if (obj instanceof RegionBean) {
                        RegionBean regionBean = (RegionBean)obj;
                        h_location_txt.setText(regionBean.getRegion_name());
                        // A chosen city shows the full-page loader again, unlike pull-to-refresh.
                        showLoading = true;
                        getWeather(regionBean.getRegion_name());
                        getHomeInfo(regionBean.getRegion_name());
                        upSelect(regionBean.getRegion_id());
                    } else if (obj instanceof CitysBean) {
                        // A city result follows the same steps as a region: label, report,
                        // weather, home data.
                        CitysBean citysBean = (CitysBean) obj;
                        h_location_txt.setText(citysBean.getCitys_name());
                        upSelect(citysBean.getCitys_id());

                        showLoading = true;
                        getWeather(citysBean.getCitys_name());
                        getHomeInfo(citysBean.getCitys_name());

                    }
                }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the call permission request is handled. An empty result, or a denial, dials
        // nothing.
        if (requestCode == CALL_REQUEST && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                IntentUtil.call(getActivity(), telnumber);
            }
        }
    }

    /**
     * Timers and the pending hide are stopped before unbind, so none of them touches a view after
     * its field is nulled.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopWearherGone();
        destoryLoop();
        destoryVpLoop();
        destorytxtLoop();
        unbinder.unbind();
    }

    /**
     * Created with the looper of the thread that constructs the fragment; it only runs runnable.
     */
    private Handler handler = new Handler();
    /**
     * Hides the banner if it is still bound and visible when the delay ends.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (h_weather != null && h_weather.getVisibility() == View.VISIBLE) {
                h_weather.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Removing first keeps at most one pending hide, six seconds after the latest weather reply.
     */
    private void setWeatherGone() {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 6000);
    }

    /**
     * Cancels any pending hide before showing, so a banner just shown is not hidden by an older
     * timer.
     */
    private void setWeatherShow() {
        handler.removeCallbacks(runnable);
        if (h_weather != null)
            h_weather.setVisibility(View.VISIBLE);
    }

    /**
     * Cancels the pending hide without changing visibility.
     */
    private void stopWearherGone() {
        handler.removeCallbacks(runnable);
    }
}
