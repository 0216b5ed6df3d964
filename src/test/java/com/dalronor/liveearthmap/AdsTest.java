/*
 * Drives real activity lifecycles through ActivityController and observes the ads by what they
 * leave behind. The evidence is the banner container's measured height, the native card's views,
 * the dialogs ShadowDialog records and the interstitial slot in InterstitialAds. Each test starts
 * from the Before state. Loads, shows and dismissals complete only when the main looper is idled,
 * so an assertion made before an idle sees the state just after the click or lifecycle step.
 */
package com.dalronor.liveearthmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dalronor.liveearthmap.Parking.SavedParkingsActivity;
import com.dalronor.liveearthmap.RoomDBMVVM.ParkingDatabase;
import com.dalronor.liveearthmap.RoomDBMVVM.ParkingPoints;
import com.dalronor.liveearthmap.Translator.TranslatorMainActivity;
import com.dalronor.liveearthmap.adsMonatization.InterstitialAds;
import com.dalronor.liveearthmap.adsMonatization.NativeAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Banner, native, interstitial and app-open ads as a person sees them on the screens. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void loadAds() {
        MyApplication.isUpdated = true;
        // Clears the static ad slots so no test starts with an ad loaded by an earlier one.
        InterstitialAds.Companion.setMInnerInterstitialAd(null);
        NativeAds.Companion.setInnerNative(null);
        // Every test builds its screens only after this returns.
        StartTest.awaitConfig();
    }

    /** The height the screen's banner container takes: 0 while it shows no banner. */
    static int bannerHeight(Activity activity) {
        ViewGroup container = activity.findViewById(R.id.banner_container);
        // An exact 1080 px width with unbounded height makes the height come from the content
        // alone, so an empty container measures 0 whatever the screen size.
        container.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return container.getMeasuredHeight();
    }

    /** The menu takes the one shared banner back when it comes to the front again. */
    @Test
    public void bannerShowsOnMainActivityThenBackOnTheMenu() {
        // setup() runs create, start, resume and visible, so the menu is in the foreground with
        // its banner.
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
        assertTrue(bannerHeight(menu.get()) > 0);
        menu.pause().stop();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("fragment", 1)).setup();
        assertTrue(bannerHeight(main.get()) > 0);
        // The banner has moved into MainActivity, so the stopped menu's container is empty again.
        assertEquals(0, bannerHeight(menu.get()));
        main.pause().stop().destroy();
        // restart, start and resume replay a return to the front.
        menu.restart().start().resume();
        assertTrue(bannerHeight(menu.get()) > 0);
    }

    private void assertNativeShown(Activity activity) {
        final ViewGroup card = activity.findViewById(R.id.am_native);
        StartTest.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // The card must be visible and also contain the ad's headline view, which proves
                // an ad was inflated into it.
                return card.getVisibility() == View.VISIBLE && card.findViewById(R.id.ad_headline) != null;
            }
        });
        StartTest.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // After a native ad is placed, the slot must fill again, so each display triggers
                // the following load.
                return NativeAds.Companion.getInnerNative() != null; // the next one
            }
        });
    }

    @Test
    public void nativeAdShowsOnMenuTranslatorAndSavedParkings() throws Exception {
        assertNativeShown(Robolectric.buildActivity(MenuActivity.class).setup().get());
        assertNativeShown(Robolectric.buildActivity(TranslatorMainActivity.class).setup().get());
        // The insert runs on its own thread and is joined, so the row exists before the
        // saved-parkings screen is built.
        Thread insert = new Thread(new Runnable() {
            @Override
            public void run() {
                ParkingDatabase.getInstance(RuntimeEnvironment.getApplication())
                        .parkingPointsDao().insert(new ParkingPoints(0, "Car", "Street", 1, 2));
            }
        });
        insert.start();
        insert.join();
        assertNativeShown(Robolectric.buildActivity(SavedParkingsActivity.class).setup().get());
    }

    @Test
    public void backOnMainShowsInterstitialThenFinishes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With an interstitial loaded, back only shows it. The screen stays open until idling lets
        // the ad close.
        assertNotNull(InterstitialAds.Companion.getMInnerInterstitialAd());
        main.onBackPressed();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // the ad is closed
        assertFalse(ad.isShowing());
        assertTrue(main.isFinishing());

        // Without a loaded ad, back finishes at once and needs no idle.
        InterstitialAds.Companion.setMInnerInterstitialAd(null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** An ad that can't show over a screen gone to the background lets the step go on, and is replaced. */
    @Test
    public void interstitialThatFailsToShowStillOpensOrClosesTheScreen() {
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // With both screens stopped, an ad shown now has no foreground activity and fails to show.
        menu.pause().stop();
        main.pause().stop();
        Object failed = InterstitialAds.Companion.getMInnerInterstitialAd();
        assertNotNull(failed);
        menu.get().findViewById(R.id.translatorbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The failed show must still let the click open the translator.
        assertEquals(TranslatorMainActivity.class.getName(),
                shadowOf(menu.get()).getNextStartedActivity().getComponent().getClassName());
        failed = InterstitialAds.Companion.getMInnerInterstitialAd();
        assertNotNull(failed);
        main.get().onBackPressed();
        // Idling 30 s of clock time lets delayed work run, including the reload after the failed
        // show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(main.get().isFinishing());
        assertNotNull(InterstitialAds.Companion.getMInnerInterstitialAd());
        // A different object in the slot shows the failed ad was replaced by a new load.
        assertNotSame(failed, InterstitialAds.Companion.getMInnerInterstitialAd());
    }

    /** An app-open ad shows each time the app comes back to the front, and not over the Splash. */
    @Test
    public void appOpenAdShowsWhenAppReturnsToForegroundNotOverSplash() {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
        // The splash stops after the menu has started, so the started set never empties and no ad
        // shows at this point.
        splash.pause().stop();
        // Counts the dialogs already recorded, so the checks below compare against this base
        // rather than an absolute number.
        int shown = ShadowDialog.getShownDialogs().size();
        for (int i = 0; i < 2; i++) {
            // Each round empties the started set and refills it with one activity, so exactly one
            // ad dialog is expected per round.
            menu.pause().stop(); // app in the background
            menu.restart().start();
            assertEquals(++shown, ShadowDialog.getShownDialogs().size());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            shadowOf(Looper.getMainLooper()).idle(); // closed, the next ad loaded
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        menu.pause().stop();
        // A Splash started from the background moves the set from empty, yet AppOpenManager skips
        // Splash, so the count must stay unchanged.
        Robolectric.buildActivity(Splash.class).setup(); // a new start through the launcher
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
