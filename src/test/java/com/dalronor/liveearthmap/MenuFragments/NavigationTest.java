/*
 * Tests the route finder tab of MainActivity. Places are entered by answering its speech
 * recognition requests and are resolved through FakeGeocoder. Known places get markers, source
 * first and then destination, with a curved polyline between them. The find route button opens
 * Maps directions by place name and records the pair under the recents tab, while unknown places
 * empty their field with a toast. The last test grants the location permission so a GPS fix's
 * address fills the source, then checks that the source stops following the device once recents is
 * shown.
 */
package com.dalronor.liveearthmap.MenuFragments;

import static com.dalronor.liveearthmap.MenuFragments.TabsTest.idle;
import static com.dalronor.liveearthmap.MenuFragments.TabsTest.open;
import static com.dalronor.liveearthmap.MenuFragments.TabsTest.row;
import static com.dalronor.liveearthmap.MenuFragments.TabsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import com.dalronor.liveearthmap.MainActivity;
import com.dalronor.liveearthmap.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FakeGeocoder.class)
public class NavigationTest {
    /**
     * Used both for the fake geocoder entries and for the assertions, so marker positions can be
     * compared for exact equality.
     */
    static final LatLng PARIS = new LatLng(48.8566, 2.3522);
    static final LatLng LYON = new LatLng(45.764, 4.8357);
    MainActivity activity;
    Navigation nav;

    @Before
    public void openRouteFinder() {
        FakeGeocoder.places.clear();
        FakeGeocoder.know("Paris", PARIS.latitude, PARIS.longitude);
        FakeGeocoder.know("Lyon", LYON.latitude, LYON.longitude);
        // No location permission is granted here; routeFromMyAddressShowsWholeUnderRecents grants
        // it and reopens the tab.
        activity = open(3);
        nav = (Navigation) shown(activity);
    }

    /** Taps the microphone and answers the speech request it starts with the spoken text. */
    void speak(int mic, String said) {
        nav.requireView().findViewById(mic).performClick();
        // The microphone starts the recognizer for a result. The request is taken and then
        // cleared, so later getNextStartedActivity calls see only intents started after it.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).clearNextStartedActivities();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        // The spoken text is the single recognition candidate in EXTRA_RESULTS.
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList(said)));
        // Delivers the result to the activity as if the recognizer had returned RESULT_OK.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        idle();
    }

    String text(int id) {
        return ((TextView) nav.requireView().findViewById(id)).getText().toString();
    }

    /** Within about 10 m. */
    static void assertNear(LatLng expected, LatLng actual) {
        // Latitude and longitude are checked separately, each against 1e-4 degrees.
        assertTrue(expected + " vs " + actual, Math.abs(expected.latitude - actual.latitude) < 1e-4
                && Math.abs(expected.longitude - actual.longitude) < 1e-4);
    }

    @Test
    public void spokenPlacesAreMarkedCurvedOpenDirectionsAndShowUnderRecents() {
        speak(R.id.voice_src, "Paris");
        speak(R.id.voice_dest, "Lyon");
        GoogleMap map = nav.mGoogleMap;
        // Markers are added source first, then destination.
        assertEquals(2, map.getMarkers().size());
        assertEquals(PARIS, map.getMarkers().get(0).getPosition());
        assertEquals(LYON, map.getMarkers().get(1).getPosition());
        assertEquals(1, map.getPolylines().size());
        List<LatLng> curve = map.getPolylines().get(0).getPoints();
        // More than ten points means the line is a sampled curve rather than a two-point segment,
        // and its ends must lie on the two places.
        assertTrue(curve.size() > 10);
        assertNear(PARIS, curve.get(0));
        assertNear(LYON, curve.get(curve.size() - 1));

        String before = TabsTest.today();
        nav.requireView().findViewById(R.id.text_findroute).performClick();
        Intent directions = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // Directions use the names as typed, not their coordinates, and are sent to the Maps
        // package.
        assertEquals("http://maps.google.com/maps?f=d&hl=en&saddr=Paris&daddr=Lyon", directions.getDataString());
        assertEquals("com.google.android.apps.maps", directions.getPackage());

        // Opening the recents tab after find route shows the pair saved by that tap.
        activity.findViewById(R.id.menu_more).performClick();
        idle();
        // Stored as "Paris , Lyon", the row reads "Paris TO  Lyon"; the spacing is not the point here.
        assertEquals("Paris TO Lyon", row(activity, 0, R.id.recent).replaceAll("\\s+", " "));
        TabsTest.assertSavedToday(row(activity, 0, R.id.timestamp), before);
    }

    @Test
    public void unknownPlaceClearsItsFieldWithToast() {
        speak(R.id.voice_src, "Atlantis");
        // Atlantis is unknown to FakeGeocoder, so the source field is emptied and the toast names
        // that field.
        assertEquals("", text(R.id.text_src));
        assertEquals("couldn't find Source location please try again", ShadowToast.getTextOfLatestToast());
        speak(R.id.voice_src, "Paris");
        speak(R.id.voice_dest, "El Dorado");
        assertEquals("", text(R.id.text_dest));
        // The failed destination leaves the found source in place.
        assertEquals("Paris", text(R.id.text_src));
        assertEquals("couldn't find Destination location please try again", ShadowToast.getTextOfLatestToast());
        nav.requireView().findViewById(R.id.text_findroute).performClick();
        // With the destination empty, the find route button starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void destinationBeforeSourceIsKeptAndTheRouteDrawnWithTheSource() {
        speak(R.id.voice_dest, "Lyon");
        assertEquals("Lyon", text(R.id.text_dest));
        // Setting the destination alone shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        View map = nav.requireView().findViewById(R.id.map);
        // The map view is drawn into an off-screen 100 by 100 bitmap, first with only the
        // destination and again with both places. The test fails if either draw throws.
        map.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        speak(R.id.voice_src, "Paris");
        // Speaking the source afterwards still gives both markers and the route.
        assertEquals(2, nav.mGoogleMap.getMarkers().size());
        assertEquals(1, nav.mGoogleMap.getPolylines().size());
        map.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
    }

    /** The source comes from the device's position as its full address, commas and all. */
    @Test
    public void routeFromMyAddressShowsWholeUnderRecents() {
        String address = "Champ de Mars, 5 Av. Anatole France, 75007 Paris, France";
        // After Paris and Lyon from openRouteFinder, this entry sits at index 2, which is how its
        // address line is replaced with the full address.
        FakeGeocoder.know("Champ de Mars", 48.8556, 2.2986);
        FakeGeocoder.places.get(2).setAddressLine(0, address);
        // The tab opened in @Before had no permission; granting and reopening makes the new tab
        // follow the device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity = open(3);
        nav = (Navigation) shown(activity);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.8556);
        here.setLongitude(2.2986);
        here.setTime(System.currentTimeMillis());
        // The fix uses the entry's exact coordinates, so the reverse lookup returns the full
        // address for the source.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        idle();
        assertEquals(address, text(R.id.text_src));
        // A reference to the source field is kept because the recents tab below replaces the shown
        // fragment, and the final check reads this same view.
        TextView source = nav.requireView().findViewById(R.id.text_src);
        speak(R.id.voice_dest, "Lyon");
        nav.requireView().findViewById(R.id.text_findroute).performClick();
        activity.findViewById(R.id.menu_more).performClick();
        idle();
        assertEquals(address + " TO Lyon", row(activity, 0, R.id.recent).replaceAll("\\s+", " "));

        // The route finder, left for Recents, no longer follows the device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6)); // past the update interval
        here.setLatitude(LYON.latitude);
        here.setLongitude(LYON.longitude);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        idle();
        // Had the route finder still followed the device, the Lyon fix would have been looked up
        // as "Lyon street 1"; the field still holds the first address.
        assertEquals(address, source.getText().toString());
    }
}
