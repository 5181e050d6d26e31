package com.eltara.k.common.app

import app.core4.BaseApplication
import app.locale.LocaleInfo
import dagger.Lazy
import okhttp3.OkHttpClient

/**
 * The application base shared by the apps: hands the injected Glide HTTP client to
 * OkHttpLibraryGlideModule and the localized context holder to the activities.
 */
abstract class RsmBaseApplication : BaseApplication() {

  /** The OkHttp client Glide loads images through (auth header for the API host only). */
  val glideHttpClient: Lazy<OkHttpClient>
    get() = dispatchingAndroidInjector

  fun getLocalizedContextHolder(): LocaleInfo = localeProvider
}
