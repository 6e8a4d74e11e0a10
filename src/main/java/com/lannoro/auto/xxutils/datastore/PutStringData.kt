package com.lannoro.auto.xxutils.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * putStringData
 * 存储字符串参数
 *
 * @param preferences MutablePreferences
 * @param key String
 * @param value String
 */
suspend fun putStringData(preferences: MutablePreferences, key: String, value: String) {
    // Replaces any value under this name; read it back with a String key.
    val dataStoreKey = stringPreferencesKey(key)
    preferences[dataStoreKey] = value
}
