/*
 * Converts the app's User and Region models back into the server's API objects, which can then be
 * serialized. toJson copies fields one to one and lower-cases enum names into the text the server
 * uses. It maps nested lists into their API shapes and hands the region and the user preferences
 * to their own converters. Region.toApiObject starts from the all-values constructor with only the
 * flags given and fills the remaining fields through setters. The JvmName makes Java callers see
 * these functions as static methods of UserJson.
 */
@file:JvmName("UserJson")

package app.utils

import api.dto.CustomerSettingsData
import api.dto.DriverSettingsApiObject
import api.dto.LegalDocument
import api.dto.UserApiObject
import api.dto.UserRoleApiObject
import api.dto.UserSettingsDto
import app.jobsite.User
import app.order.api.PourElementApiObject
import app.order.api.PourMethodApiObject
import app.region.Region
import app.site.SiteAccessRight
import app.ssd.CollectionUtilsKt
import dvir.DvirCategoryApiObject
import dvir.DvirDefectApiObject
import dvir.RegionApiObject

/**
 * The user in the form the server sends it, as the "user" preference stores it; User(apiObject)
 * reads it back.
 */
fun User.toJson(): UserApiObject = UserApiObject().also { api ->
    api.id = userId
    api.external_id = externalId
    api.device_id = deviceId
    api.site_access_rights = siteIds.map { SiteAccessRight(it.siteId) }
    // lowercase() ignores the device locale, so a constant ADMIN always becomes "admin", whatever
    // the language setting.
    api.roles = roles.map { UserRoleApiObject(it.name.lowercase()) }
    api.permissions = permissions.map { it.name.lowercase() }
    api.user_type = userType.name.lowercase()
    api.given_name = givenName
    api.last_name = lastName
    api.company_id = companyId
    api.email = email
    api.system_id = systemId
    api.region = region?.toApiObject()
    // Each legal document keeps only its version and accepted flag.
    api.legal_documents = legalDocuments.map { document ->
        LegalDocument().apply {
            version = document.version
            accepted = document.accepted
        }
    }
    api.user_preferences = userPreferences?.toApiObject()
    // With no settings the field stays null; inside, driver and customer settings are each null
    // when absent rather than empty objects.
    api.user_settings = userSettings?.let { settings ->
        UserSettingsDto().apply {
            driver_settings = settings.driverSettings?.let {
                DriverSettingsApiObject().apply {
                    setZello(it.zello)
                    setZelloNetwork(it.zelloNetwork)
                    setMaps(it.maps)
                    setShowHealthDialog(it.showHealthDialog)
                    setDvir(it.dvir)
                    setFlraOptional(it.isFlraOptional)
                    setTourmaline(it.tourmaline)
                }
            }
            customer_settings = settings.customerSettings?.let {
                // Only the slump flag is carried over for customer settings.
                CustomerSettingsData().apply { slump_modify_allowed = it.slump }
            }
        }
    }
    // A missing signaling type leaves the field null instead of writing a text value.
    api.signaling_type = signalingType?.name?.lowercase()
}

/**
 * The region in the form the server sends it; Region(apiObject) reads it back. Only the flags go
 * through the all-values constructor, and the rest through the setters.
 */
fun Region.toApiObject(): RegionApiObject {
    // 0x60002: systemId "" and empty pour lists to start with, flags as given
    val api = RegionApiObject(
        null, null, null, null, null, null, null, null, null, null,
        showBatchEndTimeForStartLoad, null, isMessagingEnabled == true, null,
        isStandAlone, isESignatureEnabled, isEuropeanBusinessModelRegion,
        null, null, null, null, isOrderReservationEnabled, 0x60002
    )
    api.setId(regionId)
    // This replaces the starting systemId the constructor put in place.
    api.setSystemId(systemId)
    api.setFullName(fullName)
    api.setDispatchPhoneNumber(dispatchPhoneNumber)
    api.setDefaultGroutItemId(defaultGroutItemId)
    api.setDefaultGroutItemExternalId(defaultGroutItemExternalId)
    api.setDefaultProductItemUom(defaultProductItemUom)
    api.setDefaultWaterAddedUom(defaultWaterAddedUom)
    api.setDefaultDistanceUom(defaultDistanceUom)
    api.setDefaultUnknownMixId(defaultUnknownMixId)
    // Each risk assessment question goes through toTranslation.
    api.setRiskAssessmentQuestions(riskAssessmentQuestions.map { CollectionUtilsKt.toTranslation(it) })
    // Only the map values are converted, so the map keys are dropped. A null category map gives
    // null, and a category's null defect map gives a null defect list.
    api.setDvirCategories(dvirCategories?.values?.map { category ->
        DvirCategoryApiObject(
            category.id, category.translationKey, category.defaultValue, category.isActive,
            category.defects?.values?.map { defect ->
                DvirDefectApiObject(defect.id, defect.translationKey, defect.defaultValue, defect.isActive, defect.severity)
            }
        )
    })
    // Pour methods and elements keep their key, translation key and default value in the same
    // order.
    api.setPourMethods(pourMethods.map { PourMethodApiObject(it.key, it.translationKey, it.defaultValue) })
    api.setPourElements(pourElements.map { PourElementApiObject(it.key, it.translationKey, it.defaultValue) })
    api.setDefaultPourMethod(defaultPourMethodKey)
    api.setDefaultPourElement(defaultPourElementKey)
    return api
}
