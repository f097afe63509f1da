/*
 * Plays a live stream in a small surface under its comment feed, with share, follow and
 * open-large-screen actions. onCreate reads the LiveBean and PlayBean extras, binds the views,
 * starts the shared LivePlayHelper player on this surface and starts the CommentsHelper feed. Each
 * feed delivery refreshes the list and, when it reports a block, pauses playback behind a mask.
 * Both helpers are singletons shared with LiveLargeActivity. onResume therefore takes back the
 * comment callback and replays, onPause pauses, and onDestroy stops both. A block seen on the
 * large screen comes back through onActivityResult.
 */
package com.mitevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alivc.player.MediaPlayer;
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
import java.util.List;

public class LiveDetialActivity extends BaseActivity {
    /**
     * Extra keys under which start stores the Serializable beans; LiveLargeActivity reads its
     * extras with these same keys.
     */
    public static final String KEY = "key";
    public static final String PLAY = "play";
    /**
     * Both beans must be non-null, because onCreate and initView call methods on them straight
     * away.
     */
    public static void start(Activity mActivity, LiveBean bean, PlayBean playbean) {
        Intent intent = new Intent(mActivity, LiveDetialActivity.class);
        intent.putExtra(KEY, bean);
        intent.putExtra(PLAY, playbean);
        mActivity.startActivity(intent);
    }

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before it runs.
     */
    @BindView(R.id.live_playview)
    SurfaceView live_playview;
    @BindView(R.id.live_number)
    TextView live_number;
    @BindView(R.id.live_title)
    TextView live_title;
    @BindView(R.id.live_tab1)
    LinearLayout live_tab1;
    @BindView(R.id.live_tab2_img)
    ImageView live_tab2_img;
    @BindView(R.id.live_tab2)
    LinearLayout live_tab2;
    @BindView(R.id.live_tab3)
    LinearLayout live_tab3;
    @BindView(R.id.live_send)
    TextView live_send;
    @BindView(R.id.live_edit)
    EditText live_edit;
    @BindView(R.id.live_list)
    ListView live_list;
    @BindView(R.id.black_body)
    RelativeLayout black_body;
    /**
     * Created empty in initView and given a whole new list by set2View on every comment callback.
     */
    LiveCommentAdapter adapter;
    private PlayBean playBean;
    private ShareHelper shareHelper;

    /**
     * Handed to the shared CommentsHelper; each delivery updates the list first and then applies
     * the block flag.
     */
    private CommentsHelper.CommentsCallBack callBack = new CommentsHelper.CommentsCallBack() {
        public void callback(List<CommentBean> list, boolean isBlack) {
            set2View(list);
            setControl(isBlack);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before the layout is set; attention seeds the follow icon that
        // initView draws.
        bean = (LiveBean) getIntent().getSerializableExtra(KEY);
        playBean = (PlayBean) getIntent().getSerializableExtra(PLAY);
        attention = bean.isAttention();
        setContentView(R.layout.activity_livedetial);
        shareHelper = new ShareHelper(this);
        // Binding must follow setContentView, since it looks views up in the inflated layout, and
        // must precede initView, which uses them.
        ButterKnife.bind(this);
        TitleHelper titleHelper = new TitleHelper(this);
        titleHelper.setTitleContent(getString(R.string.live_title));
        titleHelper.showLeft();
        initView(playBean);
        // The helper receives this live's id and callback before start; LiveLargeActivity only
        // swaps the callback and relies on this feed already running.
        CommentsHelper.getInstance().init(bean.getLive_id(), callBack);
        CommentsHelper.getInstance().start();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // LiveLargeActivity installs its own callback on the same singleton, so it is taken back
        // here, or updates would keep going to the large screen.
        CommentsHelper.getInstance().setCommentsCallBack(callBack);
        // hasInit is true after initView and false after a block, so a blocked screen does not
        // restart the stream when it returns to the foreground.
        if (live_playview != null && hasInit) {
            LivePlayHelper.getInstance().replay(live_playview);
        }
    }

    /**
     * Player errors only surface as a toast with the player's message.
     */
    private MediaPlayer.MediaPlayerErrorListener errorListener = new MediaPlayer.MediaPlayerErrorListener() {
        public void onError(int errorCode, String message) {
            ToastUtils.showToast(message);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        LivePlayHelper.getInstance().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared player and feed are stopped only here; LiveLargeActivity's onDestroy stops
        // neither, so both keep running for this screen after the large one closes.
        LivePlayHelper.getInstance().stop();
        CommentsHelper.getInstance().stop();
    }


    private void initView(final PlayBean playBean) {
        live_title.setText(bean.getTitle());
        live_number.setText(bean.getNumber());
        setAttention();
        adapter = new LiveCommentAdapter(LiveDetialActivity.this, new ArrayList<CommentBean>(), false);
        live_list.setAdapter(adapter);
        live_tab1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The share data comes from the PlayBean, not the LiveBean.
                shareHelper.show(LiveDetialActivity.this, playBean.getShare_img(), playBean.getTitle(), playBean.getShare_content(), playBean.getShare_url());

            }
        });
        live_tab2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // setAttention stores a Boolean tag earlier in initView, so the cast finds a
                // value; true only shows a toast, false sends the follow request.
                if ((Boolean) live_tab2.getTag()) {
                    ToastUtils.showToast("已关注");
                } else {
                    attention();
                }
            }
        });
        live_tab3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opened for result, so that a block seen on the large screen reaches
                // onActivityResult.
                LiveLargeActivity.start(LiveDetialActivity.this, bean, playBean);
            }
        });

        live_send.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                sendComment();
            }
        });
        // Places the video surface above the window so that it is drawn on top of it.
        live_playview.setZOrderOnTop(true);
        // Only this screen gives the player its stream URL; the large screen just re-attaches the
        // player with replay.
        LivePlayHelper.getInstance().init(playBean.getPlayurl(), this, live_playview, errorListener);
        hasInit = true;
    }

    /**
     * True once the player is bound to live_playview; onResume replays only while it holds.
     */
    private boolean hasInit = false;
    //被拉黑时暂停播放并显示遮罩，点击遮罩关闭界面
    private void setControl(boolean isBlack) {
        if (isBlack) {
            // A repeated block report while the mask is showing returns here, so playback is not
            // paused again and the listener is not reset.
            if (black_body.getVisibility() == View.VISIBLE) {
                return;
            }
            black_body.setVisibility(View.VISIBLE);
            LivePlayHelper.getInstance().pause();
            // Clearing hasInit stops onResume from replaying the stream behind the mask.
            hasInit = false;
            black_body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

    }

    //列表显示
    private void set2View(List<CommentBean> list) {
        if (list == null && adapter != null) {
            return;
        }

        // The list is redrawn only when it grows. With 3 comments shown and 5 received, it
        // notifies and scrolls to position 0; with 5 shown and 5 received, the list is swapped but
        // no notify call is made here.
        boolean isAdd = adapter.getList().size() < list.size();
        adapter.setList(list);
        if (isAdd) {
            adapter.notifyDataSetChanged();
            live_list.smoothScrollToPosition(0);
        }
    }


    /**
     * The follow state from the LiveBean; only a successful attention response sets it to true.
     */
    private boolean attention;

    /**
     * Copies attention into the tab's tag, which the click listener reads, and into the tab icon.
     */
    private void setAttention() {
        if (attention) {
            live_tab2.setTag(true);
            live_tab2_img.setImageResource(R.mipmap.guanzhu_g);
        } else {
            live_tab2.setTag(false);
            live_tab2_img.setImageResource(R.mipmap.guanzhu);
        }
    }

    private LiveBean bean;

    private void sendComment() {
        // The muted check runs before the input is read, so a muted user's text stays in the box.
        if(CommentsHelper.getInstance().isNoTalk()){
            ToastUtils.showToast("你已经被禁言了!");
            return;
        }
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
                // Success responses go to the inherited resultCheck; network errors only show a
                // toast.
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
        // Only the down event is checked, and the event always continues to super, so the touch is
        // still delivered after the keyboard is hidden.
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
    public void onBackPressed() {
        // When the share helper reports that it consumed back, the activity stays open.
        if (shareHelper.onBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //大屏界面因被拉黑而返回时，本界面同样显示遮罩
        if (requestCode == LiveLargeActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            // The visibility guard in setControl makes this do nothing if the mask is already
            // shown.
            setControl(true);
        }

    }

    private void attention() {
        NetDataHelper.attention(bean.getLive_id(), new BackerHandler<ResultBaseBean>() {
            @Override
            public void nomalBack(ResultBaseBean bean) {
                // A null bean or an empty message counts as bad data and leaves the follow state
                // unchanged.
                if (bean == null || StringCheck.isEmptyString(bean.getMessage())) {
                    ToastUtils.showToast("数据异常!");
                    return;
                }
                // Only the code "100" counts as success and flips attention and redraws the icon;
                // the server message is shown in both cases.
                if ("100".equals(bean.getCode())) {
                    attention = true;
                    setAttention();
                }
                ToastUtils.showToast(bean.getMessage());
            }

            @Override
            public void errorBack(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

}
