/*
 * Wraps a title bar of five views, found by id in an activity or under a given view. Both
 * constructors make the left icon finish the activity but leave its visibility as the layout sets
 * it. showLeft makes the left icon visible and can swap in a custom listener. The setters fill the
 * title text, the right text and the right icon, and each makes its view visible. gone() and
 * show() toggle the whole bar.
 */
package com.mitevio.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitevio.R;
import com.mitevio.base.BaseActivity;

/**
 * 头部帮助上，集合了头部操作
 *
 */

public class TitleHelper {

    private RelativeLayout title_body;
    private ImageView title_left;
    private TextView title_content;
    private TextView title_right;
    private ImageView title_right_img;

    /**
     * The activity that the default left-icon handler finishes; with the View constructor it is
     * given separately from the view tree that is searched.
     */
    private BaseActivity baseActivity;

    /**
     * The layout must hold title_left, or setting its listener just below throws.
     */
    public TitleHelper(final BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        title_body = baseActivity.findViewById(R.id.title_body);
        title_left = baseActivity.findViewById(R.id.title_left);
        title_content = baseActivity.findViewById(R.id.title_content);
        title_right = baseActivity.findViewById(R.id.title_right);
        title_right_img = baseActivity.findViewById(R.id.title_right_img);

        title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseActivity.finish();
            }
        });
    }

    /**
     * Views are looked up under view, but a left tap still finishes the given activity.
     */
    public TitleHelper(final View view, final BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        title_body = view.findViewById(R.id.title_body);
        title_left = view.findViewById(R.id.title_left);
        title_content = view.findViewById(R.id.title_content);
        title_right = view.findViewById(R.id.title_right);
        title_right_img = view.findViewById(R.id.title_right_img);

        title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseActivity.finish();
            }
        });
    }

    //显示左边的按钮
    public void showLeft() {
        // Passing null makes the overload restore the default finish handler.
        showLeft(null);
    }

    //显示左边的按钮
    public void showLeft(View.OnClickListener onClickListener) {
        title_left.setVisibility(View.VISIBLE);
        // A non-null listener replaces the current one; with null, a new finish listener is set,
        // which drops any custom listener set earlier.
        if (onClickListener != null) {
            title_left.setOnClickListener(onClickListener);
            return;
        }
        title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseActivity.finish();
            }
        });
    }

    //设置标题文字
    public void setTitleContent(String title) {
        title_content.setText(title);
    }

    //设置标题右按钮文件和监听
    public void setRightText(String title, View.OnClickListener onClickListener) {
        title_right.setText(title);
        title_right.setOnClickListener(onClickListener);
        title_right.setVisibility(View.VISIBLE);
    }

    /**
     * id is a drawable resource id shown in the right icon.
     */
    public void setOnRightImgOnClick(int id, View.OnClickListener onClickListener) {
        title_right_img.setImageResource(id);
        title_right_img.setOnClickListener(onClickListener);
        title_right_img.setVisibility(View.VISIBLE);
    }

    /**
     * Only position 2 shows the right icon, and 0, 1 and 3 hide it; any other value leaves it as
     * it was. The listener is kept, so going from 1 back to 2 shows the icon with its earlier
     * handler.
     */
    public void mainViewShow(int position) {
        switch (position) {
            case 0:
                title_right_img.setVisibility(View.GONE);
                break;
            case 1:
                title_right_img.setVisibility(View.GONE);
                break;
            case 2:
                title_right_img.setVisibility(View.VISIBLE);
                break;
            case 3:
                title_right_img.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Hides the whole bar with its children; show() reverses this without changing the children's
     * own visibility.
     */
    public void gone() {
        title_body.setVisibility(View.GONE);
    }

    public void show() {
        title_body.setVisibility(View.VISIBLE);
    }

}
