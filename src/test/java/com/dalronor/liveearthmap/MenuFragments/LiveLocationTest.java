/*
 * Tests the live location tab of MainActivity with the fine location permission granted and one
 * place known to FakeGeocoder. A simulated GPS fix at that place's exact coordinates must fill the
 * latitude, longitude and address fields and put one marker on the map. click() and add() idle the
 * main looper after each action, so fragment callbacks, toasts and dialogs are settled before
 * anything is read. One test covers the map type, share and recentre buttons. The other saves the
 * current place and finds it under the favourites tab.
 */
package com.dalronor.liveearthmap.MenuFragments;

import static com.dalronor.liveearthmap.MenuFragments.TabsTest.idle;
import static com.dalronor.liveearthmap.MenuFragments.TabsTest.open;
import static com.dalronor.liveearthmap.MenuFragments.TabsTest.row;
import static com.dalronor.liveearthmap.MenuFragments.TabsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalronor.liveearthmap.MainActivity;
import com.dalronor.liveearthmap.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * FakeGeocoder stands in for Geocoder here, so a reverse lookup of a fix finds only the places
 * known in openWithFix.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FakeGeocoder.class)
public class LiveLocationTest {
    MainActivity activity;
    LiveLocation live;

    @Before
    public void openWithFix() {
        FakeGeocoder.places.clear();
        FakeGeocoder.know("Eiffel Tower", 48.8584, 2.2945);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Tab 1 is the live location screen, and shown() returns its fragment.
        activity = open(1);
        live = (LiveLocation) shown(activity);
    }

    /**
     * The fix uses exactly the known Eiffel Tower coordinates, because FakeGeocoder matches
     * reverse lookups by exact equality; any other value would give no address.
     */
    void fix() {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(48.8584);
        l.setLongitude(2.2945);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(l);
        idle();
    }

    void click(int id) {
        live.requireView().findViewById(id).performClick();
        idle();
    }

    String text(int id) {
        return ((TextView) live.requireView().findViewById(id)).getText().toString();
    }

    /** Types the name into the add dialog and presses Save. */
    void add(String name) {
        click(R.id.add);
        // The add dialog is an AlertDialog with an EditText for the name and a positive Save
        // button.
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.location)).setText(name);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void showsFixSwitchesMapTypeSharesAndRecentres() {
        // Share before any fix gives a toast and starts nothing.
        click(R.id.share);
        assertEquals("Location not found yet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        fix();
        GoogleMap map = live.mGoogleMap;
        // The fields show the fix's coordinates as plain decimals, plus the address line
        // FakeGeocoder built from the place name.
        assertEquals("48.8584", text(R.id.lat));
        assertEquals("2.2945", text(R.id.lng));
        assertEquals("Eiffel Tower street 1", text(R.id.address));
        assertEquals(1, map.getMarkers().size());
        assertEquals(new LatLng(48.8584, 2.2945), map.getMarkers().get(0).getPosition());

        click(R.id.satellite_map);
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        click(R.id.terrain_txt);
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, map.getMapType());
        click(R.id.default_map);
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());

        click(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share intent comes wrapped in a chooser, and its text is a maps link with the fix's
        // coordinates.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("https://www.google.com/maps/?q=48.8584,2.2945", sent.getStringExtra(Intent.EXTRA_TEXT));

        // Moving the camera away to 10,10 first proves that the live location button brings it
        // back to the fix.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(10, 10), 5));
        click(R.id.live_location);
        assertEquals(new LatLng(48.8584, 2.2945), map.getCameraPosition().target);
    }

    @Test
    public void addedPlaceShowsUnderFavouritesAndEmptyNameIsRefused() {
        fix();
        // An empty name is refused with a toast and saves nothing, as the single row found later
        // confirms.
        add("");
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        // The date taken before saving lets assertSavedToday also accept a save that crosses
        // midnight.
        String before = TabsTest.today();
        add("Home");
        assertEquals("Location saved", ShadowToast.getTextOfLatestToast());

        // The favourites item of the bottom navigation replaces the shown fragment, and shown()
        // then finds the new one.
        activity.findViewById(R.id.menu_favorite).performClick();
        idle();
        assertEquals(View.GONE, TabsTest.emptyView(activity));
        RecyclerView list = shown(activity).requireView().findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Home", row(activity, 0, R.id.location));
        TabsTest.assertSavedToday(row(activity, 0, R.id.timestamp), before);
    }
}
