/*
 * Deletes the Boolean preference stored under the given name; an instance has the suspend
 * (MutablePreferences) -> Unit type that DataStore's edit block takes.
 */
package com.lannoro.auto.xxutils.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class RemoveBooleanKeyAction (private val key: String): suspend (MutablePreferences) -> Unit{
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences.remove(booleanPreferencesKey(key))
    }
}
