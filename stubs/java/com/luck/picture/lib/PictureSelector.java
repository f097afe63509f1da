/* Stand-in for the image picker library (not served by any registry). It hands the picking on to
 * the system's image picker (ACTION_GET_CONTENT, image/*, several allowed) and reads its result,
 * copying each picked image that is not a file into the app's cache, so the caller gets a file. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.mitevio.util.compresimage.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    /** Where picked images are copied to; set by the last create. */
    private static Context context;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        context = (activity != null ? activity : fragment.requireContext()).getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    public PictureSelector openGallery(int mimeType) {
        return this;
    }

    public PictureSelector loadImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelector isCompress(boolean compress) {
        return this;
    }

    public PictureSelector synOrAsy(boolean synchronous) {
        return this;
    }

    public PictureSelector minimumCompressSize(int kb) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                add(list, clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            add(list, data.getData());
        }
        return list;
    }

    /** A file keeps its path; any other uri keeps its text and gets a copy in the cache as its real path. */
    private static void add(List<LocalMedia> list, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            list.add(new LocalMedia(uri.getPath(), uri.getPath()));
            return;
        }
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return;
            }
            File copy = File.createTempFile("picked", ".jpg", context.getCacheDir());
            list.add(new LocalMedia(uri.toString(), FileUtil.write2File(in, copy.getPath())));
        } catch (IOException e) {
            // An image that can't be read is left out.
        }
    }
}
