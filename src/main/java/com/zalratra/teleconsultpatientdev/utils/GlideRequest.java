/*
 * Request builder whose inherited option and load methods are all narrowed so a chain started from
 * GlideRequests keeps the GlideRequest type through to into(). Each override delegates to
 * RequestBuilder and casts the result, adding no state or logic of its own. The type parameter is
 * the resource the request delivers, such as Drawable or Bitmap, and stays fixed for the whole
 * chain. Option calls build on the same builder, so clone a shared builder before changing it if
 * the original must stay as it was.
 */
package com.zalratra.teleconsultpatientdev.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * RequestBuilder whose option methods keep returning GlideRequest so calls can be chained.
 */
@SuppressWarnings
        ({"unused",
                "deprecation"})
public class GlideRequest<TranscodeType>
        extends RequestBuilder<TranscodeType>  {

    // Package-private, so builders are made only by GlideRequests.as; requestManager ties the load
    // to that manager's lifecycle, and transcodeClass fixes the resource type handed to the
    // target.
    GlideRequest(@NonNull Glide glide, @NonNull
            RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass,
                 @NonNull Context context) {
        super(glide, requestManager, transcodeClass,
                context);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType>
    sizeMultiplier(float sizeMultiplier) {
        // Scales the target size before decoding, e.g. 0.5 on a 200x100 view decodes at 100x50;
        // Glide rejects values outside 0 to 1.
        return (GlideRequest<TranscodeType>)
                super.sizeMultiplier(sizeMultiplier);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType>
    useAnimationPool(boolean useAnimationPool)
    {
        // When true, the load runs on Glide's animation executor instead of the source executor.
        return (GlideRequest<TranscodeType>)
                super.useAnimationPool(useAnimationPool);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull
                                                                 DiskCacheStrategy strategy) {
        // Chooses what the disk cache keeps: original data, the transformed resource, both or
        // neither.
        return (GlideRequest<TranscodeType>)
                super.diskCacheStrategy(strategy);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType>
    priority(@NonNull Priority priority) {
        // Orders this load against other queued loads.
        return (GlideRequest<TranscodeType>)
                super.priority(priority);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int
                                                           id) {
        // id is a drawable resource shown while the load is in progress.
        return (GlideRequest<TranscodeType>)
                super.placeholder(id);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType>
    error(@DrawableRes int id) {
        // Drawable resource shown when the load fails.
        return (GlideRequest<TranscodeType>)
                super.error(id);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType>
    skipMemoryCache(boolean skipMemoryCache) {
        // Passing true bypasses only the in-memory cache; disk caching still follows
        // diskCacheStrategy.
        return (GlideRequest<TranscodeType>)
                super.skipMemoryCache(skipMemoryCache);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int width,
                                                int height) {
        // Fixes the decode size in pixels instead of measuring the target view, e.g. override(300,
        // 200) decodes at about 300x200 before transformations run.
        return (GlideRequest<TranscodeType>)
                super.override(width, height);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType>
    signature(@NonNull Key signature) {
        // The key becomes part of the cache key, so changing it, e.g. to a file's modification
        // time, makes earlier cached results miss.
        return (GlideRequest<TranscodeType>)
                super.signature(signature);
    }
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> set(
            @NonNull Option<Y> option,
            @NonNull Y y) {
        // The generic signature ensures at compile time that y matches the type carried by option.
        return (GlideRequest<TranscodeType>) super.set(option, y);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType>
    decode(@NonNull Class<?> clazz) {
        return (GlideRequest<TranscodeType>)
                super.decode(clazz);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType>
    downsample(@NonNull DownsampleStrategy strategy) {
        // Controls how the source is shrunk toward the requested size before any transformation
        // runs.
        return (GlideRequest<TranscodeType>)
                super.downsample(strategy);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        // Optional transformations are skipped for resource types they cannot handle, rather than
        // failing the load.
        return (GlideRequest<TranscodeType>)
                super.optionalCenterCrop();
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>)
                super.optionalFitCenter();
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fitCenter() {
        // Applied as a required transformation, unlike the optional variants around it.
        return (GlideRequest<TranscodeType>)
                super.fitCenter();
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>)
                super.optionalCenterInside();
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType>
    transform(@NonNull
                      Transformation<Bitmap> transformation) {
        // The transformation is stored in the options and takes part in the cache key, so two
        // transformations that compare equal share cached results.
        return (GlideRequest<TranscodeType>)
                super.transform(transformation);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>)
                super.dontAnimate();
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType>
    apply(@NonNull BaseRequestOptions<?> options) {
        // Merges options into this builder's; values set in options override ones already present
        // here.
        return (GlideRequest<TranscodeType>)
                super.apply(options);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> listener(@Nullable
                                                        RequestListener<TranscodeType>
                                                        listener) {
        // Replaces any listeners already set, and null clears them; addListener below appends
        // instead.
        return (GlideRequest<TranscodeType>)
                super.listener(listener);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> addListener(
            @Nullable RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>)
                super.addListener(listener);
    }
    @SuppressLint("CheckResult")
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        // Every load overload only records the model; nothing is fetched until the request is
        // started on a target.
        return (GlideRequest<TranscodeType>) super.load(model);
    }
    @SuppressLint("CheckResult")
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType>
    load(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>)
                super.load(drawable);
    }
    @NonNull
    @SuppressLint("CheckResult")
    @CheckResult
    @Override
    public GlideRequest<TranscodeType>
    load(@Nullable String string) {
        // A String model may be a URL, a file path or a URI string.
        return (GlideRequest<TranscodeType>)
                super.load(string);
    }
    @SuppressLint("CheckResult")
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>)
                super.load(uri);
    }
    @SuppressLint("CheckResult")
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>)
                super.load(file);
    }
    @SuppressLint("CheckResult")
    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType>
    load(@Nullable @DrawableRes @RawRes Integer integer) {
        // integer is a drawable or raw resource id, as its annotations declare.
        return (GlideRequest<TranscodeType>)
                super.load(integer);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        // Returns an independent copy, so a base request can be reused, e.g. once per list row,
        // without options leaking between uses.
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
