/*
 * Builds the menu screen and wires each button to its destination. The four map features open
 * MainActivity at a tab number through openTab, the other features open their own activities
 * through open, and both paths hand the intent to the inner interstitial instead of starting it
 * directly. On creation it may also ask for location permission and offer an app update, then
 * fills the native ad slot; the banner is reattached on every resume.
 */
package com.dalronor.liveearthmap;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalronor.liveearthmap.FindArea.AreaFinderActivity;
import com.dalronor.liveearthmap.Parking.MapsParkingActivity;
import com.dalronor.liveearthmap.Parking.PinParkingActivity;
import com.dalronor.liveearthmap.Parking.SavedParkingsActivity;
import com.dalronor.liveearthmap.Translator.ConversationActivity;
import com.dalronor.liveearthmap.Translator.HistoryActivity;
import com.dalronor.liveearthmap.Translator.TranslatorMainActivity;
import com.dalronor.liveearthmap.adsMonatization.BannerAds;
import com.dalronor.liveearthmap.adsMonatization.InterstitialAds;
import com.dalronor.liveearthmap.adsMonatization.NativeAds;
import com.dalronor.liveearthmap.databinding.ActivityMenuBinding;
import com.dalronor.liveearthmap.utils.All_Dialogs;
import com.dalronor.liveearthmap.utils.AppUpdateClickListener;
import com.dalronor.liveearthmap.utils.BaseActivity;
import com.dalronor.liveearthmap.utils.MyLocation;
import com.dalronor.liveearthmap.utils.PermissionDialogClickListener;
import com.dalronor.liveearthmap.utils.PlacesClickListener;

/**
 * The menu Splash opens: each button opens its screen through the inner interstitial. The app
 * has no compass or speedometer screen, so those two buttons stay hidden.
 */
public class MenuActivity extends BaseActivity {

    /**
     * Set in onCreate before any listener or onResume can use it.
     */
    ActivityMenuBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before setContentView so its root becomes the screen and its
        // views are ready for the listeners below.
        binding = ActivityMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // MainActivity reads the tab number from the int extra "fragment".
        binding.navigationbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab numbers run 1 to 4 in the order of these four buttons.
                openTab(1);
            }
        });
        binding.nearbybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTab(2);
            }
        });
        binding.findroutebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTab(3);
            }
        });
        binding.yourlocationsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTab(4);
            }
        });
        binding.areacalculatorbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remaining screens get an explicit intent to their own activity and pass
                // through the same interstitial.
                open(new Intent(MenuActivity.this, AreaFinderActivity.class));
            }
        });
        binding.pinparkingbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new Intent(MenuActivity.this, PinParkingActivity.class));
            }
        });
        binding.parkherebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new Intent(MenuActivity.this, MapsParkingActivity.class));
            }
        });
        binding.yourparkingbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new Intent(MenuActivity.this, SavedParkingsActivity.class));
            }
        });
        binding.translatorbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new Intent(MenuActivity.this, TranslatorMainActivity.class));
            }
        });
        binding.conversationbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new Intent(MenuActivity.this, ConversationActivity.class));
            }
        });
        binding.historybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new Intent(MenuActivity.this, HistoryActivity.class));
            }
        });
        binding.nearbyparkingbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button opens a dialog instead of a screen, and the map search starts only
                // when the dialog's click reaches this listener.
                All_Dialogs.Companion.showNearbyParkingDialog(MenuActivity.this, MenuActivity.this, new PlacesClickListener() {
                    @Override
                    public void onClick(Dialog dialogs) {
                        // A map search for parking around the device's position.
                        Uri gmmIntentUri = Uri.parse("geo:" + MyLocation.INSTANCE.getLatitude() + "," + MyLocation.INSTANCE.getLongitude() + "?q=parking");
                        // For a device at 40.0, -74.0 the URI becomes geo:40.0,-74.0?q=parking.
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                        // setPackage limits the intent to the Google Maps app, so no chooser
                        // shows.
                        mapIntent.setPackage("com.google.android.apps.maps");
                        startActivity(mapIntent);
                        // The dialog is dismissed only after the map search has been started.
                        if (dialogs.isShowing()) {
                            dialogs.dismiss();
                        }
                    }
                });
            }
        });
        binding.compassbtn.setVisibility(View.GONE);
        binding.speedometerbtn.setVisibility(View.GONE);

        // The permission dialog shows only while fine location is not granted; the system request
        // then asks for fine and coarse location together, with request code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            All_Dialogs.Companion.showLocationPermissionDialog(this, this, new PermissionDialogClickListener() {
                @Override
                public void onAllowdClicked() {
                    ActivityCompat.requestPermissions(MenuActivity.this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                }

                // Denying requests nothing, so the permission stays missing until a later launch
                // shows the dialog again.
                @Override
                public void onDenyedClicked() {
                }
            });
        }
        // The update dialog shows on every creation of this screen while MyApplication.isUpdated
        // is false.
        if (!MyApplication.isUpdated) {
            All_Dialogs.Companion.showAppUpdateDialog(this, new AppUpdateClickListener() {
                @Override
                public void onUpdateApp() {
                    openStorePage();
                }
            });
        }
        adsConfigs();
    }

    void adsConfigs() {
        // The native ad is inflated only if one has already been loaded; otherwise
        // binding.amNative keeps its layout as inflated.
        if (NativeAds.Companion.getInnerNative() != null) {
            NativeAds.Companion.getInstance().inflateAmNative(this, NativeAds.Companion.getInnerNative(), binding.amNative);
        }
    }

    /**
     * The one shared banner moves to whichever screen placed it last, so the menu takes it back
     * each time it comes to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BannerAds.Companion.getInstance().setBANNERAdView(binding.bannerContainer);
    }

    /**
     * The tab number travels as an int extra, and the activity starts only through open.
     */
    void openTab(int fragment) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("fragment", fragment);
        open(intent);
    }

    void open(Intent intent) {
        // Nothing here calls startActivity; the intent is only passed on to the interstitial
        // helper.
        InterstitialAds.Companion.getInstance().showInnerInterstitialFront(this, this, intent);
    }

    /**
     * Opens the app's store page, or its web page when no store app is installed.
     */
    void openStorePage() {
        try {
            // The package id comes from BuildConfig, so the page matches the installed app's id.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)));
        } catch (ActivityNotFoundException e) {
            // This runs only when the store intent finds no activity to handle it; the same
            // package id is appended.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID)));
        }
    }
}
