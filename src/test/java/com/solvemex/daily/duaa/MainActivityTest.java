/*
 * Drives the app's main screen under Robolectric, starting it from the package's launch intent and
 * steering it through its navigation drawer as a user would. Every test builds its activity with
 * launch(), and most use choose() to switch screens. choose() opens the drawer, fires a menu item,
 * then advances the main looper and one drawer scroll step so the drawer has closed before any
 * assertion runs. The tests check which fragment fills the container and that its banner is
 * loaded. They also check how full-screen ad dialogs appear and are used up across switches, which
 * intents the share and store items start, and the exit prompt on back.
 */
package com.solvemex.daily.duaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the activity that the launcher's intent resolves to, as Android's launcher does. */
    private static ActivityController<MainActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails unless the launcher resolves to MainActivity, so the manifest's launcher entry is
        // covered too.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, resume and makes the activity visible, so its views and
        // first fragment exist on return.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Chooses a drawer item with the drawer open, as a tap does, and lets the main looper run. */
    private static void choose(MainActivity activity, int itemId) {
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        // Opening without animation makes isDrawerOpen true at once, so the item action then runs
        // through the drawer's close path.
        drawerLayout.openDrawer(GravityCompat.START, false);
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START));
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        // Returns true only when the menu holds and handles the id, so an item missing from the
        // drawer fails here.
        assertTrue(navigationView.getMenu().performIdentifierAction(itemId, 0));
        // One second of looper time runs posted work and lets the close animation's timing elapse.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawerLayout.computeScroll(); // as the next frame's draw does
        // Runs callbacks posted by that scroll step; only after it does the drawer report closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    private static Fragment shown(MainActivity activity) {
        // Null when the container holds no fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void assertBannerLoaded(Fragment fragment) {
        ViewGroup adView = fragment.getView().findViewById(R.id.adView);
        // The first child is the TextView that AdView.loadAd adds, so the text "Ad" proves loadAd
        // ran on this fragment's banner.
        assertEquals("Ad", ((TextView) adView.getChildAt(0)).getText().toString());
    }

    @Test
    public void launchShowsMessageScreenAndRecreationKeepsTheRestoredOne() {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        assertNotNull(activity.getSupportActionBar());
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());
        assertTrue(shown(activity) instanceof MessageFragment);
        assertBannerLoaded(shown(activity));
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        // The message item starts checked, matching the screen shown at launch.
        assertEquals(R.id.nav_message, navigationView.getCheckedItem().getItemId());

        // A recreation keeps the restored screen, alone in the container.
        choose(activity, R.id.nav_chat);
        // recreate() rebuilds from saved state; one fragment means the restored ChatFragment was
        // not joined by a fresh default screen.
        activity = controller.recreate().get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(shown(activity) instanceof ChatFragment);
    }

    @Test
    public void eachContentItemShowsANewFragmentOfItsClassWithItsBanner() {
        MainActivity activity = launch().get();
        // The arrays are parallel: items[i] must show screens[i]. Message comes last, so the loop
        // ends back on the launch screen's class.
        Class<?>[] screens = {ChatFragment.class, ProfileFragment.class, CameraFragment.class,
                GalleryFragment.class, VideoFragment.class, MessageFragment.class};
        int[] items = {R.id.nav_chat, R.id.nav_profile, R.id.nav_camera, R.id.nav_gallery, R.id.nav_video,
                R.id.nav_message};
        for (int i = 0; i < items.length; i++) {
            Fragment before = shown(activity);
            choose(activity, items[i]);
            assertSame(screens[i], shown(activity).getClass());
            // A fresh instance is required, even for a class shown before.
            assertNotSame(before, shown(activity));
            assertBannerLoaded(shown(activity));
        }
    }

    @Test
    public void everySwitchShowsALoadedInterstitialOrRequestsOne() {
        MainActivity activity = launch().get();
        choose(activity, R.id.nav_chat);
        // The interstitial requested at launch is already loaded, because InterstitialAd.loadAd
        // marks it loaded at once, so this first switch shows its dialog.
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());

        // Once closed, the closed ad asks for the next one, which the next switch shows.
        first.dismiss();
        // Idling delivers the dismiss listener, which reports onAdClosed to the activity's
        // listener.
        shadowOf(Looper.getMainLooper()).idle();
        choose(activity, R.id.nav_profile);
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());

        // While the shown ad is still open none is loaded: the switch shows none but asks for one.
        choose(activity, R.id.nav_camera);
        // InterstitialAd.show returns with no dialog when no ad is loaded, so the latest dialog is
        // still the second one.
        assertSame(second, ShadowDialog.getLatestDialog());
        choose(activity, R.id.nav_gallery);
        // The request made on the camera switch was filled at once, so the gallery switch shows a
        // third dialog.
        assertNotSame(second, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareRateAndMoreAppsStartTheirIntentsOnly() {
        MainActivity activity = launch().get();
        Fragment before = shown(activity);
        choose(activity, R.id.nav_share);
        // getNextStartedActivity removes each intent as it is read, so each later read sees only
        // the intent from the latest choose.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via Example Studio", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.solvemex.daily.duaa",
                send.getStringExtra(Intent.EXTRA_TEXT));

        choose(activity, R.id.nav_send);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.solvemex.daily.duaa", rate.getDataString());

        choose(activity, R.id.nav_more);
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("market://search?q=Example Studio", more.getDataString());
        // None of the three items replaced the shown fragment.
        assertSame(before, shown(activity));

        // With no app for store links, rate and more apps leave the app running.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        choose(activity, R.id.nav_send);
        choose(activity, R.id.nav_more);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backAsksBeforeExiting() {
        MainActivity activity = launch().get();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Back and outside touches cannot dismiss the prompt; only its buttons close it.
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The negative button closes the prompt and leaves the app open.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
