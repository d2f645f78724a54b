/*
 * Request manager that hands out GlideRequest builders instead of plain RequestBuilder ones,
 * giving every chain it starts the narrowed return types. Request options stored on the manager
 * are normalized in setRequestOptions before RequestManager keeps them.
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
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

@SuppressWarnings
        ("unused")
public class GlideRequests extends RequestManager {
    // lifecycle lets this manager pause, resume and clear its requests along with its host, and
    // treeNode links it to child managers of nested hosts.
    public GlideRequests(@NonNull Glide glide, @NonNull
            Lifecycle lifecycle, @NonNull
                                 RequestManagerTreeNode
                                 treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }
    @NonNull
    @Override
    public <ResourceType>
    GlideRequest<ResourceType> as(@NonNull Class<ResourceType>
                                                                resourceClass) {
        // RequestManager builds its builders through as, which is why the casts in asBitmap,
        // asGif, asDrawable and the load overloads below hold.
        return new GlideRequest<>(glide, this, resourceClass,
                context);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // Decodes to a Bitmap; an animated GIF yields its first frame.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> asGif() {
        // Loads of sources that are not GIFs fail.
        return (GlideRequest<GifDrawable>) super.asGif();
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }
    @NonNull
    @CheckResult
    @SuppressLint("CheckResult")
    @Override
    public GlideRequest<Drawable>
    load(@Nullable Drawable resourceId) {
        // The plain load path decodes to Drawable, so loading without an asX call gives
        // GlideRequest<Drawable>.
        return (GlideRequest<Drawable>)
                super.load(resourceId);
    }
    @NonNull
    @CheckResult
    @SuppressLint("CheckResult")
    @Override
    public GlideRequest<Drawable> load(@Nullable String
                                               string) {
        return (GlideRequest<Drawable>) super.load(string);
    }
    @NonNull
    @CheckResult
    @Override
    @SuppressLint("CheckResult")
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }
    @NonNull
    @CheckResult
    @SuppressLint("CheckResult")
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }
    @NonNull
    @CheckResult
    @Override
    @SuppressLint("CheckResult")
    @SuppressWarnings("unchecked")
    public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable
                                               Integer resourceId) {
        return (GlideRequest<Drawable>)
                super.load(resourceId);
    }
    // Wraps plain RequestOptions in GlideOptions before storing them.
    @Override
    protected void setRequestOptions(@NonNull RequestOptions
                                             toSet) {
        // An instance that is already GlideOptions is stored as given; any other RequestOptions
        // are merged through apply into a fresh GlideOptions, leaving the caller's object
        // untouched.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
