package com.eltara.k.common.app.api.retrofit;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type: every RequestManager of the app holds its options as a
 * GlideOptions.
 */
public final class GlideOptions extends RequestOptions {

    public GlideOptions() {
        super();
    }
}
