/*
 * Reads one double setting once from the shared KSPDataStore owner, using only the first snapshot.
 */
package com.lannoro.auto.xxutils.datastore

import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal suspend fun readDoubleData(key:String,defaultValue:Double):Double{
    // A null mDataStoreOwner gives 0.0 instead of defaultValue.
    return KSPDataStore.mDataStoreOwner
        ?.dataStore
        ?.data
        ?.map {
            // An absent key yields defaultValue.
            return@map it[doublePreferencesKey(key)] ?:defaultValue
        }
        ?.first() ?:0.0
}
