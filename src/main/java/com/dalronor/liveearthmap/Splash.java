/*
 * Shows a full-screen splash, asks for fine location access, and moves on to MenuActivity once the
 * ads are ready or enough checks have passed. One main-thread Handler carries every delayed step.
 * It runs a first check after 5000 ms, then rechecks every 1000 ms, and finally launches the menu
 * 3000 ms after the check that succeeds. Each check also repeats the permission request, and
 * onDestroy clears the handler so nothing runs once the activity is gone. getAdSize sizes an
 * adaptive banner, SnackBarMsg shows a snackbar whose action calls onResume, and
 * isNetworkAvaliable tests for a mobile or Wi-Fi connection.
 */
package com.dalronor.liveearthmap;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdSize;
import com.google.android.material.snackbar.Snackbar;
import com.dalronor.liveearthmap.utils.BaseActivity;

public class Splash extends BaseActivity {

    LinearLayout ad_view;
    Handler handler=null;
     /**
      * Delay before the next check: 5000 for the first one, then 1000 once a check finds the ads
      * not loaded.
      */
     long tmr=5000;
/**
 * Number of checks done so far; once it is above 3 the menu opens even without ads.
 */
int count=0;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ad_view=findViewById(R.id.ad_view);

     splashLoading();
     permission();

    }


void splashLoading(){

    handler = new Handler(Looper.getMainLooper());
    handler.postDelayed(new Runnable() {
        @Override
        public void run() {
            // If the ads never load, the checks at 5, 6, 7 and 8 s see count 0 to 3 and repost.
            // The check at 9 s sees count 4 and calls intentCall, so the menu opens at about 12 s.
            if (MyApplication.isAdLoaded||count>3) {
               intentCall();

            } else {
                tmr=1000;
                // check again shortly while the ads are still loading
                handler.postDelayed(this, tmr);
            }
            // Runs on every check, so the location request is repeated until it is granted.
            permission();
            count++;
        }
    }, tmr);

}

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Dividing pixels by density gives dp, so 1080 px at density 2.75 gives 392.7, which is
        // truncated to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    void SnackBarMsg(View contextView, String snack_msg,String act) {
        Snackbar snackbar = Snackbar.make(contextView, snack_msg, Snackbar.LENGTH_LONG)
                .setAction(act, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The action calls onResume directly, outside the activity lifecycle.
                        Splash.this.onResume();

                    }
                });
        snackbar.setActionTextColor(Color.CYAN);

        View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.DKGRAY);

        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);

snackbar.show();

    }

    /**
     * Schedules on the same handler as the checks, so onDestroy cancels a launch that has not run
     * yet. finish removes the splash from the back stack.
     */
    void intentCall() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent=new Intent(Splash.this,MenuActivity.class);
                startActivity(intent);
                finish();
            }
        }, 3000);



    }


    void permission(){

        // LOLLIPOP_MR1 is API 22, so the request is made only on API 23 and up, where location
        // needs a runtime grant, and only while it is not yet granted.
        if (Build.VERSION_CODES.LOLLIPOP_MR1 < Build.VERSION.SDK_INT && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is the one handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }



    }




    @Override
    protected void onDestroy() {
        // Back during the splash leaves no check or launch to run after it.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {

                // If request is cancelled, the result arrays are empty.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {

                    }
                }

                break;
            }
            // Any other request code goes to the parent class.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }




    /**
     * Returns true when the mobile or Wi-Fi network reports CONNECTED. Any other network type, or
     * neither of these connected, gives false.
     */
    public static boolean isNetworkAvaliable(Context ctx) {
        ConnectivityManager connectivityMgr = (ConnectivityManager) ctx.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null &&
                connectivityMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).
                        getState() == NetworkInfo.State.CONNECTED) {

            return true;
        }


        if (connectivityMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null &&
                connectivityMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).
                        getState() == NetworkInfo.State.CONNECTED)
        {
            return true;
        }



        return false;
    }


}
