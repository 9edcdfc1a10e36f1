package com.calnovo.sdk.domain.interactor

import javax.inject.Inject

/**
 * The reader's customisable parts; for now, the gestures and tools its how-to-navigate help explains.
 */
class ReaderCustomizationInteractor @Inject constructor() {

    /**
     * Returned in declaration order, so the help shows them in the enum's order.
     */
    fun getHowToNavigateOptions(): List<HowToNavigateOption> = HowToNavigateOption.values().toList()

    enum class HowToNavigateOption {
        TAP_ON, SWIPE, PDF_MODE, TEXT_MODE, TEXT_TOOLS, BOOKMARK, CONTENT_OVERVIEW
    }
}
