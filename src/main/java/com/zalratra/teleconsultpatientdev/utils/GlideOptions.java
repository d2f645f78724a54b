package com.zalratra.teleconsultpatientdev.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type of the app's Glide requests (GlideRequests wraps plain options in it).
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
