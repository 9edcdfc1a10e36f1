/*
 * Holds one constant, TAG, whose text "Authentication" serves as a log tag.
 */
package app.authentication.signup.presenter

object LogTag {
    const val TAG = "Authentication"
}
