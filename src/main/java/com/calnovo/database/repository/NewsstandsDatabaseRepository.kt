/*
 * Keeps the current newsstand in a one-row SQLite table. setCurrentNewsstand clears the table and
 * inserts the new row, and readCurrentNewsstand reads back at most one row. When the table is
 * empty, getCurrentNewsstand takes the backend's list and saves its first entry, so later calls
 * stay local; an empty list makes first() throw.
 */
package com.calnovo.database.repository

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.calnovo.api.webservice.model.response.NewsstandDto
import com.calnovo.network.repository.NewsstandsApiRepository
import javax.inject.Inject
import javax.inject.Singleton

/** The newsstand the app shows, kept on the device. */
@Singleton
class NewsstandsDatabaseRepository @Inject constructor(context: Context,
                                                       private val newsstandsApiRepository: NewsstandsApiRepository) {

    private val database = object : SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            // The id, name and locale_code columns map to NewsstandDto's three constructor
            // arguments, in that order.
            db.execSQL("CREATE TABLE $TABLE_CURRENT_NEWSSTAND (id INTEGER PRIMARY KEY, name TEXT NOT NULL, locale_code TEXT NOT NULL)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    /** The first time, the first newsstand of the backend's list becomes the current one. */
    suspend fun getCurrentNewsstand(): NewsstandDto =
        readCurrentNewsstand() ?: newsstandsApiRepository.getNewsstands().first().also(::setCurrentNewsstand)

    /** [newsstand] becomes the one the app shows, in place of the last. */
    fun setCurrentNewsstand(newsstand: NewsstandDto) = database.writableDatabase.run {
        // Deleting every row before the insert keeps a single row, the current newsstand.
        delete(TABLE_CURRENT_NEWSSTAND, null, null)
        insert(TABLE_CURRENT_NEWSSTAND, null, ContentValues().apply {
            put("id", newsstand.id)
            put("name", newsstand.name)
            put("locale_code", newsstand.localeCode)
        })
    }

    private fun readCurrentNewsstand(): NewsstandDto? =
        database.readableDatabase.rawQuery("SELECT id, name, locale_code FROM $TABLE_CURRENT_NEWSSTAND LIMIT 1", null).use {
            if (it.moveToFirst()) NewsstandDto(it.getInt(0), it.getString(1), it.getString(2)) else null
        }

    companion object {
        private const val DATABASE_NAME = "newsstands.db"
        private const val TABLE_CURRENT_NEWSSTAND = "current_newsstand"
    }
}
