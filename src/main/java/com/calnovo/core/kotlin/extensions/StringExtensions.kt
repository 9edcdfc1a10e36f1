/*
 * Valid means non-null with at least one non-whitespace character.
 */
package com.calnovo.core.kotlin.extensions

fun String?.isValid(): Boolean = !isNullOrBlank()
