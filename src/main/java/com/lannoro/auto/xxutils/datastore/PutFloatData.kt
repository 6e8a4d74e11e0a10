package com.lannoro.auto.xxutils.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

/**
 * putFloatData
 * 存储浮点数参数
 *
 * @param preferences MutablePreferences
 * @param key String
 * @param value Float
 */
suspend fun putFloatData(preferences: MutablePreferences, key: String, value: Float) {
    // Replaces any value under this name; read it back with a Float key.
    val dataStoreKey = floatPreferencesKey(key)
    preferences[dataStoreKey] = value
}
