/*
 * Tests MainActivity: tab clicks against the ViewPager pages, the static start2Top helpers
 * delivered through onNewIntent, starting on the live page, the update check against the server's
 * latest app version, and the ask-expert tool download with its completion receiver. Each test
 * builds its own MainActivity. @After puts the server's latest version back to 900, the value
 * under which the first test expects no update dialog, because one test raises it to 999.
 */
package com.mitevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppTestBase {

    @After
    public void resetVersion() {
        // Undoes the 999 set in newerAppOffersUpdateThatOpensItsUrl, so later tests do not meet an
        // update dialog.
        server.setLatestAppVersion(900);
    }

    @Test
    public void tabsSwitchPagesAndHighlightTheTappedOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The server's app is not newer than this one: no update dialog.
        waitFor(() -> server.requests.stream().anyMatch(r -> r.contains("act=to_update&")));
        // Seeing the to_update request only shows it was sent; idling the main looper lets its
        // reply be handled before the dialog check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.up_comit) == null);
        ViewPager pager = main.findViewById(R.id.main_body);
        assertEquals(5, pager.getAdapter().getCount());
        // tab_school selects page 2, turns its label main_green and its icon schook_b, and sets
        // tab_home's label to text_color2.
        main.findViewById(R.id.tab_school).performClick();
        assertEquals(2, pager.getCurrentItem());
        int green = ContextCompat.getColor(main, R.color.main_green);
        assertEquals(green, ((TextView) main.findViewById(R.id.tab_school_text)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(main, R.color.text_color2), ((TextView) main.findViewById(R.id.tab_home_text)).getCurrentTextColor());
        assertEquals(R.mipmap.schook_b, shadowOf(((ImageView) main.findViewById(R.id.tab_school_img)).getDrawable()).getCreatedFromResId());
        main.findViewById(R.id.tab_me).performClick();
        assertEquals(3, pager.getCurrentItem());

        // Each helper starts MainActivity; feeding that intent to onNewIntent mimics the running
        // instance receiving it. 2Live gives page 4, Top gives 0, and 2My gives 3.
        MainActivity.start2Top2Live(main);
        main.onNewIntent(shadowOf(main).getNextStartedActivity());
        assertEquals(4, pager.getCurrentItem());
        MainActivity.start2Top(main);
        main.onNewIntent(shadowOf(main).getNextStartedActivity());
        assertEquals(0, pager.getCurrentItem());
        MainActivity.start2Top2My(main);
        main.onNewIntent(shadowOf(main).getNextStartedActivity());
        assertEquals(3, pager.getCurrentItem());
        // Going back to page 0 first means the 3 after start2Top2Me cannot be left over from
        // start2Top2My.
        MainActivity.start2Top(main);
        main.onNewIntent(shadowOf(main).getNextStartedActivity());
        MainActivity.start2Top2Me(main);
        main.onNewIntent(shadowOf(main).getNextStartedActivity());
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void startingOnTheLivePageWorksBeforeItsViewExists() {
        Intent live = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("live", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, live).setup().get();
        // Page 4 is selected at setup, before the live page's view has been built.
        assertEquals(4, ((ViewPager) main.findViewById(R.id.main_body)).getCurrentItem());
        waitFor(() -> main.findViewById(R.id.l_vp_body).getVisibility() == android.view.View.VISIBLE);
        // A page whose view is built again still takes the server's answer.
        androidx.fragment.app.Fragment page = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.mitevio.fragment.LiveFragment).findFirst().get();
        // Detach then attach destroys and recreates the fragment's view while keeping the same
        // LiveFragment instance; the rebuilt l_vp_body must still become visible.
        main.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        waitFor(() -> page.getView().findViewById(R.id.l_vp_body).getVisibility() == android.view.View.VISIBLE);
        // Prices keep their decimals.
        assertEquals("10.2", main.setIntString(10.2f));
        assertEquals("10", main.setIntString(10f));
    }

    @Test
    public void newerAppOffersUpdateThatOpensItsUrl() {
        // 999 is above the version the app reports as its own, so an update dialog with up_comit
        // appears.
        server.setLatestAppVersion(999);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.up_comit) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.up_comit).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://download.agri-portal.example/app.apk", web.getDataString());
    }

    @Test
    public void askExpertDownloadsTheToolAndOffersToInstall() {
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // tab_ask offers the tool in an AlertDialog, and the positive button enqueues exactly one
        // DownloadManager request for tool.apk. main.downloadId holds that request's id.
        main.findViewById(R.id.tab_ask).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager manager = (DownloadManager) main.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        assertEquals("https://download.agri-portal.example/tool.apk",
                shadowOf(shadowOf(manager).getRequest(main.downloadId)).getUri().toString());

        // Delivered with the registering activity as its context, as a device does.
        main.new CompleteReceiver().onReceive(main, new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, main.downloadId));
        // The completion produces a new dialog, whose positive button starts the install.
        assertTrue(ShadowDialog.getLatestDialog() != dialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The install intent is started from the application, not the activity, with the APK MIME
        // type and a content URI from the app's FileProvider.
        Intent install = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getDataString().startsWith("content://com.mitevio.fileprovider/"));
        // Closing the screen takes its download receiver with it.
        screen.pause().stop().destroy();
        // After destroy, no receiver for ACTION_DOWNLOAD_COMPLETE is registered.
        assertTrue(shadowOf(main.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(r -> r.getIntentFilter().hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)));
    }
}
