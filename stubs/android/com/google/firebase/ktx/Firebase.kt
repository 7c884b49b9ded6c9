/* Stand-in for Firebase (its KTX modules are not served): the entry object the app calls. */
package com.google.firebase.ktx

object Firebase
