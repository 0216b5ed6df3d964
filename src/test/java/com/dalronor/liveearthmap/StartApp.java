/*
 * Runs the app under Robolectric with native graphics on a 411x891dp screen, starting from Splash
 * against a local config server on port 8089 that answers with stubs/config.json. It then builds
 * the menu from the intent Splash started, draws the menu's window into a bitmap and saves it as a
 * PNG. The server is static: it is started once before the class and stopped after it.
 * splashToMenu is also called from StopConfigTest, which serves its own answer on the same port.
 */
package com.dalronor.liveearthmap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import configserver.ConfigServer;

/**
 * The README's start command: runs the app in Robolectric from its launcher Splash, with the
 * config server from stubs/ answering stubs/config.json, lets Splash's timers run until the menu
 * opens, and writes a PNG of the menu to -Dshot (target/menu.png by default).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {
    static HttpServer server;

    @BeforeClass
    public static void startConfigServer() throws Exception {
        // The path is relative to the working directory. StartTest and StopConfigTest bind the
        // same port, so only one of these servers can be up at a time.
        server = ConfigServer.start(8089, new String(Files.readAllBytes(Paths.get("stubs/config.json"))));
    }

    @AfterClass
    public static void stopConfigServer() {
        server.stop(0);
    }

    /** Starts Splash and lets its timers run until it opens the menu; returns that intent. */
    static Intent splashToMenu() throws InterruptedException {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Splash also starts the permission request each check; the menu is the one with a component.
        Intent next = null;
        // Each round sleeps 20 ms of real time so the app's background work can progress, then
        // moves the looper clock on by 100 ms. That allows at most about 4 s real and 20 s looper
        // time. If no menu intent shows up in that time, next stays null and the line below throws
        // a NullPointerException rather than failing the assertion.
        for (int i = 0; i < 200 && (next == null || next.getComponent() == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Each call removes one intent from the queue, so the permission-request intents
            // without a component are used up here and skipped.
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void start() throws Exception {
        Intent next = splashToMenu();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        // Runs tasks the menu posted during setup, so the decor view has been laid out before its
        // size is read.
        shadowOf(Looper.getMainLooper()).idle();

        View root = menu.getWindow().getDecorView();
        // The size comes from the layout on the qualifier screen; createBitmap throws if either
        // side is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The parent directory must already exist, or FileOutputStream throws.
        File shot = new File(System.getProperty("shot", "target/menu.png"));
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Menu picture written to " + shot.getAbsolutePath());
    }
}
