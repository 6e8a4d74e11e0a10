/*
 * Turns a Preferences flow into a flow of one key's value, substituting defValue whenever that key
 * is absent from a snapshot.
 */
package com.lannoro.auto.xxutils.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * readNonNullFlowData
 * 读取非null类型的参数流
 *
 * @param key Preferences.Key<Any>
 * @param defValue Any
 */
internal class ReadNonNullFlowData(
    private val thisUnsafeTransform: Flow<Preferences>,
    private val key: Preferences.Key<Any>,
    private val defValue: Any
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collect starts a new upstream collection, so the flow stays cold.
        thisUnsafeTransform.collect(ReadNonNullFlowDataCollector<Any>(collector, key, defValue))
    }
}
