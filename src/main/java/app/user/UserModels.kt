package app.user

import api.dto.ForemenResponse
import app.api.models.OrderNotificationSettings as NotificationSettingsApiObject
import app.jobsite.Foremen
import app.jobsite.User
import app.jobsite.UserPreferences
import app.notification.NotificationSettings
import app.notification.OrderNotificationSettings
import mapping.FieldNameResolver

/**
 * Copies of the user and its preferences with some values replaced, for the repository's Kotlin
 * code (User and UserPreferences are Java classes without named-argument copies).
 */
fun User.copy(userPreferences: UserPreferences? = this.userPreferences): User =
    User(
        userId, externalId, deviceId, siteIds, roles, permissions, userType,
        givenName, lastName, companyId, email, systemId, region, legalDocuments, userPreferences,
        userSettings, signalingType
    )

fun UserPreferences.copy(
    sitesSelected: List<String> = this.sitesSelected,
    usersSelected: List<String> = this.usersSelected,
    notificationSettings: NotificationSettings = this.notificationSettings,
    includeUnknownProfile: Boolean = this.includeUnknownProfile
): UserPreferences = UserPreferences(sitesSelected, usersSelected, notificationSettings, includeUnknownProfile)

/** The settings as stored in the preferences and sent to the server. */
fun NotificationSettings.toSerializable(): NotificationSettingsApiObject = FieldNameResolver.toApiObject(this)

/** Settings read back from their stored form; both order groups must be present. */
fun NotificationSettings(apiObject: NotificationSettingsApiObject): NotificationSettings =
    NotificationSettings(
        apiObject.distinctive_sound_dispatch_messages,
        OrderNotificationSettings(apiObject.listed_orders),
        OrderNotificationSettings(apiObject.unlisted_orders)
    )

fun ForemenResponse.toUserList(): Foremen = Foremen(foremen.orEmpty().map { User(it) })
