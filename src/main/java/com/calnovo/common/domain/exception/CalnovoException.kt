package com.calnovo.common.domain.exception

/**
 * A failed request of the app's own, as the presenters tell its kinds apart (see CalnovoErrorType).
 */
open class CalnovoException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
