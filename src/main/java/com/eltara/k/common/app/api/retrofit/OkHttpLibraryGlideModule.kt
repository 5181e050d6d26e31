/*
 * Makes Glide fetch every GlideUrl as an InputStream through the OkHttp client that the
 * application object supplies, replacing Glide's default network loader for that model type.
 */
package com.eltara.k.common.app.api.retrofit

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.LibraryGlideModule
import com.eltara.k.common.app.RsmBaseApplication
import java.io.InputStream

/**
 * A Glide library module that loads [GlideUrl]s through the application's OkHttp client.
 */
@Suppress("unused")
class OkHttpLibraryGlideModule : LibraryGlideModule() {
    public override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The cast throws ClassCastException when the application object is not an
        // RsmBaseApplication.
        val okHttpClientProvider =
            context.applicationContext as RsmBaseApplication
        val okHttpClient = okHttpClientProvider.glideHttpClient.get()
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))
    }
}
