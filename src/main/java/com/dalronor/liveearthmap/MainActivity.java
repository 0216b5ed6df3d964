/*
 * Hosts a bottom navigation bar that swaps one of five tab fragments into the R.id.content
 * container. The starting tab comes from the "fragment" intent extra, defaulting to 1, and
 * loadFragment maps that number to a menu item and a fragment. Taps on the bar go through the
 * listener, which commits a fresh fragment for the tapped item. A reflection helper turns off the
 * bar's shifting mode, the banner container is handed to the ad singleton, and pressing back shows
 * an interstitial before the activity closes.
 */
package com.dalronor.liveearthmap;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalronor.liveearthmap.Databases.DatabaseHelper;
import com.dalronor.liveearthmap.MenuFragments.Favorities;
import com.dalronor.liveearthmap.MenuFragments.LiveLocation;
import com.dalronor.liveearthmap.MenuFragments.Navigation;
import com.dalronor.liveearthmap.MenuFragments.NearbyMe;
import com.dalronor.liveearthmap.MenuFragments.RecentSearchs;
import com.dalronor.liveearthmap.adsMonatization.BannerAds;
import com.dalronor.liveearthmap.adsMonatization.InterAdDismissCallback;
import com.dalronor.liveearthmap.adsMonatization.InterstitialAds;
import com.dalronor.liveearthmap.utils.BaseActivity;

import java.lang.reflect.Field;

public class MainActivity extends BaseActivity {

    private DatabaseHelper db;
    /**
     * Static, so its value is shared by every instance and outlives the activity; it starts at 0.0
     * and is not written anywhere in this class.
     */
    public static Double odospeed = 0.0;
    /**
     * Tab number from 1 to 5; any other value leaves loadFragment on its LiveLocation default
     * without changing the selected item.
     */
    private int fragment = 1;

    BottomNavigationView navView;

    /**
     * Each branch commits a new fragment instance under the tag LiveLocation's class name, so a
     * lookup by that tag returns whichever tab is showing. Returning false for an unknown id keeps
     * the bar from marking that item as selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            switch (item.getItemId()) {

                case R.id.menu_live_location:
                    fragmentTransaction.replace(R.id.content, new LiveLocation(), LiveLocation.class.getName());
                    fragmentTransaction.commit();
                    return true;

                case R.id.menu_more:
                    fragmentTransaction.replace(R.id.content, new RecentSearchs(), LiveLocation.class.getName());
                    fragmentTransaction.commit();
                    return true;

                case R.id.menu_navigation:
                    fragmentTransaction.replace(R.id.content, new Navigation(), LiveLocation.class.getName());
                    fragmentTransaction.commit();
                    return true;

                case R.id.menu_nearby_me:
                    fragmentTransaction.replace(R.id.content, new NearbyMe(), LiveLocation.class.getName());
                    fragmentTransaction.commit();
                    return true;

                case R.id.menu_favorite:
                    fragmentTransaction.replace(R.id.content, new Favorities(), LiveLocation.class.getName());
                    fragmentTransaction.commit();
                    return true;

            }
            return false;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // A missing extra yields 1, so LiveLocation is shown.
        fragment = getIntent().getIntExtra("fragment", 1);

        db = new DatabaseHelper(this);

        navView = findViewById(R.id.nav_view);
        // The listener is attached before any setSelectedItemId call, so selections made here and
        // in loadFragment can reach it.
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Runs after setContentView, since the helper reads the bar's first child view.
        BottomNavigationViewHelper.removeShiftMode(navView);
        navView.setSelectedItemId(R.id.menu_live_location);

        // Committed after the selection calls, so the tab requested by the intent is the one left
        // in R.id.content.
        loadFragment(fragment);

        // After 15000 ms isVideo becomes true on the main thread; the posted runnable is not
        // removed if the activity finishes sooner.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                isVideo = true;
            }
        }, 15000);
        BannerAds.Companion.getInstance().setBANNERAdView(findViewById(R.id.banner_container));

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Stays false until the delayed post in onCreate; nothing in this class reads it.
     */
    boolean isVideo = false;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity closes only once the callback's
        // onAdDismissed calls finish.
        InterstitialAds.Companion.getInstance().showInnerInterstitialWithCallback(this, MainActivity.this, new InterAdDismissCallback() {
            @Override
            public void onAdDismissed() {
                finish();
            }
        });
    }


    /**
     * For example, 3 selects menu_navigation and commits a Navigation fragment. The selection call
     * may fire the listener, which commits its own instance, and the replace below then commits
     * another on top.
     */
    void loadFragment(int fragment) {
        Fragment tabFragment = new LiveLocation();
        switch (fragment) {

            case 1:
                navView.setSelectedItemId(R.id.menu_live_location);
                tabFragment = new LiveLocation();
                break;

            case 2:
                navView.setSelectedItemId(R.id.menu_nearby_me);
                tabFragment = new NearbyMe();
                break;

            case 3:
                navView.setSelectedItemId(R.id.menu_navigation);
                tabFragment = new Navigation();
                break;

            case 4:
                navView.setSelectedItemId(R.id.menu_favorite);
                tabFragment = new Favorities();
                break;

            case 5:
                navView.setSelectedItemId(R.id.menu_more);
                tabFragment = new RecentSearchs();
                break;
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, tabFragment, LiveLocation.class.getName());
        fragmentTransaction.commit();
    }

    public static class BottomNavigationViewHelper {

        // Turns off the shifting mode of the menu view through its private field.
        public static void removeShiftMode(BottomNavigationView view) {
            // Assumes the first child is the menu view; a ClassCastException here is not caught.
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
            try {
                // getDeclaredField searches only this exact runtime class; if the field is absent
                // the error is logged and the bar keeps its default shifting.
                Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
                shiftingMode.setAccessible(true);
                shiftingMode.setBoolean(menuView, false);
                // Accessibility is reset once the value has been written.
                shiftingMode.setAccessible(false);
                for (int i = 0; i < menuView.getChildCount(); i++) {
                    BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                    //noinspection RestrictedApi
                    item.setChecked(item.getItemData().isChecked());
                }
            } catch (NoSuchFieldException e) {
                Log.e("ERROR NO SUCH FIELD", "Unable to get shift mode field");
            } catch (IllegalAccessException e) {
                Log.e("ERROR ILLEGAL ALG", "Unable to change value of shift mode");
            }
        }
    }
}
