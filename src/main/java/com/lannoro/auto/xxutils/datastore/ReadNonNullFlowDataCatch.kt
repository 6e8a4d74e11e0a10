/*
 * Handles a Preferences flow error: an IOException is printed and replaced by one empty snapshot,
 * where readers fall back to defaults; anything else is rethrown.
 */
package com.lannoro.auto.xxutils.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun readNonNullFlowDataCatch(collector: FlowCollector<Preferences>, e: Throwable) {
    when (e) {
        is IOException -> {
            e.printStackTrace()
            collector.emit(emptyPreferences())
        }
        else -> {
            throw e
        }
    }
}
