@file:JvmName("CustomerDeviceExtensions")

package app.customer.util

import app.customer2.CustomerDevice
import customer.api.CustomerDeviceApiObject

/**
 * The invited device's number in the form the phone contacts hold it (E.164: "+", dial code,
 * national number), e.g. country code "1" and number "5550101" give "+15550101".
 */
fun CustomerDevice.toFullNumber(): String =
    "+" + countryCode.orEmpty().removePrefix("+") + number.orEmpty()

/**
 * The app's form of an invited device from the server.
 */
fun CustomerDeviceApiObject.mapToApp(): CustomerDevice = CustomerDevice(countryCode, number)
