package com.calnovo.api.webservice.exception

/**
 * An error of the Gigya account service: its error code, the code of the field check that failed
 * and its error type. It is not a CalnovoException, so presenters handle it apart.
 */
class GigyaException(
    val errorCode: Int,
    val validationErrorCode: Int?,
    val errorType: String,
    message: String?
) : Exception(message)
