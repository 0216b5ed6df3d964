/*
 * Tests MainActivity's five tabs and holds the static helpers that the other MenuFragments tests
 * import. open() starts MainActivity with a "fragment" extra from 1 to 5 and idles. shown()
 * returns the tab's fragment, and row() and emptyView() read its list. ITEMS and TABS are parallel
 * arrays indexed by tab number minus one, so tab 3 means R.id.menu_navigation and Navigation.
 */
package com.dalronor.liveearthmap.MenuFragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalronor.liveearthmap.Databases.DatabaseHelper;
import com.dalronor.liveearthmap.MainActivity;
import com.dalronor.liveearthmap.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    static final int[] ITEMS = {R.id.menu_live_location, R.id.menu_nearby_me, R.id.menu_navigation,
            R.id.menu_favorite, R.id.menu_more};
    static final Class<?>[] TABS = {LiveLocation.class, NearbyMe.class, Navigation.class,
            Favorities.class, RecentSearchs.class};

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity open(int tab) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("fragment", tab)).setup().get();
        idle();
        return a;
    }

    static Fragment shown(MainActivity a) {
        // Every tab is looked up under LiveLocation's class name as its tag. The tab test finds
        // all five fragment classes there, so each tab is added under that one tag.
        return a.getSupportFragmentManager().findFragmentByTag(LiveLocation.class.getName());
    }

    /** The text of each row of the tab's list, rows laid out. */
    static String row(MainActivity a, int position, int id) {
        RecyclerView list = shown(a).requireView().findViewById(R.id.recycler_view);
        // A measure and layout pass at a fixed 1080 by 1920 makes the RecyclerView bind its
        // visible rows; without it, findViewHolderForAdapterPosition can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static int emptyView(MainActivity a) {
        // Returns the visibility constant, such as View.VISIBLE or View.GONE, for callers to
        // compare.
        return shown(a).requireView().findViewById(R.id.empty_notes_view).getVisibility();
    }

    /** A row's timestamp shows the date it was saved as yyyy-MM-dd (month, not minutes). */
    static void assertSavedToday(String timestamp, String before) {
        String after = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Comparing against the dates before and after the save lets a save that crosses midnight
        // match either day. The trailing space requires the date to be followed by more of the
        // timestamp.
        assertTrue(timestamp, timestamp.startsWith(before + " ") || timestamp.startsWith(after + " "));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    @Test
    public void eachTabOpensFromExtraAndFromBottomNavigation() {
        // Tabs 1 to 5 map to ITEMS and TABS at index tab - 1. Each is checked as the shown
        // fragment class and as the selected bottom item.
        for (int tab = 1; tab <= 5; tab++) {
            MainActivity a = open(tab);
            assertEquals(TABS[tab - 1], shown(a).getClass());
            BottomNavigationView nav = a.findViewById(R.id.nav_view);
            assertEquals(ITEMS[tab - 1], nav.getSelectedItemId());
        }
        MainActivity a = open(1);
        // Starting on tab 1, the clicks go to tabs 2, 3, 4 and 5 and then back to 1, so every
        // click is a change from the tab before.
        for (int i : new int[] {1, 2, 3, 4, 0}) {
            a.findViewById(ITEMS[i]).performClick();
            idle();
            assertEquals(TABS[i], shown(a).getClass());
        }
    }

    @Test
    public void tappedNearbyPlaceOpensMapSearch() {
        MainActivity a = open(2);
        ExpandableListView list = shown(a).requireView().findViewById(R.id.lvExp);
        list.expandGroup(0);
        // Group 0 (Food & Beverages) is at flat position 0; its children follow: Coffee Shop is the 4th.
        list.performItemClick(null, 4, list.getItemIdAtPosition(4));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // The tapped child becomes the query of a geo URI sent to the Maps package.
        assertEquals("geo:0,0?q=coffee_shop", i.getDataString());
        assertEquals("com.google.android.apps.maps", i.getPackage());
    }

    @Test
    public void listsShowEmptyViewUntilRows() {
        // Favourites (tab 4) and recents (tab 5) start empty in a fresh test database.
        assertEquals(View.VISIBLE, emptyView(open(4)));
        assertEquals(View.VISIBLE, emptyView(open(5)));
        // The row is written through DatabaseHelper before tab 5 is reopened, and the reopened tab
        // then hides the empty view.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).insertRecent("Home , Office");
        assertEquals(View.GONE, emptyView(open(5)));
    }
}
