package com.lannoro.auto.xxutils.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * removeData
 * 移除
 *
 * @param preferences MutablePreferences
 * @param key String
 */
suspend fun removeData(preferences: MutablePreferences, key: String) {
    // Keys match by name only, so this removes a value of any type.
    val dataStoreKey = intPreferencesKey(key)
    preferences.remove(dataStoreKey)
}
