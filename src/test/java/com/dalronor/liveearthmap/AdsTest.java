package com.dalronor.liveearthmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalronor.liveearthmap.Parking.SavedParkingsActivity;
import com.dalronor.liveearthmap.RoomDBMVVM.ParkingDatabase;
import com.dalronor.liveearthmap.RoomDBMVVM.ParkingPoints;
import com.dalronor.liveearthmap.Translator.TranslatorMainActivity;
import com.dalronor.liveearthmap.adsMonatization.AppOpenManager;
import com.dalronor.liveearthmap.adsMonatization.InterstitialAds;
import com.dalronor.liveearthmap.adsMonatization.NativeAds;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** Banner, native, interstitial and app-open ads as the screens show them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void loadAds() {
        MyApplication.isUpdated = true;
        InterstitialAds.Companion.setMInnerInterstitialAd(null);
        NativeAds.Companion.setInnerNative(null);
        StartTest.awaitConfig();
    }

    @Test
    public void bannerShowsOnMainActivity() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("fragment", 1)).setup().get();
        ViewGroup container = main.findViewById(R.id.banner_container);
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals(1, banner.getChildCount()); // the loaded test ad
    }

    private void assertNativeShown(Activity activity) {
        ViewGroup card = activity.findViewById(R.id.am_native);
        StartTest.waitFor(() -> card.getChildAt(0) instanceof NativeAdView);
        TextView headline = card.findViewById(R.id.ad_headline);
        assertEquals("Test Ad", headline.getText().toString());
        StartTest.waitFor(() -> NativeAds.Companion.getInnerNative() != null); // the next one
    }

    @Test
    public void nativeAdShowsOnMenuTranslatorAndSavedParkings() throws Exception {
        assertNativeShown(Robolectric.buildActivity(MenuActivity.class).setup().get());
        assertNativeShown(Robolectric.buildActivity(TranslatorMainActivity.class).setup().get());
        Thread insert = new Thread(() -> ParkingDatabase.getInstance(RuntimeEnvironment.getApplication())
                .parkingPointsDao().insert(new ParkingPoints(0, "Car", "Street", 1, 2)));
        insert.start();
        insert.join();
        assertNativeShown(Robolectric.buildActivity(SavedParkingsActivity.class).setup().get());
    }

    @Test
    public void backOnMainShowsInterstitialThenFinishes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(InterstitialAds.Companion.getMInnerInterstitialAd());
        main.onBackPressed();
        assertFalse(main.isFinishing()); // the ad is showing
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());

        InterstitialAds.Companion.setMInnerInterstitialAd(null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** An ad shown is replaced by a newly loaded one after its dismissal. */
    @Test
    public void appOpenAdShowsWhenAppReturnsToForegroundNotOverSplash() throws Exception {
        AppOpenManager manager = (AppOpenManager) field(RuntimeEnvironment.getApplication(), "appOpenManager");
        Object ad = field(manager, "appOpenAd");
        assertNotNull(ad);
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
        splash.pause().stop();
        assertSame(ad, field(manager, "appOpenAd"));

        menu.pause().stop(); // app in the background
        menu.restart().start();
        assertTrue((Boolean) field(manager, "isShowingAd"));
        shadowOf(Looper.getMainLooper()).idle(); // dismissed, next ad loaded
        ad = field(manager, "appOpenAd");
        assertNotNull(ad);

        menu.pause().stop();
        Robolectric.buildActivity(Splash.class).setup(); // a new start through the launcher
        assertSame(ad, field(manager, "appOpenAd"));
    }
}
