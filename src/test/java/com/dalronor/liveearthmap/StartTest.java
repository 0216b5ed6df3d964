package com.dalronor.liveearthmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalronor.liveearthmap.adsMonatization.VARIABLES;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import configserver.ConfigServer;

/** App start and the config server's rules (MyApplication.getGpsData). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static String config;
    static HttpServer server;

    @BeforeClass
    public static void startConfigServer() throws Exception {
        // Kept so that serve(config) can restore the stub answer after a test changes it.
        config = new String(Files.readAllBytes(Paths.get("stubs/config.json")));
        server = ConfigServer.start(8089, config);
    }

    @AfterClass
    public static void stopConfigServer() {
        serve(null);
    }

    /** Polls (sleep + idle of the main looper) until done, at most about 15 s. */
    static void waitFor(BooleanSupplier done) {
        // 750 rounds of 20 ms sleep come to roughly 15 s of real time. idle runs only tasks
        // already due and does not move the clock. If done is still false afterwards, the
        // assertion fails the test. The final idle runs whatever the completing answer posted.
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the answer to this app's config request and for the ad loads it starts. */
    static void awaitConfig() {
        final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // If appId was already set before the call, the wait returns at once.
                return !app.appId.isEmpty();
            }
        });
    }

    /** Replaces the config server by one answering json (null: none). */
    static void serve(String json) {
        // The old server is stopped first so port 8089 is free. Otherwise the new bind throws
        // IOException, which is rethrown unchecked.
        if (server != null) server.stop(0);
        server = null;
        try {
            // With null the field stays null and nothing listens on the port, so requests fail to
            // connect.
            if (json != null) server = ConfigServer.start(8089, json);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Before
    public void resetStatics() {
        MyApplication.isAdLoaded = false;
        MyApplication.isUpdated = false;
        VARIABLES.INSTANCE.setEnters(0);
        VARIABLES.INSTANCE.setDELAY(0);
    }

    @Test
    public void splashOpensMenuWithServerConfig() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        awaitConfig();
        // Advances the looper clock by 8 s, so Splash's timers due within that span fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        Intent next;
        // Drains the queue past intents without a component. If no menu intent was started, next
        // ends up null and the next line throws.
        do {
            next = shadowOf(splash).getNextStartedActivity();
        } while (next != null && next.getComponent() == null); // skips the permission requests
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(3, VARIABLES.INSTANCE.getEnters());
        assertEquals(8000, VARIABLES.INSTANCE.getDELAY());
        assertTrue(MyApplication.isUpdated);
    }

    @Test
    public void backDuringSplashOpensNoMenuLater() {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        awaitConfig();
        splash.get().onBackPressed();
        assertTrue(splash.get().isFinishing());
        // The 15 s advance is longer than the 8 s that was enough to reach the menu above, so any
        // leftover timer would have fired. An empty queue then shows none started the menu.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Intent next;
        do {
            next = shadowOf(splash.get()).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        assertNull(next);
    }

    /** Asks the server again with getGpsData and waits for the answer. */
    private void fetch() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Clearing these first means the asserts after each fetch can only pass if getGpsData
        // wrote them again. Waiting on isAdLoaded requires getGpsData to set it even when the
        // server is down or answers 404; otherwise waitFor fails after about 15 s.
        MyApplication.isAdLoaded = false;
        VARIABLES.INSTANCE.setEnters(0);
        VARIABLES.INSTANCE.setAM_BANNER_ID("none");
        app.getGpsData();
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return MyApplication.isAdLoaded;
            }
        });
    }

    @Test
    public void configRules() throws Exception {
        String banner = RuntimeEnvironment.getApplication().getString(R.string.banner_id);
        awaitConfig(); // the start's own request
        try {
            // Set beforehand, so that the false read at the check shows this answer (version_code
            // 8) cleared it.
            MyApplication.isUpdated = true;
            serve("{\"stop\": false, \"CLICK\": \"5\", \"TIME\": \"3000\", \"version_code\": 8}");
            fetch();
            assertEquals(5, VARIABLES.INSTANCE.getEnters());
            assertEquals(3000, VARIABLES.INSTANCE.getDELAY());
            assertEquals(false, MyApplication.isUpdated);
            assertEquals(banner, VARIABLES.INSTANCE.getAM_BANNER_ID());

            // With no server, the test expects 4 entries, a 10000 delay and the resource banner
            // id.
            serve(null); // server down
            fetch();
            assertEquals(4, VARIABLES.INSTANCE.getEnters());
            assertEquals(10000, VARIABLES.INSTANCE.getDELAY());
            assertEquals(banner, VARIABLES.INSTANCE.getAM_BANNER_ID());

            // serve(null) left the port free. This server answers 404 with no body (length -1).
            // Since it is stored in the field, serve(config) in finally stops it.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0); // no body: 404
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                }
            });
            server.start();
            fetch();
            // A 404 is expected to give the same entries and banner as a server that is down; the
            // delay is not checked here.
            assertEquals(4, VARIABLES.INSTANCE.getEnters());
            assertEquals(banner, VARIABLES.INSTANCE.getAM_BANNER_ID());
        } finally {
            serve(config);
        }
    }
}
