package app.profile.contract.screen

/**
 * The screens a profile or settings row opens; each is one list screen with its own rows.
 */
enum class AccountScreen {
    /**
     * In AccountDetailsPresenter, every value but USER_ID and NOTIFICATIONS gets the library rows.
     */
    ABOUT, ACCOUNT, PREFERENCES, SUPPORT, HOW_TO_NAVIGATE, LIBRARY_STORAGE, DOWNLOAD_OPTIONS, READER, NOTIFICATIONS, USER_ID
}
