/*
 * Robolectric tests of the menu screen. Each button starts its target screen with the right
 * "fragment" extra once the interstitial ad has shown. The nearby parking, permission and update
 * dialogs start the expected intents. Location fixes reach MyLocation only while a resumed screen
 * holds the permission. Every test builds the menu through menu(), after resetStatics() has put
 * the shared static state back to a known baseline. Clicks are followed by idling the main looper,
 * so posted callbacks run before the assertions read started intents or dialogs.
 */
package com.dalronor.liveearthmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.dalronor.liveearthmap.FindArea.AreaFinderActivity;
import com.dalronor.liveearthmap.Parking.MapsParkingActivity;
import com.dalronor.liveearthmap.Parking.PinParkingActivity;
import com.dalronor.liveearthmap.Parking.SavedParkingsActivity;
import com.dalronor.liveearthmap.Translator.ConversationActivity;
import com.dalronor.liveearthmap.Translator.HistoryActivity;
import com.dalronor.liveearthmap.Translator.TranslatorMainActivity;
import com.dalronor.liveearthmap.adsMonatization.InterstitialAds;
import com.dalronor.liveearthmap.utils.MyLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** MenuActivity's buttons and dialogs, and BaseActivity's location updates. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    /**
     * The Robolectric application of the current test; permissions are granted on it and the
     * LocationManager is taken from it.
     */
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Static fields survive from one test to the next. Each test therefore starts with the app
     * marked up to date, no interstitial loaded and MyLocation at 0,0, and later assertions
     * compare against these values.
     */
    @Before
    public void resetStatics() {
        MyApplication.isUpdated = true;
        InterstitialAds.Companion.setMInnerInterstitialAd(null);
        MyLocation.INSTANCE.setLatitude(0);
        MyLocation.INSTANCE.setLongitude(0);
    }

    /**
     * Without this grant the menu shows its location permission dialog.
     * permissionDialogAllowRequestsDenyDoesNot relies on that dialog, and the other tests avoid
     * it.
     */
    private void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The menu as Splash opens it at a start: over the paused Splash, so no app-open ad shows. */
    private MenuActivity menu() {
        StartTest.awaitConfig();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().pause().get();
        shadowOf(splash).clearNextStartedActivities(); // its permission requests
        return Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling runs what the click posted to the main thread, such as a dialog dismissal or a
        // started activity, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buttonsOpenTheirScreensAfterTheInterstitial() {
        grant();
        StartTest.awaitConfig(); // loads the interstitial
        MenuActivity menu = menu();
        assertNull(ShadowDialog.getLatestDialog()); // permission granted and app up to date
        assertEquals(View.GONE, menu.findViewById(R.id.compassbtn).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.speedometerbtn).getVisibility());
        // Each row holds a button id, the activity that button must start and the expected
        // "fragment" extra. The four map buttons pick MainActivity tabs 1 to 4. The 0 for the rest
        // passes whether the extra is 0 or absent, since getIntExtra falls back to 0.
        Object[][] buttons = {
                {R.id.navigationbtn, MainActivity.class, 1}, {R.id.nearbybtn, MainActivity.class, 2},
                {R.id.findroutebtn, MainActivity.class, 3}, {R.id.yourlocationsbtn, MainActivity.class, 4},
                {R.id.areacalculatorbtn, AreaFinderActivity.class, 0},
                {R.id.pinparkingbtn, PinParkingActivity.class, 0},
                {R.id.parkherebtn, MapsParkingActivity.class, 0},
                {R.id.yourparkingbtn, SavedParkingsActivity.class, 0},
                {R.id.translatorbtn, TranslatorMainActivity.class, 0},
                {R.id.conversationbtn, ConversationActivity.class, 0},
                {R.id.historybtn, HistoryActivity.class, 0}};
        for (Object[] b : buttons) {
            // The first pass uses the ad loaded by awaitConfig; each later pass needs the one
            // loaded after the previous ad.
            assertNotNull(InterstitialAds.Companion.getMInnerInterstitialAd());
            menu.findViewById((Integer) b[0]).performClick();
            assertNull(shadowOf(menu).getNextStartedActivity()); // the ad shows first
            shadowOf(Looper.getMainLooper()).idle(); // ad dismissed, next one loaded
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(((Class<?>) b[1]).getName(), next.getComponent().getClassName());
            assertEquals(b[2], next.getIntExtra("fragment", 0));
        }
        assertFalse(menu.isFinishing());
    }

    @Test
    public void nearbyParkingSearchesAroundMyLocation() {
        grant();
        MenuActivity menu = menu();
        MyLocation.INSTANCE.setLatitude(1.5);
        MyLocation.INSTANCE.setLongitude(2.5);
        // The coordinates are set after the menu was built, yet the query below carries 1.5,2.5,
        // so the URI is built from MyLocation at tap time.
        click(menu.getWindow().getDecorView(), R.id.nearbyparkingbtn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getWindow().getDecorView(), R.id.go_btn);
        Intent search = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("geo:1.5,2.5?q=parking", search.getDataString());
        assertEquals("com.google.android.apps.maps", search.getPackage());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void permissionDialogAllowRequestsDenyDoesNot() {
        // Runs twice, each time with a fresh menu and no grant. getLatestDialog returns the newest
        // dialog, so the second round sees the second menu's permission dialog.
        for (boolean allow : new boolean[]{true, false}) {
            MenuActivity menu = menu();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            click(dialog.getWindow().getDecorView(), allow ? R.id.allow : R.id.close_dialog);
            assertFalse(dialog.isShowing());
            if (allow) {
                assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                        shadowOf(menu).getLastRequestedPermission().requestedPermissions[0]);
            } else {
                assertNull(shadowOf(menu).getLastRequestedPermission());
            }
        }
    }

    @Test
    public void updateDialogOpensStorePage() {
        // Granting first keeps the permission dialog away, as the first test shows, so the latest
        // dialog is the update one.
        grant();
        MyApplication.isUpdated = false;
        MenuActivity menu = menu();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getWindow().getDecorView(), R.id.update_app);
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, store.getDataString());
        assertFalse(dialog.isShowing());
    }

    private void fix(double lat, double lng) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // past the update interval
        // Accuracy, wall time and elapsed realtime are all set, so the fix is a complete, current
        // reading.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The fix goes to the listeners registered on the shared LocationManager; idling then runs
        // their callbacks.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resumedActivityKeepsMyLocation() {
        menu(); // no permission: no updates
        fix(5, 6);
        // Still the 0 set in resetStatics: without the permission, the 5,6 fix never reached
        // MyLocation.
        assertEquals(0, MyLocation.INSTANCE.getLatitude(), 0);

        grant();
        // A fresh menu with the permission granted receives updates; the controller is kept so
        // that it can be paused below.
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        fix(10, 20);
        assertEquals(10, MyLocation.INSTANCE.getLatitude(), 0);
        assertEquals(20, MyLocation.INSTANCE.getLongitude(), 0);
        controller.pause();
        fix(30, 40);
        // After the pause the 30,40 fix is ignored and the 10,20 fix stays, so updates stop when
        // the activity pauses.
        assertEquals(10, MyLocation.INSTANCE.getLatitude(), 0);
    }
}
