/*
 * Reads one string preference once: an unset key gives defaultValue, and a missing owner or store
 * gives an empty string.
 */
package com.lannoro.auto.xxutils.datastore

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend fun getStringData(key: String, defaultValue: String): String {
    val dataStoreOwner = KSPDataStore.mDataStoreOwner
        ?: return ""
    val dataStore = dataStoreOwner.dataStore
        ?: return ""
    val flow = dataStore.data ?: return ""
    val stringFlow = flow.map { preferences -> preferences[stringPreferencesKey(key)] ?: defaultValue }
    // first() takes the current snapshot and stops collecting after that one value.
    return stringFlow.first() ?: ""
}
