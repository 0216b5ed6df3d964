/*
 * Each call to getClient builds a new Retrofit with a Gson converter, which maps response bodies
 * onto classes such as GpsModel. The Handler created first is bound to the main looper, and the
 * callback executor posts every callback through it.
 */
package com.dalronor.liveearthmap.api;

import android.os.Handler;
import android.os.Looper;

import com.dalronor.liveearthmap.MyApplication;
import com.dalronor.liveearthmap.R;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit for the app's config server, whose base URL is the config_server_url
 * string resource, read through MyApplication.context, so it must be set first.
 */
public class APIClient {

    /**
     * Retrofit's builder throws when the base URL is malformed or its path does not end in a
     * slash, so the resource string must meet both rules.
     */
    public static Retrofit getClient() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(MyApplication.context.getString(R.string.config_server_url))
                .addConverterFactory(GsonConverterFactory.create())
                // Answers arrive on the main thread, as Retrofit does on a device.
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build();
    }
}
