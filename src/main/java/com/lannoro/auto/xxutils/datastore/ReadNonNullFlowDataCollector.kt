/*
 * Maps each Preferences snapshot to one key's value, forwarding defValue downstream when the key
 * is unset.
 */
package com.lannoro.auto.xxutils.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class ReadNonNullFlowDataCollector<T>(
    private val collector: FlowCollector<Any>,
    private val key: Preferences.Key<Any>,
    private val defValue: Any
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A stored value always wins over defValue.
        collector.emit(value[key] ?: defValue)
    }
}
