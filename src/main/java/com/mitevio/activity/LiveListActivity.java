/*
 * Shows a list of lives loaded from the network and, when one is tapped, runs an access check
 * before opening playback. onCreate builds the loading dialog, the title and an empty adapter,
 * then calls getNetInfo, whose response fills the adapter through setView. A tap goes to
 * toLiveDetial, which requires a logged-in user and asks liveCheck whether to show a sign-up page,
 * start playback or refuse. For playback, getPlayInfo fetches the play data and starts
 * LiveDetialActivity. Each of the three network calls stores its request in the request field, so
 * cancelling the loading dialog cancels the latest one.
 */
package com.mitevio.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.mitevio.R;
import com.mitevio.adapter.LiveListAdapter;
import com.mitevio.base.BaseActivity;
import com.mitevio.base.BaseApplication;
import com.mitevio.bean.LiveCheckBean;
import com.mitevio.bean.LiveCheckResult;
import com.mitevio.bean.PlayResult;
import com.mitevio.bean.LiveBean;
import com.mitevio.bean.LiveResult;
import com.mitevio.dialog.BaomingDialog;
import com.mitevio.dialog.LoadingDialog;
import com.mitevio.helper.NetDataHelper;
import com.mitevio.helper.TitleHelper;
import com.mitevio.helper.net.BackerHandler;
import com.mitevio.util.StringCheck;
import com.mitevio.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveListActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until that call returns.
     */
    @BindView(R.id.livelist)
    ListView livelist;
    /**
     * Starts with an empty list; setView later swaps in the list from the server.
     */
    LiveListAdapter adapter;
    private BaomingDialog baomingDialog;

    public static void start(Activity mActivity) {
        Intent intent = new Intent(mActivity, LiveListActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * Most recent request from getNetInfo, toLiveDetial or getPlayInfo; the loading dialog's
     * cancel listener cancels it.
     */
    private Request request;
    private LoadingDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_livelist);
        ButterKnife.bind(this);
        loading = new LoadingDialog(this);
        loading.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (request != null) {
                    request.cancel();
                }
            }
        });
        TitleHelper titleHelper = new TitleHelper(this);
        titleHelper.setTitleContent(getString(R.string.live_list_title));
        titleHelper.showLeft();
        // Item taps come back through this listener and go to toLiveDetial with the tapped bean.
        adapter = new LiveListAdapter(this, new ArrayList<LiveBean>(), new LiveListAdapter.Listener() {
            @Override
            public void toDetial(LiveBean bean) {
                toLiveDetial(bean);
            }
        });
        livelist.setAdapter(adapter);
        // Runs last because its response writes into the adapter set on the line above.
        getNetInfo();
    }

    /**
     * Opens the live the way the live tab does: login first, then register_judge decides between
     * the sign-up page, playing, or 不可以观看.
     */
    private void toLiveDetial(final LiveBean bean) {
        // A null user info and an empty uid are treated alike: a toast, the login screen, and no
        // network call.
        if (BaseApplication.getApp().getUserInfo() == null || StringCheck.isEmptyString(BaseApplication.getApp().getUserInfo().getUid())) {
            ToastUtils.showToast("请先登录");
            LoginActivity.start(this);
            return;
        }
        loading.show();
        request = NetDataHelper.liveCheck(bean.getLive_id(), null, new BackerHandler<LiveCheckResult>() {
            @Override
            public void nomalBack(LiveCheckResult result) {
                loading.dismiss();
                final LiveCheckBean checkBean = result.getData();
                // A non-empty sign-up URL takes priority: the dialog is shown and the method
                // returns without setting attention or starting playback.
                if (checkBean != null && !StringCheck.isEmptyString(checkBean.getJudgebm_url())) {
                    new BaomingDialog(LiveListActivity.this, new BaomingDialog.OnSelectListener() {
                        @Override
                        public void comit() {
                            WebActivity.start2Url(LiveListActivity.this, "", checkBean.getJudgebm_url());
                        }
                    }).show();
                    return;
                }
                // Attention is true only when judgebm_a is exactly "1"; a null checkBean gives
                // false.
                bean.setAttention(checkBean != null && "1".equals(checkBean.getJudgebm_a()));
                // Playback needs judgebm_b to be exactly "1"; any other value, or a null
                // checkBean, only shows a toast.
                if (checkBean != null && "1".equals(checkBean.getJudgebm_b())) {
                    getPlayInfo(bean);
                } else {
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
     * Second step after a passing liveCheck; the same bean, with attention already set, goes to
     * LiveDetialActivity together with the play data.
     */
    private void getPlayInfo(final LiveBean bean) {
        loading.show();
        request = NetDataHelper.getPlayView(bean.getLive_id(), new BackerHandler<PlayResult>() {
            @Override
            public void nomalBack(PlayResult playResult) {
                loading.dismiss();
                // A null result or null data stops here with a toast, so LiveDetialActivity never
                // receives null play data.
                if (playResult == null || playResult.getData() == null) {
                    ToastUtils.showToast("数据异常!");
                    return;
                }
                LiveDetialActivity.start(LiveListActivity.this, bean, playResult.getData());
            }

            @Override
            public void errorBack(String msg) {
                loading.dismiss();
                ToastUtils.showToast(msg);
            }
        });
    }


    /**
     * A null list leaves the current rows in place, while an empty list clears them.
     */
    private void setView(List<LiveBean> data) {
        if (data == null) {
            return;
        }
        adapter.setList(data);
        adapter.notifyDataSetChanged();
    }


    private void getNetInfo() {
        loading.show();
        request = NetDataHelper.getLiveList(new BackerHandler<LiveResult>() {
            @Override
            public void nomalBack(LiveResult liveResult) {
                loading.dismiss();
                // When resultCheck rejects the result, the list keeps its previous contents.
                if (!resultCheck(liveResult)) {
                    return;
                }
                setView(liveResult.getData());
            }

            @Override
            public void errorBack(String message) {
                loading.dismiss();
                ToastUtils.showToast(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the loading dialog once the activity is destroyed.
        if (loading != null) {
            loading.onDestory();
        }
    }
}
