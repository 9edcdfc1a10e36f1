package com.calnovo.common.presentation.view

/**
 * An adapter that has ghost rows to show while its data loads: [getShimmerItemAmount] rows of the
 * layout [getShimmerLayoutId], in a grid of [getShimmerSpanCount] columns (a list without one).
 */
interface ShimmerAdapter {

    /**
     * null means a single-column list rather than a grid.
     */
    fun getShimmerSpanCount(): Int?

    fun getShimmerLayoutId(): Int

    /**
     * The number of ghost rows shown.
     */
    fun getShimmerItemAmount(): Int
}
