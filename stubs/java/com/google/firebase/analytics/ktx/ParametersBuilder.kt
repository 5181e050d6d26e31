// Stand-in for com.google.firebase.analytics.ktx.ParametersBuilder (analytics Kotlin extensions;
// not served): the Bundle of an event's parameters, filled by the caller.
package com.google.firebase.analytics.ktx

import android.os.Bundle

class ParametersBuilder {
    val bundle = Bundle()
}
