/*
 * Tests the pin parking, park here and saved parkings screens. They run against a fresh Room
 * database, a fixed device location of 12.5,3.25 and FixedGeocoder, which answers every reverse
 * lookup with one configurable address line. Screens are built with Robolectric, the map is taken
 * through mapOf(), and saving goes through openSaveDialog() and then save(). Room writes and
 * LiveData queries finish asynchronously. rows() and waitFor() therefore poll, alternately
 * sleeping in real time and advancing the main looper, until the database or the list reaches the
 * expected state.
 */
package com.dalronor.liveearthmap.Parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.dalronor.liveearthmap.R;
import com.dalronor.liveearthmap.RoomDBMVVM.ParkingDatabase;
import com.dalronor.liveearthmap.RoomDBMVVM.ParkingPoints;
import com.dalronor.liveearthmap.RoomDBMVVM.SpeedoMeterViewModel;
import com.dalronor.liveearthmap.utils.MyLocation;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/** Pin parking, park here and the saved parkings list with its row actions. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ParkingTest.FixedGeocoder.class)
public class ParkingTest {

    @Before
    public void reset() throws Exception {
        // The database singleton outlives the per-test Application, and view models may get the
        // first test's Application from lifecycle's cached factory: open this test's database first.
        Field db = ParkingDatabase.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        ParkingDatabase.getInstance(app());
        // A known fix and an empty current address, so each screen's first address comes from the
        // geocoder line set next.
        MyLocation.INSTANCE.setLatitude(12.5);
        MyLocation.INSTANCE.setLongitude(3.25);
        MyLocation.INSTANCE.setCurrentAddress("");
        geocodes("Fix Street 1");
    }

    @Test
    public void pinParkingShowsCentreAddressAndSavesUnderName() {
        PinParkingActivity activity = Robolectric.buildActivity(PinParkingActivity.class).setup().get();
        GoogleMap map = mapOf(activity);
        TextView address = activity.findViewById(R.id.location_address);
        // Before any drag, the address is the geocoder's answer for the start position.
        assertEquals("Fix Street 1", address.getText().toString());

        // Changing the line before the drag shows which lookup produced the address text.
        geocodes("Centre Road 5");
        View mapView = activity.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // A 60 by 40 pixel drag pans the camera off the fix. The address is then looked up for the
        // new camera target, as FixedGeocoder.asked confirms.
        drag(mapView, 100, 100, 160, 140);
        assertNotEquals(new LatLng(12.5, 3.25), map.getCameraPosition().target);
        assertEquals("Centre Road 5", address.getText().toString());
        assertEquals(map.getCameraPosition().target, FixedGeocoder.asked);
        assertTrue(activity.findViewById(R.id.pick_location).isEnabled());

        checkMapControls(activity, map);

        Dialog dialog = openSaveDialog(activity);
        // Saving with an empty name keeps the dialog open and shows a toast.
        dialog.findViewById(R.id.save_btn).performClick();
        assertEquals("Please Enter Parking Name and Try Again..", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        save(dialog, "Home");
        ParkingPoints saved = rows(1).get(0);
        assertEquals("Home", saved.getName());
        assertEquals("Centre Road 5", saved.getAddress());
        // The saved point is the map centre after the drag, not the device fix.
        assertEquals(map.getCameraPosition().target, new LatLng(saved.getLat(), saved.getLng()));
    }

    /** Zoom and type taps before the map is ready leave it alone. */
    @Test
    public void mapControlsBeforeTheMapIsReady() {
        List<Class<? extends FragmentActivity>> screens = Arrays.asList(PinParkingActivity.class, MapsParkingActivity.class);
        for (Class<? extends FragmentActivity> screen : screens) {
            // Only create() runs, so the map callback has not fired when the buttons are tapped.
            FragmentActivity activity = Robolectric.buildActivity(screen).create().get();
            activity.findViewById(R.id.zoomin).performClick();
            activity.findViewById(R.id.zoomout).performClick();
            activity.findViewById(R.id.satellite_map).performClick();
            idle();
            // mapOf idles until the map is ready, and a zoom of 17 there shows the earlier zoom
            // taps changed nothing.
            assertEquals(17, mapOf(activity).getCameraPosition().zoom, 0);
        }
    }

    @Test
    public void parkHereStoresCurrentFix() {
        MapsParkingActivity activity = Robolectric.buildActivity(MapsParkingActivity.class).setup().get();
        GoogleMap map = mapOf(activity);
        assertEquals("Fix Street 1", ((TextView) activity.findViewById(R.id.location_address)).getText().toString());
        // Park here centres on MyLocation and marks it with a single marker.
        assertEquals(new LatLng(12.5, 3.25), map.getCameraPosition().target);
        assertEquals(1, map.getMarkers().size());

        checkMapControls(activity, map);

        save(openSaveDialog(activity), "Car");
        ParkingPoints saved = rows(1).get(0);
        assertEquals("Car", saved.getName());
        assertEquals("Fix Street 1", saved.getAddress());
        // The stored coordinates are the device fix itself.
        assertEquals(12.5, saved.getLat(), 0);
        assertEquals(3.25, saved.getLng(), 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // room for the rows under the native ad the app loads at start
    public void savedParkingsListAndRowActions() {
        // Rows are inserted through the view model, and rows(2) waits until both are in the table
        // before the list screen opens.
        SpeedoMeterViewModel model = new SpeedoMeterViewModel(app());
        model.addParkingPoint(new ParkingPoints(0, "Home", "Road A", 12.5, 3.25));
        model.addParkingPoint(new ParkingPoints(0, "Work", "Road B", -33.75, 151.5));
        rows(2);
        SavedParkingsActivity activity = Robolectric.buildActivity(SavedParkingsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.saved_parking_list);
        // The list fills asynchronously, so this polls until both rows are laid out.
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return list.getChildCount() == 2;
            }
        });
        assertEquals("Road A", text(list.getChildAt(0), R.id.address));
        assertEquals("Road B", text(list.getChildAt(1), R.id.address));
        View work = list.getChildAt(1);

        // Navigate opens the nearby dialog; its go button starts Google Maps towards the point.
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        // A Maps activity that handles VIEW on http is registered, so an http intent for Maps
        // resolves in this test.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(maps, filter);
        work.findViewById(R.id.navigate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.go_btn).performClick();
        Intent go = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, go.getAction());
        // daddr carries the Work row's coordinates, -33.75,151.5.
        assertEquals("http://maps.google.com/maps?daddr=-33.75,151.5", go.getDataString());
        assertFalse(dialog.isShowing());

        work.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the name and the address on the clipboard, joined by a newline.
        assertEquals("Work\nRoad B", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Location copied", ShadowToast.getTextOfLatestToast());

        String link = "https://www.google.com/maps/?q=-33.75,151.5";
        assertEquals("Name: Work\nAddress: Road B\n" + link, shared(activity, work, R.id.share));
        // share sends the name, address and link; share_pin sends the link alone.
        assertEquals(link, shared(activity, work, R.id.share_pin));

        // Deleting the first row, Home, must shrink both the adapter count and the laid-out
        // children to one.
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1;
            }
        });
        assertEquals("Road B", text(list.getChildAt(0), R.id.address));
        assertEquals("Parking Point Deleted!", ShadowToast.getTextOfLatestToast());
        // The table itself now holds only Work.
        assertEquals("Work", rows(1).get(0).getName());

        ShadowToast.reset(); // a later saving is no deletion
        model.addParkingPoint(new ParkingPoints(0, "Gym", "Road C", 1, 2));
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return list.getAdapter().getItemCount() == 2;
            }
        });
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /** Taps a share button of the row; returns the text it sends through the chooser. */
    private static String shared(Activity activity, View row, int button) {
        row.findViewById(button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The row's button starts a chooser wrapping an ACTION_SEND intent, and the method returns
        // that intent's EXTRA_TEXT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Zoom steps the camera by 2 and back; each type button sets its map type. */
    private static void checkMapControls(Activity activity, GoogleMap map) {
        // The baseline zoom: zoom in must add exactly 2, and zoom out must return to it.
        float zoom = map.getCameraPosition().zoom;
        activity.findViewById(R.id.zoomin).performClick();
        assertEquals(zoom + 2, map.getCameraPosition().zoom, 0);
        activity.findViewById(R.id.zoomout).performClick();
        assertEquals(zoom, map.getCameraPosition().zoom, 0);
        int[][] types = {{R.id.satellite_map, GoogleMap.MAP_TYPE_SATELLITE}, {R.id.terrain_map, GoogleMap.MAP_TYPE_TERRAIN},
                {R.id.hybrid_map, GoogleMap.MAP_TYPE_HYBRID}, {R.id.default_map, GoogleMap.MAP_TYPE_NORMAL}};
        for (int[] type : types) {
            activity.findViewById(type[0]).performClick();
            assertEquals(type[1], map.getMapType());
        }
    }

    private static Dialog openSaveDialog(Activity activity) {
        // pick_location opens the naming dialog on both parking screens.
        activity.findViewById(R.id.pick_location).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void save(Dialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.enter_name)).setText(name);
        dialog.findViewById(R.id.save_btn).performClick();
        assertEquals("parking saved successfully!", ShadowToast.getTextOfLatestToast());
        // A successful save shows its toast and closes the dialog.
        assertFalse(dialog.isShowing());
    }

    private static GoogleMap mapOf(FragmentActivity activity) {
        // A one-element array lets the anonymous callback hand the map out. It stays null if the
        // callback has not run by the end of idling.
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map[0] = googleMap;
            }
        });
        idle();
        return map[0];
    }

    private static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        // Down at (100,100), then move and up at (160,140), 50 ms apart, with event times based on
        // the current uptime.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }

    /** Every Geocoder answers with one address of this line and remembers what it was asked. */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        /**
         * Static, so geocodes() can change the answer between steps of a test, and reset() sets it
         * for every test.
         */
        static String line;
        /**
         * The coordinates of the latest reverse lookup, used to prove that the address follows the
         * map centre.
         */
        static LatLng asked;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            asked = new LatLng(latitude, longitude);
            Address address = new Address(Locale.US);
            address.setAddressLine(0, line);
            // One address per call, whatever the coordinates; maxResults is ignored.
            return Collections.singletonList(address);
        }
    }

    private static void geocodes(String line) {
        FixedGeocoder.line = line;
    }

    /** The saved rows once the table holds n of them. */
    private static List<ParkingPoints> rows(int n) {
        final List<List<ParkingPoints>> seen = new ArrayList<>();
        // The DAO's LiveData query delivers asynchronously, so its results are collected by
        // polling.
        LiveData<List<ParkingPoints>> data = ParkingDatabase.getInstance(app()).parkingPointsDao().getAllParkingPoints();
        Observer<List<ParkingPoints>> observer = new Observer<List<ParkingPoints>>() {
            @Override
            public void onChanged(List<ParkingPoints> points) {
                seen.add(points);
            }
        };
        // observeForever needs no lifecycle owner. Every emission is kept, and only the latest one
        // counts.
        data.observeForever(observer);
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return !seen.isEmpty() && seen.get(seen.size() - 1).size() == n;
            }
        });
        // Removing the observer stops this query from collecting after the call returns.
        data.removeObserver(observer);
        return seen.get(seen.size() - 1);
    }

    private static void waitFor(BooleanSupplier condition) {
        // At most 250 rounds of 20 ms, about 5 s of real time. Sleeping lets background threads
        // progress, and idleFor runs whatever they posted to the main looper.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test as an assertion.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The condition is checked once more after the last round, so running out of rounds fails
        // the test.
        if (!condition.getAsBoolean()) fail("condition not met in time");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
