/*
 * Base Application that a subclass gives a Dagger component through getAppComponent(). onCreate
 * injects the @Inject fields and then runs startup work: migration, order and payload uploads, and
 * Crashlytics setup. Every incoming Configuration passes through applyUserLocale, so a language
 * saved in preferences overrides the system locale. The locale paths read the lateinit
 * preferencesManager, so they work only after onCreate has injected it.
 */
package app.core4

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import app.locale.LocaleInfo
import app.preferences.PreferencesStore
import app.activity.LocaleHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.threetenabp.AndroidThreeTen
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.Lazy
import okhttp3.OkHttpClient
import app.datetime.DatePatterns
import app.helper.AppHelperHolder
import appupdate.AppMigrationService
import app.order.cache.OrderUpdateScheduler
import network.AppDispatchers
import app.payload2.PayloadUploader
import app.di3.ViewModelFactoryBinding
import app.injection.AppInitializer
import javax.inject.Inject
import kotlinx.coroutines.launch

@Suppress("KDocMissingDocumentation", "RedundantSuppression")
public abstract class BaseApplication : Application(), HasAndroidInjector {
  @Inject public lateinit var dispatchingAndroidInjector:
      Lazy<OkHttpClient>

  @Inject public lateinit var androidInjector: DispatchingAndroidInjector<Any>

  @Inject lateinit var coroutineHelper: AppDispatchers

  @Inject lateinit var preferencesManager: PreferencesStore

  @Inject lateinit var localeProvider: LocaleInfo
  @Inject
  lateinit var appMigrationService: AppMigrationService
  @Inject
  lateinit var instabugWrapper: AppInitializer

  @Inject
  lateinit var whatfixWrapper: AppHelperHolder

  @Inject lateinit var orderUpdateUploader: OrderUpdateScheduler
  @Inject
  lateinit var payloadDataUploader: PayloadUploader
  @Inject lateinit var firebaseCrashlytics: FirebaseCrashlytics

  /**
   * Returns the injected dispatcher so dagger.android can inject other Android components from
   * this application.
   */
  override fun androidInjector(): AndroidInjector<Any> {
    return androidInjector
  }

  override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
    val configuration = applyUserLocale(overrideConfiguration)
    return super.createConfigurationContext(configuration)
  }



  abstract fun getAppComponent(): ViewModelFactoryBinding

  /**
   * When preferences hold a pair whose first value is non-empty, returns a copy of the
   * configuration with that locale. For example, a stored ("fr", "CA") gives a new Configuration
   * set to findLocale("fr", "CA"). A null pair or an empty first value returns the argument
   * unchanged, and the argument itself is never modified.
   */
  fun applyUserLocale(configuration: Configuration): Configuration {
    val userLanguage = preferencesManager.getUserLanguage()
    userLanguage?.takeIf { it.first.isNotEmpty() }?.let {
      val newLocale = LocaleHelper.findLocale(it.first, it.second)
      return Configuration(configuration).apply { setLocale(newLocale) }
    }
    return configuration

  }
  override fun onConfigurationChanged(newConfiguration: Configuration) {
    val configuration = applyUserLocale(newConfiguration)
    super.onConfigurationChanged(configuration)
    // Runs after super has applied the adjusted configuration. The same preferred locale is then
    // also pushed into localeProvider.
    DatePatterns.initPatterns()
    preferencesManager.getUserLanguage()?.takeIf { it.first.isNotEmpty() }?.let {
      val newLocale = LocaleHelper.findLocale(it.first, it.second)
      localeProvider.setLocale(newLocale)
      LocaleHelper.createLocalizedContext(baseContext, newLocale)
    }
  }

  override public open fun onCreate() {
    super.onCreate()
    AndroidThreeTen.init(this)

    // Fills every @Inject lateinit field. Each later line here reads one of them, and reading one
    // earlier throws UninitializedPropertyAccessException.
    getAppComponent().inject(this)
    instabugWrapper.attachApplication(this)
    appMigrationService.migrate()

    orderUpdateUploader.uploadOrderUpdates()

    // The payload upload runs in a coroutine on the AppDispatchers main scope, so onCreate
    // continues without waiting for it.
    coroutineHelper.getMainScope().launch {
      payloadDataUploader.uploadExistingPayloadUpdates()
    }
    firebaseCrashlytics.setCrashlyticsCollectionEnabled(true)
    whatfixWrapper.checkAppHelper()
  }
}
