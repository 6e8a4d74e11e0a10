package com.lannoro.auto.xxutils.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * putBooleanData
 * 存储布尔值参数
 *
 * @param preferences MutablePreferences
 * @param key String
 * @param value Boolean
 */
suspend fun putBooleanData(preferences: MutablePreferences, key: String, value: Boolean) {
    // Replaces any value already stored under this name in the given preferences.
    val dataStoreKey = booleanPreferencesKey(key)
    preferences[dataStoreKey] = value
}
