/*
 * Robolectric shadow that swaps Geocoder lookups for a static list of Address entries that tests
 * add through know(). Forward lookups match the feature name exactly, and reverse lookups match
 * latitude and longitude by exact double equality. The max argument is ignored, so every match
 * comes back, and no match gives an empty list.
 */
package com.dalronor.liveearthmap.MenuFragments;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Geocoder that knows the places a test gives it, by name and by exact coordinates. */
@Implements(Geocoder.class)
public class FakeGeocoder {
    static final List<Address> places = new ArrayList<>();

    static void know(String name, double lat, double lng) {
        Address a = new Address(Locale.US);
        a.setFeatureName(name);
        // Tests read this line back, for example "Eiffel Tower street 1" as the address shown for
        // a fix.
        a.setAddressLine(0, name + " street 1");
        a.setLatitude(lat);
        a.setLongitude(lng);
        places.add(a);
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int max) {
        List<Address> found = new ArrayList<>();
        for (Address a : places) if (a.getFeatureName().equals(name)) found.add(a);
        return found;
    }

    @Implementation
    protected List<Address> getFromLocation(double lat, double lng, int max) {
        List<Address> found = new ArrayList<>();
        for (Address a : places) if (a.getLatitude() == lat && a.getLongitude() == lng) found.add(a);
        return found;
    }
}
