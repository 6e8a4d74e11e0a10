/*
 * Reads one boolean setting once from the shared KSPDataStore owner, suspending until the first
 * snapshot arrives.
 */
package com.lannoro.auto.xxutils.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal suspend fun readBooleanData(key: String, defaultValue: Boolean): Boolean {
    // A null mDataStoreOwner gives false, not defaultValue.
    return KSPDataStore.mDataStoreOwner
        ?.dataStore
        ?.data
        ?.map {
            return@map it[booleanPreferencesKey(key)] ?: defaultValue
        }
        ?.first() ?: false
}
