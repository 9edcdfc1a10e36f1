package com.calnovo.baseapplication.common.presentation.authentication.view.custom

/**
 * Told which extra authentication option (AuthViewTypeMapper) the user tapped.
 */
interface AuthOptionListener {
    /**
     * This is called with the option the user tapped.
     */
    fun onAuthOptionSelected(authOption: String)
}
