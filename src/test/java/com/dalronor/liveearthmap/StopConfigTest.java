package com.dalronor.liveearthmap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import com.dalronor.liveearthmap.Translator.TranslatorMainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import configserver.ConfigServer;

/** A start whose config says stop: from Splash on, no ad of any kind shows. */
@RunWith(RobolectricTestRunner.class)
public class StopConfigTest {
    static HttpServer server;

    @BeforeClass
    public static void startConfigServer() throws Exception {
        server = ConfigServer.start(8089, "{\"stop\": true, \"CLICK\": \"5\", \"TIME\": \"3000\", \"version_code\": 7}");
    }

    @AfterClass
    public static void stopConfigServer() {
        server.stop(0);
    }

    @Test
    public void noBannerNativeInterstitialOrAppOpenAd() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Cleared so that the flag reflects only this start.
        MyApplication.isAdLoaded = false;
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class,
                StartApp.splashToMenu()).setup();
        MenuActivity menu = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, menu.findViewById(R.id.am_native).getVisibility());
        assertEquals(0, AdsTest.bannerHeight(menu));

        // The dialog count is taken before the button press and the return to the front; an equal
        // count afterwards shows neither step showed a dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        menu.findViewById(R.id.translatorbtn).performClick(); // opens at once, no interstitial first
        assertEquals(TranslatorMainActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop();
        // Runs the same lifecycle callbacks as coming back from the background.
        controller.restart().start().resume(); // back to the front: no app-open ad
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(0, AdsTest.bannerHeight(menu));
    }
}
