/*
 * Supplies a FragmentPagerAdapter with fragments taken from a list set after construction. The
 * pager asks for getCount and getItem(position), and the list order decides the page order.
 */
package com.mitevio.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mitevio.base.BaseFragment;

import java.util.List;

public class MainPageAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> list;

    public MainPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same fragment instance held in the list at that position. It needs setList
        // to have been called, while getCount treats a null list as zero pages.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public void setList(List<BaseFragment> list) {
        this.list = list;
    }

    public List<BaseFragment> getList() {
        return list;
    }
}
