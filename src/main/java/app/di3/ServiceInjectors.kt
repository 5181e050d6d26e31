/*
 * Assigns the dependencies of the app's push, notification-intent, notification-listener and
 * socket services by hand from an AppComponent. Each dependency is taken from one of the
 * component's providers or built as a helper around the application context. Each inject function
 * must run on an already created service before that service reads these fields. The socket
 * service's injector fills the fields declared on the SocketService base through the private
 * helper first, then its own fields.
 */
@file:JvmName("ServiceInjectors")

package app.di3

import android.content.Context
import app.notifications.ContextHolder
import app.notifications.SpotlightImageHelper
import app.notifications.ui.ForegroundNotificationHandler
import app.notifications.ui.NotificationFactory
import app.notifications.ui.NotificationFieldTranslator
import app.notifications.ui.OrderNumberImageGenerator
import app.notifications.ui.TranslationResolver
import com.eltara.k.common.socket.SocketService
import com.eltara.k.customer.CustomerSocketService
import com.eltara.k.customer.notifications.CustomerFirebaseMessagingService
import com.eltara.k.customer.notifications.NotificationIntentService
import com.eltara.k.customer.notifications.NotificationListenerService

/*
 * The field injection of the app's services (push, notification bookkeeping, realtime
 * socket), kept in Kotlin because the push service's injected fields are module-internal.
 */

/** The push service and its base class's helpers. */
fun injectMessagingService(component: AppComponent, service: CustomerFirebaseMessagingService) {
    // The context is fetched once and passed to every helper built below, so they all wrap the
    // same object the context provider returned.
    val context: Context = component.contextProvider.get()
    service.notificationFactory = NotificationFactory(component.notificationManagerProvider.get(), context)
    // The holder comes from ServiceFactory's get and is cast to app.util2.ContextHolder, so a
    // factory result of another type throws ClassCastException here.
    service.foregroundNotificationHandler = ForegroundNotificationHandler(
        app.module.ServiceFactory(component.contextProvider, 10).get() as app.util2.ContextHolder, component.orderRepositoryProvider().get()
    )
    service.orderNumberImageGenerator = OrderNumberImageGenerator(context)
    // The translator reads payload fields with the component's Gson and turns them into text
    // through a TranslationResolver built from the context and the component's date-time
    // formatter.
    service.notificationFieldTranslator = NotificationFieldTranslator(
        component.gsonProvider.get(), TranslationResolver(context, component.dateTimeFormatterProvider.get())
    )
    service.userRepository = component.userRepositoryProvider.get()
    service.coroutineHelper = component.appDispatchersProvider.get()
    service.notificationRepository = component.notificationRepositoryProvider.get()
    service.announcementRepository = component.announcementRepositoryProvider.get()
    // This ContextHolder is the app.notifications type imported above, not the app.util2 type cast
    // a few lines earlier.
    service.deviceRegistry = ContextHolder(context)
    service.strings = component.stringProvider.get()
    service.gson = component.gsonProvider.get()
    service.spotlightImageHelper = SpotlightImageHelper(context)
}

/** Removes a dismissed notification from the in-app list. */
fun injectNotificationIntentService(component: AppComponent, service: NotificationIntentService) {
    // The intent service gets only the repository and the notification manager.
    service.notificationRepository = component.notificationRepositoryProvider.get()
    service.notificationManager = component.notificationManagerProvider.get()
}

/** The system notification listener. */
fun injectNotificationListenerService(component: AppComponent, service: NotificationListenerService) {
    service.notificationRepository = component.notificationRepositoryProvider.get()
}

/** The socket service (started and bound by the order screens). */
fun injectSocketService(component: AppComponent, service: CustomerSocketService) {
    // The base helper and the lines below assign fields with distinct names, so each field is set
    // exactly once.
    injectSocketServiceBase(component, service)
    service.sessionRepository = component.orderMessageRepositoryProvider.get()
    service.announcementRepository = component.announcementRepositoryProvider.get()
    service.orderCollectionHelper = component.orderCollectionHelperProvider.get()
    service.notificationRepository = component.notificationRepositoryProvider.get()
    service.notificationManager = component.notificationManagerProvider.get()
}

/**
 * Takes the SocketService base type, so any subclass's injector can reuse it; being private, only
 * injectSocketService in this file calls it.
 */
private fun injectSocketServiceBase(component: AppComponent, service: SocketService) {
    service.cacheStore = component.cacheStoreProvider.get()
    service.coroutineHelper = component.appDispatchersProvider.get()
    service.gson = component.gsonProvider.get()
    // orderRepositoryProvider and payloadRepositoryProvider are called as functions, unlike the
    // property-style providers, and get is called on the provider each returns.
    service.orderRepository = component.orderRepositoryProvider().get()
    service.commentsStateHelper = component.commentsStateHelperProvider.get()
    service.userRepository = component.userRepositoryProvider.get()
    service.vehicleRepository = component.vehicleViewModelProvider.get()
    service.payloadRepository = component.payloadRepositoryProvider().get()
    service.workManager = component.workManagerProvider.get()
}
