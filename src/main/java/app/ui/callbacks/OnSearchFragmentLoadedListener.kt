/*
 * Callback interface for being told that the search fragment has loaded.
 */
package app.ui.callbacks

interface OnSearchFragmentLoadedListener {
    fun onSearchFragmentLoaded()
}
