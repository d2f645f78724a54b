/*
 * Glide module found through its @GlideModule annotation that makes Glide fetch GlideUrl models
 * through OkHttp instead of its default URL loader.
 */
package com.zalratra.teleconsultpatientdev.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

@GlideModule
public class UnsafeOkHttpGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Built once, when Glide sets up its registry, and shared by every URL load afterwards.
        OkHttpClient okHttpClient = new OkHttpClient();

        // Load GlideUrl models through an OkHttp client with default certificate validation
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
