package com.calnovo.common.domain.exception

/**
 * Groups the kinds of CalnovoException so callers can tell them apart with is or when.
 */
object CalnovoErrorType {

    /**
     * The backend refused the request, with its error code and message.
     */
    class ApiError(val errorCode: String?, val errorMessage: String?) : CalnovoException(errorMessage)

    /**
     * The backend could not be reached.
     */
    class NetworkError(cause: Throwable) : CalnovoException(cause = cause)
}
