/*
 * Registers the app's Glide module, which adds no options of its own.
 */
package com.mitevio;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule//生成GlideApp
public class MitevioGlideModule extends AppGlideModule {

}
