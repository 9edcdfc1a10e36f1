/*
 * Reads strings, booleans and string arrays by resource id from the injected Context, for callers
 * such as ConfigurationRepository.
 */
package com.calnovo.configuration.domain.repository.resources

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ResourcesRepository @Inject constructor(private val context: Context) {

    fun getString(id: Int): String = context.getString(id)

    fun getBoolean(id: Int): Boolean = context.resources.getBoolean(id)

    fun getStringArray(id: Int): List<String> = context.resources.getStringArray(id).toList()
}
