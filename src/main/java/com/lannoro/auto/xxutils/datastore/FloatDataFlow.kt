/*
 * Maps each emitted preferences snapshot to one float setting, so a new value is emitted whenever
 * the store emits.
 */
package com.lannoro.auto.xxutils.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun floatDataFlow(dataStore: Flow<Preferences>, key: String, defaultValue: Float): Flow<Float> {
    return dataStore.map {
        // A missing key falls back to defaultValue; for example, an unset key with default 1.5f
        // emits 1.5f.
        return@map it[floatPreferencesKey(key)] ?: defaultValue
    }
}
