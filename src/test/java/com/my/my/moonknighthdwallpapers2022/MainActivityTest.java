/*
 * Drives MainActivity under Robolectric and checks it through what it leaves behind: the toast,
 * menu and drawer actions, started intents, dialogs, finishing state and log lines. start() builds
 * the activity, optionally with no network, and keeps its controller so that @After can close it.
 * drawerItem() and settle() select a drawer entry and run the drawer's slide frames, which
 * Robolectric does not draw by itself. Several checks consume getNextStartedActivity(), so their
 * order within a test matters.
 */
package com.my.my.moonknighthdwallpapers2022;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;

    @After
    public void stopTheAdTimer() {
        // Every test calls start(), so controller is set here. Any other controller a test builds
        // must be closed by that test.
        controller.close();
    }

    private MainActivity start(boolean network) {
        Context app = RuntimeEnvironment.getApplication();
        // Installed before setup() so that images the grid requests while starting cannot reach
        // any host except 127.0.0.1.
        LoopbackPicasso.install(app);
        if (!network) {
            // This must happen before setup(): a null active network makes the activity find no
            // connection while it is created.
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(null);
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private void drawerItem(MainActivity activity, int id) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer opens without animation, so it is already open when the item is chosen.
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // The handler is called directly with the drawer's own menu item and must return true.
        assertTrue(activity.onNavigationItemSelected(nav.getMenu().findItem(id)));
        settle(drawer);
        // The drawer should close after handling the item, once its slide has run.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Runs the frames in which the drawer slides; Robolectric draws none by itself. */
    private static void settle(DrawerLayout drawer) {
        // This is 60 frames of 16 ms, about 960 ms of looper time. computeScroll moves the drawer
        // one step per frame.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void startsWithToolbarAndTwoColumnGrid() {
        MainActivity activity = start(true);
        // Setting the title through the support action bar and reading it from R.id.toolbar shows
        // that this toolbar is the action bar.
        activity.getSupportActionBar().setTitle("Wallpapers");
        assertEquals("Wallpapers", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // The test expects 76 wallpapers, shown in a two-column grid.
        assertEquals(76, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Loading..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startsWithoutNetwork() {
        start(false);
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsItemsStartSettings() {
        MainActivity activity = start(true);
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // drawer item's start.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        drawerItem(activity, R.id.Settings);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitItemsAskFirst() {
        MainActivity activity = start(true);
        shadowOf(activity).clickMenuItem(R.id.action_exit);
        // Answering "No" must leave the activity running. Answering "yes" through the drawer's
        // item must finish it.
        answer("No", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        drawerItem(activity, R.id.exit);
        answer("yes", DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    private void answer(String label, int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Are you sure you want to Exit?", shadowOf(dialog).getMessage().toString());
        assertEquals(label, dialog.getButton(button).getText().toString());
        dialog.getButton(button).performClick();
        // The click's dismissal runs on the main looper, so the looper is idled before isShowing
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void refreshRestartsAndRebindsTheGrid() {
        MainActivity activity = start(true);
        CustomAdapter before = activity.adapter;
        shadowOf(activity).clickMenuItem(R.id.action_search);
        assertTrue(activity.isFinishing());
        // Refresh restarts the activity with its own intent and replaces the grid's adapter.
        assertSame(activity.getIntent(), shadowOf(activity).getNextStartedActivity());
        assertNotSame(before, activity.adapter);
    }

    @Test
    public void refreshWithoutNetworkSaysSo() {
        MainActivity activity = start(false);
        // Without a network, refresh still finishes the activity but shows a different toast.
        shadowOf(activity).clickMenuItem(R.id.action_search);
        assertTrue(activity.isFinishing());
        assertEquals("Internet Not Connected!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wallpaperItemRebindsTheSameItems() {
        MainActivity activity = start(true);
        CustomAdapter before = activity.adapter;
        drawerItem(activity, R.id.wallpaper);
        assertNotSame(before, activity.adapter);
        assertSame(activity.adapter, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter());
        assertEquals(76, activity.adapter.getItemCount());
    }

    @Test
    public void rateUsAndMoreAppOpenTheMarketOrTheWeb() {
        MainActivity activity = start(true);
        drawerItem(activity, R.id.rate_us);
        // Until checkActivities is on, Robolectric treats every intent as resolvable, so the
        // market: links are started as they are.
        assertEquals("market://details?id=com.my.my.moonknighthdwallpapers2022", viewed(activity));
        activity.MoreApp();
        assertEquals("market://developer?id=Account Name!", viewed(activity));

        // No app handles market: links, only a browser the web ones.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String rate = "http://play.google.com/store/apps/details?id=com.my.my.moonknighthdwallpapers2022";
        String more = "https://play.google.com/store/apps/developer?id=Account Name!";
        for (String link : new String[] {rate, more}) {
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser";
            browser.activityInfo.name = "Browser";
            shadowOf(activity.getPackageManager())
                    .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), browser);
        }
        drawerItem(activity, R.id.rate_us);
        assertEquals(rate, viewed(activity));
        activity.MoreApp();
        assertEquals(more, viewed(activity));
    }

    private String viewed(MainActivity activity) {
        // This consumes the started intent, so each call reads the next link the activity opened.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void shareItemOffersAChooser() {
        MainActivity activity = start(true);
        drawerItem(activity, R.id.shere);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps a plain-text SEND intent that carries the subject and the app's web
        // link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Your Boday Here", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://play.google.com/store/apps/details?id=com.my.my.moonknighthdwallpapers2022",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backClosesTheDrawerFirst() {
        MainActivity activity = start(true);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The first Back only closes the open drawer. The second, with the drawer closed, finishes
        // the activity.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialTimerRunsOnlyWhileStarted() throws InterruptedException {
        start(true);
        controller.stop();
        controller.restart();
        // A second activity is set up and stopped, so its ad loads appear in the log but its timer
        // must never fire.
        ActivityController<MainActivity> stopped = Robolectric.buildActivity(MainActivity.class).setup().stop();
        String load = "interstitial loadAd ca-app-pub-0000000000000000/0000000000";
        // Each setup logs a banner load and an interstitial load, twice in all. The stop and
        // restart of the first activity add no lines.
        List<String> expected = new ArrayList<>(Arrays.asList("banner loadAd", load, "banner loadAd", load));
        assertEquals(expected, adsLog());

        // The first tick is 25 s after the restart; only the started activity's timer runs.
        Thread.sleep(27_000);
        // The sleep passes in real time. idle() then runs whatever reached the main looper, which
        // should be one show and a new load from the started activity only.
        shadowOf(Looper.getMainLooper()).idle();
        expected.addAll(Arrays.asList("interstitial show ca-app-pub-0000000000000000/0000000000", load));
        assertEquals(expected, adsLog());
        stopped.close();
    }

    private static List<String> adsLog() {
        List<String> messages = new ArrayList<>();
        // Collects, in order, the lines the ad classes log under the "Ads" tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
