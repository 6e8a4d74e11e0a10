/*
 * Clears every key from a mutable preferences snapshot in place.
 */
package com.lannoro.auto.xxutils.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun clearPreferences(preferences: MutablePreferences) {
    preferences.clear()
}
