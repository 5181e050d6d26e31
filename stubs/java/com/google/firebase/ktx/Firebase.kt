// Stand-in for com.google.firebase.ktx.Firebase (Firebase Kotlin extensions; not served): the
// receiver object of the Firebase.xxx extension properties.
package com.google.firebase.ktx

import com.google.firebase.FirebaseApp

object Firebase

val Firebase.app: FirebaseApp
    get() = FirebaseApp.getInstance()
