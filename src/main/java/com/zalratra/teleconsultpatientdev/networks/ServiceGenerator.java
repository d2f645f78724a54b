/*
 * Factory for the Retrofit proxies behind every service interface in this package. Because all of
 * them run on the same client, they share its connection pool and dispatcher.
 */
package com.zalratra.teleconsultpatientdev.networks;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services for a base URL. The base URL must end in '/', and the endpoints of the
 * service are resolved against it. One OkHttp client is shared by every service.
 */
public class ServiceGenerator {
    /**
     * Built once when the class loads, with OkHttp's default settings and no interceptors.
     */
    private static final OkHttpClient httpClient = new OkHttpClient.Builder().build();

    /**
     * A new Retrofit instance is built on every call, so a changed base URL applies to the next
     * request. Plain Gson is used: @SerializedName names the keys, and fields without @Expose are
     * still read and written.
     */
    public static <S> S create(Class<S> serviceClass, String baseUrl) {
        // baseUrl throws IllegalArgumentException when the URL cannot be parsed or its path does
        // not end in '/'.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks run on the main thread, as Retrofit does by itself on a device.
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
        // create accepts only an interface. Retrofit reads each method's annotations on its first
        // call, so a badly annotated method fails then, not here.
        return retrofit.create(serviceClass);
    }
}
