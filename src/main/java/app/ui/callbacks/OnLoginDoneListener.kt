/*
 * Callback interface for being told that a login has completed.
 */
package app.ui.callbacks

interface OnLoginDoneListener {
    fun onLoginDone()
}
