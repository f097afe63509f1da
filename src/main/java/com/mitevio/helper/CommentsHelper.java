/*
 * Polls the live-room comments every two seconds and hands them to one listener, together with
 * whether gag_type is "2". A single shared instance holds the room id, the last received list and
 * gag_type. init sets the room and listener and builds the looper once, start fires the first poll
 * at once, and stop clears the listener, the cached data and the looper so the next init starts
 * over.
 */
package com.mitevio.helper;

import com.mitevio.bean.CommentBean;
import com.mitevio.bean.LiveCommentsResult;
import com.mitevio.helper.net.BackerHandler;

import java.util.List;

public class CommentsHelper {


    public interface CommentsCallBack {
        void callback(List<CommentBean> list, boolean blackSet);
    }

    private static final int SLEEP = 2000;

    /**
     * Created by the first getInstance call and kept in this static field afterwards.
     */
    private static CommentsHelper helper;

    private LooperHelper looperHelper;

    private CommentsCallBack commentsCallBack;
    private List<CommentBean> list;

    private String live_id;
    private String gag_type = "";

    public static CommentsHelper getInstance() {
        if (helper == null) {
            helper = new CommentsHelper();
        }
        return helper;
    }


    public void init(String live_id, CommentsCallBack callBack) {
        this.commentsCallBack = callBack;
        this.live_id = live_id;
        // A second init while a looper exists only swaps the room id and listener; the running
        // looper reads these fields on its next tick.
        if (looperHelper != null) {
            return;
        }
        looperHelper = new LooperHelper(new LooperHelper.CallBack() {
            @Override
            public void callBack(long step) {
                // The callback below gets whatever list and gag_type the response handler has
                // stored by then.
                getNetComments();
                if (commentsCallBack != null) {
                    commentsCallBack.callback(list, isInBlack());
                }
            }
        }, SLEEP);
    }

    private void getNetComments() {
        NetDataHelper.getLiveComments(live_id, new BackerHandler<LiveCommentsResult>() {
            @Override
            public void nomalBack(LiveCommentsResult result) {
                // A null result or null data keeps the previous list and gag_type; an error
                // callback changes nothing either.
                if (result != null && result.getData() != null) {
                    list = result.getData();
                    gag_type = result.getGag_type();
                }
            }

            @Override
            public void errorBack(String string) {

            }
        });
    }


    public void start() {
        if (looperHelper != null) {
            looperHelper.startNow();
        }
    }

    /**
     * Dropping the looper makes the next init build a fresh one. The room's comments and gag_type
     * go with it, so the next room starts empty.
     */
    public void stop() {
        this.commentsCallBack = null;
        list = null;
        gag_type = "";
        if (looperHelper != null) {
            looperHelper.stop();
        }
        looperHelper = null;
    }

    public void setCommentsCallBack(CommentsCallBack callBack) {
        this.commentsCallBack = callBack;
        // A new listener gets the cached list at once when it is non-empty, without waiting for
        // the next poll.
        if (commentsCallBack != null && list != null && list.size() != 0) {
            commentsCallBack.callback(list, isInBlack());
        }
    }


    public boolean isNoTalk() {
        return "1".equals(gag_type);
    }

    private boolean isInBlack() {
        return "2".equals(gag_type);
    }


}
