/*
 * Renders each screen of the first-run path into an image. save() measures the view at exactly 720
 * px wide and at most 1280 px high, lays it out, draws it into an ARGB_8888 bitmap and writes a
 * numbered PNG. NATIVE graphics mode makes the drawing produce real pixels. The start test reaches
 * each screen by clicking through it and waits for each page's loading view to go before saving.
 */
package com.mitevio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README): launches IndexActivity from the launcher intent against the stand-in
 * server, follows the first run through consent and guide to the home page, and saves a PNG of
 * each screen under target/screens/. Left out of `mvn test`; run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    /**
     * Screenshot counter; the pre-increment in save() makes the first file
     * "01-consent-dialog.png".
     */
    private int shot;

    private void save(String name, View view) throws Exception {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Bitmap.createBitmap rejects a zero height, so an empty view is drawn one pixel high.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // For example, the third call with "home" writes "03-home.png".
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }

    @Test
    public void start() throws Exception {
        // The launcher intent from the package manager opens IndexActivity the way a device launch
        // would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<IndexActivity> index = Robolectric.buildActivity(IndexActivity.class, launch).setup();
        Dialog consent = ShadowDialog.getLatestDialog();
        save("consent-dialog", consent.getWindow().getDecorView());
        consent.findViewById(R.id.tv_agree).performClick();
        waitFor(() -> true);
        save("guide", index.get().getWindow().getDecorView());
        androidx.viewpager.widget.ViewPager guide = index.get().findViewById(R.id.guide_viewPager);
        // The last guide page is selected before guide_goto is clicked; the click then starts
        // MainActivity.
        guide.setCurrentItem(guide.getAdapter().getCount() - 1);
        index.get().findViewById(R.id.guide_goto).performClick();
        Intent main = shadowOf(index.get()).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        waitFor(() -> home.findViewById(R.id.h_body).getVisibility() == View.VISIBLE
                && home.findViewById(R.id.loading_body).getVisibility() == View.GONE);
        save("home", home.getWindow().getDecorView());
        ((MainActivity) home).page2Live();
        View live = (View) home.findViewById(R.id.l_scr).getParent();
        waitFor(() -> live.findViewById(R.id.l_vp_body).getVisibility() == View.VISIBLE
                && live.findViewById(R.id.loading_body).getVisibility() == View.GONE);
        save("live", live);
    }
}
