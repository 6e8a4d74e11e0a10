package com.lannoro.auto.xxutils.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.doublePreferencesKey

/**
 * putDoubleData
 * 存储Double浮点数参数
 *
 * @param preferences MutablePreferences
 * @param key String
 * @param value Double
 */
suspend fun putDoubleData(preferences: MutablePreferences, key: String, value: Double) {
    // Replaces any value under this name; read it back with a Double key.
    val dataStoreKey = doublePreferencesKey(key)
    preferences[dataStoreKey] = value
}
