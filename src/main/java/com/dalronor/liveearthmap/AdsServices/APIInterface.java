/*
 * Declares three parameterless Retrofit POST calls, each returning a Call whose response body is
 * parsed into MobileAdsService or GpsModel.
 */
package com.dalronor.liveearthmap.AdsServices;

import com.dalronor.liveearthmap.api.GpsModel;

import retrofit2.Call;
import retrofit2.http.POST;

public interface APIInterface {

    @POST("/gp/gp_apps_one.php")
    Call<MobileAdsService> getGpAds();

    @POST("/facsa/fs_service_one.php")
    Call<MobileAdsService> getMobileAds();

    @POST("/myapp/gp_apps_two.php")
    Call<GpsModel> getAds();


}
