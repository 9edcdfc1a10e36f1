package app.main.base.common.presentation.authentication.view.mapper

/**
 * The extra authentication options (as the configuration names them) and their rows' view types.
 */
object AuthViewTypeMapper {

    const val SIGN_UP = "sign_up"
    const val SIGN_IN = "sign_in"

    const val SIGN_UP_VIEW_TYPE = 0
    const val SIGN_IN_VIEW_TYPE = 1

    /**
     * Anything but SIGN_IN, unknown options included, gets the sign-up row.
     */
    fun toAuthViewType(authOption: String) = if (authOption == SIGN_IN) SIGN_IN_VIEW_TYPE else SIGN_UP_VIEW_TYPE
}
