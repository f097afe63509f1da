package com.mitevio.adapter;

import android.app.Activity;

import com.mitevio.bean.home.ModuleOne;

import java.util.List;

/**
 * The live page's banner, paged as the home banner is.
 */
public class LiveTopVpAdapter extends HomeTopVpAdapter {

    public LiveTopVpAdapter(Activity activity, List<ModuleOne> list) {
        super(activity, list);
    }
}
