package com.lannoro.auto.xxutils.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

/**
 * putLongData
 * 存储长整数参数
 *
 * @param preferences MutablePreferences
 * @param key String
 * @param value Long
 */
suspend fun putLongData(preferences: MutablePreferences, key: String, value: Long) {
    // Replaces any value under this name; read back with a Long key.
    val dataStoreKey = longPreferencesKey(key)
    preferences[dataStoreKey] = value
}
