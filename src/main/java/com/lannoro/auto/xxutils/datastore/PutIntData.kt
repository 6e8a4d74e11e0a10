package com.lannoro.auto.xxutils.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * putIntData
 * 存储整数参数
 *
 * @param preferences MutablePreferences
 * @param key String
 * @param value Int
 */
suspend fun putIntData(preferences: MutablePreferences, key: String, value: Int) {
    // Replaces any value under this name; read back with an Int key.
    val dataStoreKey = intPreferencesKey(key)
    preferences[dataStoreKey] = value
}
