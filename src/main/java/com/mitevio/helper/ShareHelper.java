/*
 * Runs a dimmed share panel with four option rows, found by id in an activity or in a given view
 * tree. The constructor hides the panel, dims its background and makes a tap on the panel hide it
 * again. show() makes the panel visible and binds each row to one share action, each holding the
 * image, title, content and url that were passed in. Rows 1 and 2 go through Controler.wxShareHtml
 * with a true or false flag, and rows 3 and 4 build an OnekeyShare aimed at QQ or QZone. The
 * host's back handling should call onBackPress first, so that back closes an open panel before
 * anything else.
 */
package com.mitevio.helper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.mitevio.R;
import com.mitevio.base.BaseActivity;
import com.mitevio.wxapi.wxcontrol.Controler;

/**
 * 分享帮助类，集合了分享页面的操作
 *
 */
public class ShareHelper {


    /**
     * The overlay root; show() binds shar_body1 to shareWxCircle, shar_body2 to shareWx,
     * shar_body3 to QQ and shar_body4 to QZone.
     */
    RelativeLayout shar_body;
    LinearLayout shar_body1;
    LinearLayout shar_body2;
    LinearLayout shar_body3;
    LinearLayout shar_body4;


    /**
     * All five ids must exist in the activity's layout, since every view found here is used at
     * once and a null one would throw.
     */
    public ShareHelper(BaseActivity baseActivity) {
        shar_body = baseActivity.findViewById(R.id.shar_body);
        // Starts hidden, so the panel appears only after show().
        shar_body.setVisibility(View.GONE);
        shar_body1 = baseActivity.findViewById(R.id.shar_body1);
        shar_body2 = baseActivity.findViewById(R.id.shar_body2);
        shar_body3 = baseActivity.findViewById(R.id.shar_body3);
        shar_body4 = baseActivity.findViewById(R.id.shar_body4);
        // A tap on the overlay hides it; once show() has set listeners on the rows, taps on a row
        // reach that row's listener instead.
        shar_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shar_body.setVisibility(View.GONE);
            }
        });
        // Drawable alpha runs from 0 to 255, so 100 gives about 39% opacity; the overlay must have
        // a background, or getBackground returns null.
        shar_body.getBackground().setAlpha(100);

    }

    /**
     * Same setup as the activity constructor, but the ids are looked up under the given view, such
     * as an inflated layout.
     */
    public ShareHelper(View view) {
        shar_body = view.findViewById(R.id.shar_body);
        shar_body.setVisibility(View.GONE);
        shar_body1 = view.findViewById(R.id.shar_body1);
        shar_body2 = view.findViewById(R.id.shar_body2);
        shar_body3 = view.findViewById(R.id.shar_body3);
        shar_body4 = view.findViewById(R.id.shar_body4);
        shar_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shar_body.setVisibility(View.GONE);
            }
        });
        shar_body.getBackground().setAlpha(100);

    }

    /**
     * Each call replaces the four row listeners, so the last arguments passed are the ones shared.
     */
    public void show(final BaseActivity baseActivity, final String shareImg, final String shareTitle, final String shareContent, final String shareUrl) {
        shar_body.setVisibility(View.VISIBLE);
        shar_body1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWxCircle(baseActivity, shareImg, shareTitle, shareContent, shareUrl);
            }
        });

        shar_body2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWx(baseActivity, shareImg, shareTitle, shareContent, shareUrl);
            }
        });

        shar_body3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareQq(baseActivity, shareImg, shareTitle, shareContent, shareUrl);
            }
        });

        shar_body4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareQqZone(baseActivity, shareImg, shareTitle, shareContent, shareUrl);
            }
        });
    }


    /**
     * 微信朋友圈
     */
    private void shareWxCircle(BaseActivity baseActivity,
                               String sharehead, String shareTitle, String shareContent, String url) {
        // This differs from shareWx only by passing true instead of false as the second argument.
        Controler.getInstance().wxShareHtml(baseActivity, true, url,
                shareTitle, shareContent);
    }

    /**
     * 微信好友
     */
    private void shareWx(BaseActivity baseActivity,
                         String sharehead, String shareTitle, String shareContent, String url) {
        Controler.getInstance().wxShareHtml(baseActivity, false, url,
                shareTitle, shareContent);
    }

    /**
     * qq好友
     */
    private void shareQq(BaseActivity baseActivity,
                         String sharehead, String shareTitle, String shareContent, String url) {

        // A new OnekeyShare is built on each tap; setPlatform names QQ as the target, and the
        // title url is the link that is shared.
        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl(sharehead);
        oks.setTitleUrl(url);
        oks.setText(shareContent);
        oks.setTitle(shareTitle);
        oks.setPlatform(QQ.NAME);
        oks.show(baseActivity);
    }

    /**
     * qq空间
     */
    private void shareQqZone(BaseActivity baseActivity,
                             String sharehead, String shareTitle, String shareContent, String url) {
        // Builds the same fields as shareQq; only the platform name differs.
        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl(sharehead);
        oks.setTitleUrl(url);
        oks.setText(shareContent);
        oks.setTitle(shareTitle);
        oks.setPlatform(QZone.NAME);
        oks.show(baseActivity);
    }

    /**
     * Returns true when it used the back press to hide the panel, so the caller should skip its
     * own back handling; returns false if the panel was already hidden.
     */
    public boolean onBackPress() {
        if (shar_body.getVisibility() == View.VISIBLE) {
            shar_body.setVisibility(View.GONE);
            return true;
        }
        return false;
    }
}
