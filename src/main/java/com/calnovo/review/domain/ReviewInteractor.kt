package com.calnovo.review.domain

import stubs.PlayReview
import javax.inject.Inject

/**
 * Asks the Play Store for its in-app review (the stand-in in stubs/ here), which decides itself
 * whether to show it.
 */
class ReviewInteractor @Inject constructor() {

    /**
     * A suspend call, so it must run inside a coroutine.
     */
    suspend fun requestReview() = PlayReview.requestReview()
}
