package com.calnovo.sdk.presentation.reader.view.custom

/**
 * How the reader shows an issue: its pages, or its stories as text.
 */
enum class ReadMode(val value: Int) {
    /**
     * Each mode carries its own number in value, apart from its ordinal.
     */
    PDF(0),
    TEXT(1)
}
