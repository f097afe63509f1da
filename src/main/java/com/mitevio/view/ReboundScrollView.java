/*
 * Scroll view whose first child is the content and whose registered top view grows as the user
 * pulls down from the top. dispatchTouchEvent follows each gesture from down to up, setting the
 * top view's layout height to half the drag distance, then on release animates it to 0 or to full
 * height depending on how far it was pulled. Scrolling past the full height, closeTopView, or the
 * runnable posted by startCloseHandle all collapse it through the shared animator listener.
 */
package com.mitevio.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

/**
 * This RebSV supports pulling down the topview(The content View hides behind the top view)
 * The topview can be closed automatically
 */
public class ReboundScrollView extends ScrollView {

    // 阻尼系数
    private final static float MOVE_FACTOR = 0.5f;
    // HeaderView回弹动画的时长
    private final static int ANIM_DURATION = 220;

    /**
     * Y of the last down event, or of the latest move while pulling was not allowed; the pull
     * distance is measured from it, so a pull that begins mid-scroll counts only from where the
     * content reached the top.
     */
    private float startY;
    // 可以下拉
    private boolean canPullDown = false;
    // 是否在移动scorllview
    private boolean isMoved = false;
    // 松手时是否自动关闭TopView
    private boolean autoClose = true;

    private View contentView;
    private View topView;
    /**
     * Full top view height: first taken from the layout params in setTopView, then overwritten
     * with the measured height after layout. Drags are clamped to it, and release snaps to 0 or to
     * it.
     */
    private int defultHeight;

    private boolean showtop = true;

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                canPullDown = isCanPullDown();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // While pulling is not allowed, keep moving the start point and recheck, so deltaY
                // is 0 on the first move where the content sits at the top.
                if (!canPullDown) {
                    startY = ev.getY();
                    canPullDown = isCanPullDown();
                    break;
                }

                //判断是否回弹功能可用
                if (!isShowtop() || topView == null) {
                    break;
                }

                //防止关闭中滑动
                stopCloseHandler();


                int deltaY = (int) (ev.getY() - startY);
                boolean shouldMove = (canPullDown && deltaY > 0);

                //TopView已完全展开时不再移动
                ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
                // A top view already at full height is not resized again, so pulling on an open
                // header only scrolls.
                if (layoutParams.height == defultHeight) {
                    shouldMove = false;
                }

                if (shouldMove) {
                    // With full height 200, a 300px drag gives offset 150, which is at least half,
                    // so autoClose is false and release animates up to 200. A 120px drag gives 60,
                    // so release animates to 0.
                    int offset = (int) (deltaY * MOVE_FACTOR);
                    //防止下拉超过边界
                    if (offset > defultHeight) {
                        offset = defultHeight;
                    }
                    layoutParams.height = offset;
                    topView.setLayoutParams(layoutParams);

                    //判断是否复原
                    if (offset < defultHeight / 2) {
                        autoClose = true;
                    } else {
                        autoClose = false;
                    }

                    isMoved = true;
                }

                break;
            case MotionEvent.ACTION_UP:

                //判断是否回弹功能可用
                if (!isMoved || !isShowtop()) {
                    break;
                }

                if (topView == null) {
                    break;
                }

                ValueAnimator anim;
                // 开启动画
                if (autoClose) {
                    anim = ValueAnimator.ofInt(topView.getLayoutParams().height, 0);
                } else {
                    anim = ValueAnimator.ofInt(topView.getLayoutParams().height, defultHeight);
                }

                anim.addUpdateListener(animatorUpdateListener);

                anim.setDuration(ANIM_DURATION);
                anim.start();

                // 动画开始后，初始化
                canPullDown = false;
                isMoved = false;
                break;
        }
        // Every event still reaches ScrollView, so ordinary scrolling continues alongside the
        // header resizing.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 滚动超过TopView高度时关闭TopView
     */
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (getScrollY() > defultHeight) {
            closeTopView();
        }
    }

    /**
     * @return 是否可以下拉
     */
    private boolean isCanPullDown() {
        // True at the very top, or when the content bottom is above the viewport bottom: content
        // 800, view 600 and scroll 250 give 800 < 850.
        return getScrollY() == 0
                || contentView.getHeight() < getHeight() + getScrollY();
    }

    /**
     * 收回TopView
     */
    public void closeTopView() {
        if (topView == null) {
            return;
        }

        ValueAnimator valueAnimator = ValueAnimator.ofInt(topView.getLayoutParams().height, 0);
        valueAnimator.addUpdateListener(animatorUpdateListener);

        valueAnimator.setDuration(ANIM_DURATION);
        valueAnimator.start();
    }

    /**
     * 设置回弹View
     */
    public void setTopView(final View view) {
        // 保存TopView及其初始高度
        topView = view;

        // The captured params object is applied again after layout. defultHeight moves from
        // params.height, which may be the WRAP_CONTENT or MATCH_PARENT constant, to the real pixel
        // height.
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        defultHeight = params.height;

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                defultHeight = view.getHeight();
                view.setLayoutParams(params);
                // The listener removes itself, so the height is read from the first layout only.
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    public boolean isShowtop() {
        return showtop;
    }

    /**
     * 是否启用回弹功能
     */
    public void setShowtop(boolean showtop) {
        this.showtop = showtop;
    }


    /**
     * Handler on the thread that created the view; runnable is the single auto-close task shared
     * by the start and stop methods.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            closeTopView();
        }
    };

    /**
     * 开启3秒自动关闭TopView
     */
    public void startCloseHandle() {
        // Posting again without stopping queues another close; removeCallbacks in stopCloseHandler
        // cancels all of them, on the next drag or on detach.
        handler.postDelayed(runnable, 3000);
    }

    private void stopCloseHandler() {
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopCloseHandler();
        super.onDetachedFromWindow();
    }

    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // 监听动画，自动回弹
            if (topView == null) {
                return;
            }

            int offset = (Integer) valueAnimator.getAnimatedValue();

            ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
            // Height is changed in place on the existing params and requestLayout applies it, so
            // the view resizes every frame.
            layoutParams.height = offset;
            topView.requestLayout();
        }
    };
}
