package com.mitevio.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Image loading for the picture selector, backed by Glide.
 */
public class GlideEngine implements ImageEngine {

	private static final GlideEngine INSTANCE = new GlideEngine();

	public static GlideEngine createGlideEngine() {
		return INSTANCE;
	}

	@Override
	public void loadImage(Context context, String url, ImageView imageView) {
		Glide.with(context).load(url).into(imageView);
	}
}
