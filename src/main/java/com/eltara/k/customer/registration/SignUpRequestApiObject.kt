/*
 * Carries the sign-up request fields; each is nullable with a null default, so a no-argument
 * instance can be built, and @Keep keeps it from being shrunk.
 */
package com.eltara.k.customer.registration

import androidx.annotation.Keep
import com.google.firebase.Timestamp

@Keep
data class SignUpRequestApiObject(
    val phone_number: String? = null, val
    region_code: String? = null,
    val type: AccountType? = null,
    val name: String? = null,
    val postal_code: String? = null,
    val email: String? = null,
    val notes: String? = null,
    val created_at: Timestamp? = null,
)
