// Stand-in for the Gigya (SAP Customer Data Cloud) sign-in SDK, which cannot be had here: only the
// logout that the app calls, counted for tests and runs to read.
package com.gigya.android.sdk

class Gigya private constructor() {

    /** How many times the app signed out of Gigya. */
    var logouts = 0
        private set

    fun logout() {
        // Only counts; Gigya's logout also clears the stored session.
        logouts++
    }

    companion object {
        private val instance = Gigya()

        @JvmStatic
        fun getInstance() = instance
    }
}
