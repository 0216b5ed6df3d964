/*
 * Starts the Mobile Ads SDK when the process starts, then fetches ad settings from the server to
 * decide which ad unit ids the shared VARIABLES object gets before the ads load. getGpsData queues
 * one Retrofit call that can take one of three paths. A body with stop unset takes the resource
 * ids plus the server's click count and delay. A body with stop set blanks every id. A missing
 * body or a failed call takes the resource ids with a fixed count and a 10000 ms delay. Each path
 * ends in loadAds, which raises the static isAdLoaded flag the splash screen waits for, and the
 * server path also sets isUpdated from the reported version code.
 */
package com.dalronor.liveearthmap;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.dalronor.liveearthmap.AdsServices.APIInterface;
import com.dalronor.liveearthmap.adsMonatization.AppOpenManager;
import com.dalronor.liveearthmap.adsMonatization.BannerAds;
import com.dalronor.liveearthmap.adsMonatization.InterstitialAds;
import com.dalronor.liveearthmap.adsMonatization.NativeAds;
import com.dalronor.liveearthmap.adsMonatization.VARIABLES;
import com.dalronor.liveearthmap.api.APIClient;
import com.dalronor.liveearthmap.api.GpsModel;
import com.dalronor.liveearthmap.utils.ConstantsData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyApplication extends Application {
    private static MyApplication ourInstance;
    private AppOpenManager appOpenManager = null;
    /**
     * Set to the application context in onCreate, so it is null until the application has been
     * created.
     */
    public static Context context = null;

    /**
     * Becomes true only when loadAds runs, whichever id path led there, and the splash screen
     * polls it.
     */
    public static Boolean isAdLoaded = false;
    public static Boolean isUpdated = false;
    APIInterface apiInterface;
    String MY_PREFS_NAME = "GpsData";
    String PRIVACY = "Gps";
    String appId = "";
    String bannerId = "";
    String bigBannerId = "";
    String interstitialId = "";
    String gpsObject;
    Call<GpsModel> call = null;
    Gson gson = null;

    /**
     * Creates an instance on the first call and returns that same one afterwards.
     */
    public static MyApplication getInstance() {
        if (ourInstance == null) {
            ourInstance = new MyApplication();
        }
        return ourInstance;

    }


    @Override
    public void onCreate() {
        super.onCreate();
        context = this.getApplicationContext();
        MobileAds.initialize(MyApplication.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        LoadIds();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the extra dex files before any of their classes are needed, which is why it
        // sits in attachBaseContext rather than onCreate.
        MultiDex.install(this);


    }

    void LoadIds() {
        getGpsData();

    }


    public void getGpsData(){
        gson = new Gson();
        apiInterface = APIClient.getClient().create(APIInterface.class);
        try {
            call = apiInterface.getAds();
        } catch (Exception e) {
            e.printStackTrace();
            appids("4");

        }

        // The call runs asynchronously, so onCreate returns before any ids are set, and isAdLoaded
        // stays false until a callback finishes.
        call.enqueue(new Callback<GpsModel>() {
            @Override
            public void onResponse(Call<GpsModel> call, Response<GpsModel> response) {
                GpsModel gpsModel = response.body();
                if (gpsModel != null && !gpsModel.isStop()) {
                    ids(gpsModel);

                } else if (gpsModel != null && gpsModel.isStop()) {

                    emptyIds();
                } else {

                    // no body in the response: fall back to the bundled ids
                    appids("4");

                }

            }

            @Override
            public void onFailure(Call<GpsModel> call, Throwable t) {
                // Cancels the call unless it is already cancelled, then falls back to the resource
                // ids just as a response with no body does.
                if (!call.isCanceled()) {

                    call.cancel();

                }
                appids("4");

            }
        });
    }

    void verifyResponse(GpsModel gpsModel) {
        try {
            // Stores the model as JSON under the Gps key in the GpsData preferences. commit writes
            // synchronously, and any exception is dropped, leaving the earlier value in place.
            String jsonString = gson.toJson(gpsModel, GpsModel.class);
            SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
            editor.putString(PRIVACY, jsonString);
            editor.commit();

        } catch (Exception e) {

        }

    }



    void appids(String click) {

        appId = getString(R.string.app_id);
        VARIABLES.INSTANCE.setAM_BANNER_ID(getString(R.string.banner_id));
        VARIABLES.INSTANCE.setAM_RECTANGLE_ID(getString(R.string.rectangle_id));
        VARIABLES.INSTANCE.setAM_INNER_NATIVE_ID(getString(R.string.native_id));
        VARIABLES.INSTANCE.setAM_INNER_INTERSTITIAL_ID(getString(R.string.interstitial_id));
        VARIABLES.INSTANCE.setAM_APP_OPEN(getString(R.string.app_open));

        // The string passed in is parsed, so appids("4") sets enters to 4, while the delay is
        // fixed at 10000 whatever the argument.
        VARIABLES.INSTANCE.setEnters(Integer.parseInt(click));
        VARIABLES.INSTANCE.setDELAY(10000);

        loadAds();

    }

    void ids(GpsModel gpsModel) {

        appId = getString(R.string.app_id);
        VARIABLES.INSTANCE.setAM_BANNER_ID(getString(R.string.banner_id));
        VARIABLES.INSTANCE.setAM_RECTANGLE_ID(getString(R.string.rectangle_id));
        VARIABLES.INSTANCE.setAM_INNER_NATIVE_ID(getString(R.string.native_id));
        VARIABLES.INSTANCE.setAM_INNER_INTERSTITIAL_ID(getString(R.string.interstitial_id));
        VARIABLES.INSTANCE.setAM_APP_OPEN(getString(R.string.app_open));

        // CLICK and TIME arrive as strings, so a TIME of "8000" sets DELAY to 8000. A non-numeric
        // value throws NumberFormatException before loadAds runs.
        VARIABLES.INSTANCE.setEnters(Integer.parseInt(gpsModel.getCLICK()));
        VARIABLES.INSTANCE.setDELAY(Integer.parseInt(gpsModel.getTIME()));





        loadAds();

        checkAppVersion(gpsModel.getVersion_code());


    }

    /**
     * Still ends in loadAds, so the flag the splash screen waits on is raised even though every id
     * is empty.
     */
    void emptyIds() {
        appId = "";
        bannerId = "";
        bigBannerId = "";
        ConstantsData.native_id = "";
        interstitialId = "";
        // The ad code reads the VARIABLES ids, so these are emptied too.
        VARIABLES.INSTANCE.setAM_BANNER_ID("");
        VARIABLES.INSTANCE.setAM_RECTANGLE_ID("");
        VARIABLES.INSTANCE.setAM_INNER_NATIVE_ID("");
        VARIABLES.INSTANCE.setAM_INNER_INTERSTITIAL_ID("");
        VARIABLES.INSTANCE.setAM_APP_OPEN("");
        loadAds();
    }

    void loadAds() {
        isAdLoaded = true;

        NativeAds.Companion.getInstance().loadInnerNativeAd(this);
        InterstitialAds.Companion.getInstance().loadInnerInterstitial(this);
        BannerAds.Companion.getInstance().loadBannerAd(this);
        BannerAds.Companion.getInstance().loadRectanglulerAd(this);
        // Reads the app open id from VARIABLES, so callers must fill VARIABLES before calling
        // this.
        appOpenManager = new AppOpenManager(this, VARIABLES.INSTANCE.getAM_APP_OPEN());

    }


    /**
     * Stores its result in the static isUpdated flag, and only the server path in ids calls it.
     */
    void checkAppVersion(int versionCode) {

        // This build's version code (7) or lower sets isUpdated, so 7 gives true and 8 gives false.
        if (BuildConfig.VERSION_CODE >= versionCode) {
            isUpdated = true;

        } else {
            isUpdated = false;
        }


    }

}
