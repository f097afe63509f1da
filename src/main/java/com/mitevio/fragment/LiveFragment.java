/*
 * Builds a live-streaming home screen in a pull-to-refresh scroll view from one server response,
 * split into a rotating banner, a featured item with a sign-up state, a grid and a list.
 * onCreateView binds the views and starts the first load, getNetInfo fetches the data, and
 * setinfo2View hands each section to its own setter. Tapping a list item goes through a login
 * check, getLiveCheck and getPlayInfo before the detail screen opens. The fields showLoading,
 * request and the banner loop are shared across these steps and the lifecycle hooks.
 */
package com.mitevio.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.mitevio.R;
import com.mitevio.activity.LiveDetialActivity;
import com.mitevio.activity.LiveListActivity;
import com.mitevio.activity.LoginActivity;
import com.mitevio.activity.WebActivity;
import com.mitevio.adapter.LiveH2ListAdapter;
import com.mitevio.adapter.LiveH3ListAdapter;
import com.mitevio.adapter.LiveTopVpAdapter;
import com.mitevio.base.BaseActivity;
import com.mitevio.base.BaseApplication;
import com.mitevio.base.BaseFragment;
import com.mitevio.bean.LiveBean;
import com.mitevio.bean.LiveCheckBean;
import com.mitevio.bean.LiveCheckResult;
import com.mitevio.bean.LiveHomeBean;
import com.mitevio.bean.LiveHomeResult;
import com.mitevio.bean.PlayResult;
import com.mitevio.bean.UserInfoBean;
import com.mitevio.bean.home.ModuleOne;
import com.mitevio.bean.live.ModuleFourL;
import com.mitevio.bean.live.ModuleThreeL;
import com.mitevio.bean.live.ModuleTwoL;
import com.mitevio.bean.live.Moreapk;
import com.mitevio.dialog.BaomingDialog;
import com.mitevio.dialog.LoadingDialog;
import com.mitevio.helper.LoadingHelper;
import com.mitevio.helper.LooperHelper;
import com.mitevio.helper.NetDataHelper;
import com.mitevio.helper.login.TokenHelper;
import com.mitevio.helper.net.BackerHandler;
import com.mitevio.util.StringCheck;
import com.mitevio.util.TimeUtil;
import com.mitevio.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseFragment {
    /**
     * Creates the fragment with no arguments; all its content comes from the network load started
     * in onCreateView.
     */
    public static BaseFragment newInstance(){
        LiveFragment fragment = new LiveFragment();
        return fragment;
    }
    /**
     * ButterKnife fills these views in onCreateView and unbind sets them back to null in
     * onDestroyView, so callbacks that may arrive later check l_scr and l_viewpager for null.
     */
    @BindView(R.id.l_scr)
    PullToRefreshScrollView l_scr;
    @BindView(R.id.l_vp_body)
    RelativeLayout l_vp_body;
    @BindView(R.id.l_viewpager)
    ViewPager l_viewpager;
    @BindView(R.id.l_vp_liner)
    LinearLayout l_vp_liner;
    @BindView(R.id.lc_more)
    LinearLayout lc_more;
    @BindView(R.id.lc_l)
    RelativeLayout lc_l;
    @BindView(R.id.lc_img)
    ImageView lc_img;
    @BindView(R.id.lc_title)
    TextView lc_title;
    @BindView(R.id.lc_time)
    TextView lc_time;
    @BindView(R.id.baoming)
    TextView baoming;
    @BindView(R.id.yibaoming)
    TextView yibaoming;
    @BindView(R.id.lv2)
    LinearLayout lv2;
    @BindView(R.id.l2_more)
    LinearLayout l2_more;
    @BindView(R.id.l2_girdview)
    GridView l2_girdview;
    @BindView(R.id.l3_tag)
    TextView l3_tag;
    @BindView(R.id.l3_girdview)
    ListView l3_girdview;
    private Unbinder unbinder;
    LoadingHelper loadingHelper;
    /**
     * Holds the latest call started by getLiveCheck or getPlayInfo; the home-data load is never
     * stored here, so cancelling the loading dialog does not stop it.
     */
    Request request;
    LoadingDialog loading;
    /**
     * Read by getNetInfo to decide whether to cover the page with the loading state; it starts
     * true so the first load shows it.
     */
    private boolean showLoading = true;

    private LiveTopVpAdapter vpAdapter;
    /**
     * Holds one dot view per banner page, in page order; its size also decides whether the
     * auto-advance loop runs and where it wraps.
     */
    private List<View> vpTagList;
    /**
     * Drives the banner auto-advance; it is null while no loop runs, which destoryVpLoop relies
     * on.
     */
    LooperHelper vplooperHelper;

    BaomingDialog baomingDialog;
    /**
     * This hook, onViewCreated and onResume all scroll back to the top, so coming back to the page
     * does not keep an old scroll offset.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if(l_scr != null){
            l_scr.getRefreshableView().smoothScrollTo(0, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the banner loop that onPause stopped; it starts nothing until banner data with
        // more than one page has arrived.
        initVpLoop();
        if(l_scr != null){
            l_scr.getRefreshableView().smoothScrollTo(0, 0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(l_scr != null){
            l_scr.getRefreshableView().smoothScrollTo(0, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live, container, false);
        // Fills the @BindView fields; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // LoadingHelper switches this view between loading, content and retry states; its retry
        // button reloads with the loading state shown.
        loadingHelper = new LoadingHelper(view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading = true;
                getNetInfo();
            }
        });
        // This dialog is used only by getLiveCheck and getPlayInfo, never by the home-data load.
        loading = new LoadingDialog((BaseActivity) getActivity());
        loading.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if(request != null){
                    request.cancel();
                }
            }
        });
        // The first load runs with showLoading still at its initial true.
        getNetInfo();
        l_scr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Only the pull skips the loading state; the retry button and flush set it again.
                showLoading = false;
                getNetInfo();
            }
        });
        return view;
    }

    private void getNetInfo(){
        if(showLoading){
            loadingHelper.showLoading();
        }
        // Sends the stored password and, when user info exists, the user's name; without user info
        // the name stays null.
        String pwd = new TokenHelper(getContext()).getPwd();
        UserInfoBean user = BaseApplication.getApp().getUserInfo();
        String name = null;
        if(user != null){
            name = user.getName();
        }
        // Both outcomes end the pull indicator first; the null check covers a response that
        // arrives after the views were unbound.
        NetDataHelper.getLiveInfo(name,pwd, new BackerHandler<LiveHomeResult>() {
            @Override
            public void nomalBack(LiveHomeResult bean) {
                if(l_scr != null){
                    l_scr.onRefreshComplete();
                }
                // resultCheck comes from BaseFragment; a rejected result shows the retry button
                // instead of the content.
                if(resultCheck(bean)){
                    loadingHelper.loadingDone();
                    setinfo2View(bean.getData());
                }else{
                    loadingHelper.showReLoadingButton();
                }
            }
            @Override
            public void errorBack(String msg) {
                if(l_scr != null){
                    l_scr.onRefreshComplete();
                }
                loadingHelper.showReLoadingButton();
            }
        });
    }

    private void setinfo2View(LiveHomeBean bean){
        // A null payload leaves every section as the earlier load set it.
        if(bean == null){
            return;
        }
        setViewPage(bean.getModule_one());
        setH1View(bean);
        setH2View(bean.getModule_three());
        setH3View(bean.getModule_four());
    }

    private void setViewPage(List<ModuleOne> list){
        // An empty or null banner list changes nothing, so a banner from an earlier load stays as
        // it was.
        if(list == null || list.size()==0){

        }else{
            l_vp_body.setVisibility(View.VISIBLE);
            // Keeps the dots in step with the visible page, whether it was swiped by hand or moved
            // by the loop.
            l_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int i) {
                    setVpTagState(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            vpAdapter = new LiveTopVpAdapter(getActivity(),list);
            l_viewpager.setAdapter(vpAdapter);
            // Keeps every page alive off screen, so the loop cycling through them does not
            // recreate pages.
            l_viewpager.setOffscreenPageLimit(list.size());
            vpTagList = new ArrayList<>();
            // Old dots are removed before one new dot per page is added, so a reload does not
            // stack indicators.
            l_vp_liner.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for(int i =0;i<list.size();i++){
                View v = inflater.inflate(R.layout.vp_tag_layout,null);
                View tagView = v.findViewById(R.id.vtag);
                vpTagList.add(tagView);
                l_vp_liner.addView(v);
            }
            // A single page gets no indicator row; initVpLoop also starts no loop for it.
            if(vpTagList.size() <= 1){
                l_vp_liner.setVisibility(View.GONE);
            }else {
                l_vp_liner.setVisibility(View.VISIBLE);
            }
            setVpTagState(0);
            //开启轮询
            destoryVpLoop();
            // The earlier loop is stopped just above, so a reload never leaves two loops moving
            // the pager.
            initVpLoop();
        }
    }

    /**
     * Starts a loop only for two or more pages, with 5000 as its interval argument; with one page
     * or none there is nothing to rotate.
     */
    private void initVpLoop(){
        if(vpTagList != null && vpTagList.size() > 1){
            vplooperHelper = new LooperHelper(callBack,5000);
            vplooperHelper.start();
        }
    }
    /**
     * Does nothing when no loop is running, so onPause and onDestroyView can both call it in turn.
     */
    private void destoryVpLoop(){
        if(vplooperHelper != null){
            vplooperHelper.stop();
            vplooperHelper = null;
        }
    }
    private LooperHelper.CallBack callBack = new LooperHelper.CallBack() {
        @Override
        public void callBack(long times) {
            // Both checks keep a tick that arrives after unbind or before any banner data from
            // touching the pager.
            if(l_viewpager != null && vpTagList != null){
                // Advance one page and wrap to the first after the last. For example, with 3 pages
                // and current item 2, next becomes 3, which is greater than 2, so it resets to 0.
                int next = l_viewpager.getCurrentItem() + 1;
                if(next > vpTagList.size() -1){
                    next = 0;
                }
                l_viewpager.setCurrentItem(next);
            }
        }
    };
    /**
     * Marks the dot at index green and every other dot gray; an index outside the list leaves all
     * of them gray.
     */
    private void setVpTagState(int index){
        if(vpTagList == null || vpTagList.size() == 0){
            return;
        }
        for (int i = 0; i < vpTagList.size(); i++) {
            if(i == index) vpTagList.get(i).setBackgroundResource(R.drawable.shape_circle_green);
            else vpTagList.get(i).setBackgroundResource(R.drawable.shape_circle_gray);
        }
    }

    /**
     * Fills the featured section from the first moreapk and first module_two entries; when a list
     * is missing the strings stay empty, so the links get an empty URL and the text views are
     * cleared.
     */
    private void setH1View(LiveHomeBean bean){
        String vturl = "";
        String cwurl = "";
        List<Moreapk> moreapk = bean.getMoreapk();
        if(moreapk != null && moreapk.size()>0){
            vturl = moreapk.get(0).getGd_vturl();
            cwurl = moreapk.get(0).getGd_cwurl();
        }
        // vturl and cwurl are reassigned above, so an anonymous class cannot capture them. The
        // listeners capture these effectively final copies, as the last one does finalTitle and
        // finalUrl.
        String finalVturl = vturl;
        lc_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.start2Url(getActivity(),"", finalVturl);
            }
        });
        String finalCwurl = cwurl;
        l2_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.start2Url(getActivity(),"", finalCwurl);
            }
        });

        String title = "";
        String url = "";
        List<ModuleTwoL> module_two = bean.getModule_two();
        String time = "";
        String bm = "";
        if(module_two != null && module_two.size()>0){
            ModuleTwoL first = module_two.get(0);
            title = first.getVtime_title();
            url = first.getVtime_url();
            time = first.getVtime_time();
            // The raw server time is replaced by its converted display form before it is shown.
            time = TimeUtil.serverToClientTimeM(time);
            bm = first.getVtime_bm();
        }
        lc_title.setText(title);
        lc_time.setText(time);
        // Only bm equal to "0" shows the sign-up button; any other value, including the empty
        // default, shows the already-signed-up label.
        if("0".equals(bm)){
            baoming.setVisibility(View.VISIBLE);
            yibaoming.setVisibility(View.GONE);
        }else{
            yibaoming.setVisibility(View.VISIBLE);
            baoming.setVisibility(View.GONE);
        }

        String finalTitle = title;
        String finalUrl = url;
        lc_l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.start2Url(getActivity(), finalTitle, finalUrl);
            }
        });

    }

    /**
     * An empty list hides the whole second section; otherwise the grid gets a fresh adapter on
     * each load.
     */
    private void setH2View(List<ModuleThreeL> list){
        if(list == null || list.size()==0){
            lv2.setVisibility(View.GONE);
        }else{
            LiveH2ListAdapter adapter = new LiveH2ListAdapter(getActivity(),list);
            l2_girdview.setAdapter(adapter);
            lv2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike setH2View, an empty list leaves the third section and its title as they were.
     */
    private void setH3View(List<ModuleFourL> list){
        if(list == null || list.size() ==0){
        }else{
            LiveH3ListAdapter adapter = new LiveH3ListAdapter(getActivity(),list, new LiveH3ListAdapter.CallBack() {
                @Override
                public void callback(LiveBean liveBean,String vl_kid) {
                    // A tap needs user info with a non-empty uid; otherwise a toast is shown and
                    // the login screen opens instead.
                    if(BaseApplication.getApp().getUserInfo() != null &&!StringCheck.isEmptyString(BaseApplication.getApp().getUserInfo().getUid())){
                        getLiveCheck(liveBean.getLive_id(),vl_kid,liveBean);
                    }else {
                        ToastUtils.showToast("请先登录");
                        LoginActivity.start(getActivity());
                    }
                }
            });
            l3_tag.setVisibility(View.VISIBLE);
            // The section title opens the list of all lives.
            l3_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LiveListActivity.start(getActivity());
                }
            });
            l3_girdview.setAdapter(adapter);
        }
    }

    /**
     * Asks the server whether the user may watch the chosen live. A non-empty judgebm_url wins
     * over every other field: the dialog's confirm opens that URL and no play info is fetched.
     */
    private void getLiveCheck(String live_id,String vl_kid,LiveBean liveBean){
        loading.show();
        request = NetDataHelper.liveCheck(live_id, vl_kid, new BackerHandler<LiveCheckResult>() {
            @Override
            public void nomalBack(LiveCheckResult resultBaseBean) {
                loading.dismiss();
                if(resultBaseBean == null){
                    ToastUtils.showToast("数据异常");
                    return;
                }
                LiveCheckBean checkBean = resultBaseBean.getData();
                if(checkBean != null && !StringCheck.isEmptyString(checkBean.getJudgebm_url())){
                    baomingDialog = new BaomingDialog((BaseActivity) getActivity(), new BaomingDialog.OnSelectListener() {
                        @Override
                        public void comit() {
                            WebActivity.start2Url(getActivity(),"",checkBean.getJudgebm_url());
                        }
                    });
                    baomingDialog.show();
                    return;
                }
                // judgebm_a of "1" sets attention true; "2", any other value or a missing check
                // bean leaves it false.
                boolean attention = false;
                if(checkBean != null){
                    if("1".equals(checkBean.getJudgebm_a())){
                        attention = true;
                    }else if("2".equals(checkBean.getJudgebm_a())){
                        attention = false;
                    }
                }
                // The flag is written into liveBean, which getPlayInfo later passes on to the
                // detail screen.
                liveBean.setAttention(attention);

                // Playback continues only when judgebm_b is "1"; otherwise a toast is shown.
                if(checkBean != null && "1".equals(checkBean.getJudgebm_b())){
                    getPlayInfo(liveBean);
                }else{
                    ToastUtils.showToast("不可以观看");
                }
            }

            @Override
            public void errorBack(String msg) {
                loading.dismiss();
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Fetches play data for the live and opens the detail screen with liveBean and that data; a
     * null result or null data shows a toast instead.
     */
    private void getPlayInfo(LiveBean liveBean){
        loading.show();
        // The access check and this call store their request, so cancelling the loading dialog
        // cancels whichever is running.
        request = NetDataHelper.getPlayView(liveBean.getLive_id(), new BackerHandler<PlayResult>() {
            @Override
            public void nomalBack(PlayResult playResult) {
                loading.dismiss();
                if(playResult == null || playResult.getData() == null){
                    ToastUtils.showToast("数据异常!");
                    return;
                }
                LiveDetialActivity.start(getActivity(),liveBean,playResult.getData());
            }

            @Override
            public void errorBack(String msg) {
                loading.dismiss();
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Stops the banner loop while the fragment is not visible; onResume starts a new one.
     */
    @Override
    public void onPause() {
        super.onPause();
        destoryVpLoop();
    }

    @Override
    public void flush() {
        // Before the view exists there is nothing to refresh; onCreateView loads the page itself.
        if (loadingHelper != null) {
            showLoading = true;
            getNetInfo();
        }
    }

    /**
     * The loop is stopped before unbind, so no later tick tries to move a pager that unbind has
     * set to null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destoryVpLoop();
        unbinder.unbind();
    }



}
