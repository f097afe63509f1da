/*
 * Large view of the same live stream and comments, opened for result from LiveDetialActivity. It
 * reuses the player and comment feed that screen started. onCreate only moves the LivePlayHelper
 * singleton onto its own surface and points the CommentsHelper callback here, and this screen
 * never stops either helper. Incoming comments are reversed and the list jumps to the last row. A
 * block report pauses playback and shows a mask; tapping the mask finishes with RESULT_OK, so the
 * caller masks itself too.
 */
package com.mitevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitevio.R;
import com.mitevio.adapter.LiveCommentAdapter;
import com.mitevio.base.BaseActivity;
import com.mitevio.bean.CommentBean;
import com.mitevio.bean.LiveBean;
import com.mitevio.bean.PlayBean;
import com.mitevio.bean.ResultBaseBean;
import com.mitevio.helper.CommentsHelper;
import com.mitevio.helper.LivePlayHelper;
import com.mitevio.helper.NetDataHelper;
import com.mitevio.helper.ShareHelper;
import com.mitevio.helper.TitleHelper;
import com.mitevio.helper.net.BackerHandler;
import com.mitevio.util.SoftInputMethodUtil;
import com.mitevio.util.StringCheck;
import com.mitevio.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LiveLargeActivity extends BaseActivity {

    /**
     * Uses LiveDetialActivity's extra keys and starts for result with REQUEST_CODE, which the
     * caller's onActivityResult checks.
     */
    public static void start(Activity mActivity, LiveBean bean, PlayBean playBean) {
        Intent intent = new Intent(mActivity, LiveLargeActivity.class);
        intent.putExtra(LiveDetialActivity.KEY, bean);
        intent.putExtra(LiveDetialActivity.PLAY, playBean);
        mActivity.startActivityForResult(intent, REQUEST_CODE);
    }

    private LiveBean bean;
    private PlayBean playBean;
    @BindView(R.id.live_number)
    TextView live_number;
    @BindView(R.id.ll_playview)
    SurfaceView ll_playview;
    @BindView(R.id.ll_titlename)
    TextView ll_titlename;
    @BindView(R.id.ll_list)
    ListView ll_list;
    @BindView(R.id.ll_guanzhu)
    ImageView ll_guanzhu;
    @BindView(R.id.ll_share)
    ImageView ll_share;
    @BindView(R.id.live_send)
    TextView live_send;
    @BindView(R.id.live_edit)
    EditText live_edit;
    /**
     * LiveDetialActivity.onActivityResult compares against this value.
     */
    public static final int REQUEST_CODE = 900;
    @BindView(R.id.black_body)
    RelativeLayout black_body;

    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras must be present, since initView and the share listener dereference them.
        bean = (LiveBean) getIntent().getSerializableExtra(LiveDetialActivity.KEY);
        playBean = (PlayBean) getIntent().getSerializableExtra(LiveDetialActivity.PLAY);
        setContentView(R.layout.activity_livelarge);
        shareHelper = new ShareHelper(this);
        ButterKnife.bind(this);
        TitleHelper titleHelper = new TitleHelper(this);
        titleHelper.setTitleContent(getString(R.string.live_title));
        titleHelper.showLeft();
        // The right title image closes the screen without setting a result, so the caller shows no
        // mask.
        titleHelper.setOnRightImgOnClick(R.mipmap.suxiao, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
        // Takes over the shared comment callback; the feed itself was started by
        // LiveDetialActivity.
        CommentsHelper.getInstance().setCommentsCallBack(callBack);
    }

    private ShareHelper shareHelper;

    private void initView() {
        live_number.setText(bean.getNumber());
        ll_titlename.setText(bean.getTitle());
        ll_guanzhu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                attention();
            }
        });

        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareHelper.show(LiveLargeActivity.this, playBean.getShare_img(), playBean.getTitle(), playBean.getShare_content(), playBean.getShare_url());
            }
        });
        adapter = new LiveCommentAdapter(LiveLargeActivity.this, new ArrayList<CommentBean>(), true);
        ll_list.setAdapter(adapter);
        live_send.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // This screen checks the mute state in the click listener, before sendComment
                // runs.
                if (CommentsHelper.getInstance().isNoTalk()) {
                    ToastUtils.showToast("你已经被禁言了!");
                    return;
                }
                sendComment();
            }
        });
        // replay, not init: the player singleton already holds the stream set up by the detail
        // screen and is moved onto this surface.
        LivePlayHelper.getInstance().replay(ll_playview);
        hasInit = true;
    }

    /**
     * True once the player is attached here; onResume replays only while it holds, and a block
     * clears it.
     */
    private boolean hasInit = false;

    //被拉黑时暂停播放并显示遮罩，点击遮罩带结果关闭界面
    private void setControl(boolean isBlack) {
        // There is no visibility guard here, so each block report pauses again and sets the
        // listener again.
        if (isBlack) {
            LivePlayHelper.getInstance().pause();
            hasInit = false;
            black_body.setVisibility(View.VISIBLE);
            black_body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // RESULT_OK is the signal that LiveDetialActivity.onActivityResult turns into
                    // its own mask.
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }

    }


    private LiveCommentAdapter adapter;
    /**
     * The same shape as the detail screen's callback: update the list first, then apply the block
     * flag.
     */
    private CommentsHelper.CommentsCallBack callBack = new CommentsHelper.CommentsCallBack() {
        public void callback(List<CommentBean> list, boolean isBlack) {
            set2View(list);
            setControl(isBlack);
        }
    };

    //列表显示
    private void set2View(List<CommentBean> list) {
        if (list == null && adapter != null) {
            return;
        }
        // Reverses the list in place, so the caller's list object is reordered too; feed order a,
        // b, c becomes c, b, a.
        Collections.reverse(list);
        // The same growth test as the detail screen; on growth, setSelection(size - 1) jumps to
        // the last row, for example index 4 for 5 comments.
        boolean isAdd = adapter.getList().size() < list.size();
        adapter.setList(list);
        if (isAdd) {
            adapter.notifyDataSetChanged();
            ll_list.setSelection(list.size() - 1);
        }
    }

    private void sendComment() {
        String comments = live_edit.getText().toString().trim();
        if (StringCheck.isEmptyString(comments)) {
            return;
        }
        // The box is cleared before the request is sent, so the text is gone even if sending
        // fails.
        live_edit.setText("");
        BackerHandler<ResultBaseBean> handler = new BackerHandler<ResultBaseBean>() {
            @Override
            public void nomalBack(ResultBaseBean bean) {
                resultCheck(bean);
            }

            @Override
            public void errorBack(String msg) {
                ToastUtils.showToast(msg);
            }
        };
        NetDataHelper.doLiveComment(bean.getLive_id(), comments, handler);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View v = getCurrentFocus();
            if (SoftInputMethodUtil.isHideInput(v, ev)) {
                SoftInputMethodUtil.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Takes the shared callback back after any other screen has replaced it.
        CommentsHelper.getInstance().setCommentsCallBack(callBack);
        if (ll_playview != null && hasInit) {
            LivePlayHelper.getInstance().replay(ll_playview);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LivePlayHelper.getInstance().pause();
    }

    /**
     * Neither the player nor the feed is stopped here; both are left to LiveDetialActivity's
     * onDestroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (shareHelper.onBackPress()) {
            return;
        }
        super.onBackPressed();
    }


    private void attention() {
        NetDataHelper.attention(bean.getLive_id(), new BackerHandler<ResultBaseBean>() {
            @Override
            public void nomalBack(ResultBaseBean bean) {
                if (bean == null || StringCheck.isEmptyString(bean.getMessage())) {
                    ToastUtils.showToast("数据异常!");
                    return;
                }
                // Unlike the detail screen, a response here changes no follow state; it only shows
                // the message.
                ToastUtils.showToast(bean.getMessage());
            }

            @Override
            public void errorBack(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

}
