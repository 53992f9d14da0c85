package com.calletia.app.android.app;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type that Glide's annotation processor generates for MyAppGlideModule;
 * GlideRequests keeps its default options of this type. The module adds no extensions, so it adds
 * nothing to RequestOptions.
 */
public final class GlideOptions extends RequestOptions {
}
