package com.eltara.k.customer

import androidx.work.Configuration
import app.di.NetworkModule
import app.di3.AppComponent
import app.di3.ApplicationModule
import com.eltara.k.common.app.RsmBaseApplication

/**
 * The customer app's Application: builds the injection component and gives WorkManager the
 * app's worker factory.
 */
class CustomerApplication : RsmBaseApplication(), Configuration.Provider {

  private val component: AppComponent by lazy {
    AppComponent(ApplicationModule(this), NetworkModule())
  }

  override fun getAppComponent(): AppComponent = component

  override fun getWorkManagerConfiguration(): Configuration =
    Configuration.Builder()
      .setWorkerFactory(component.appWorkerFactory())
      .build()
}
