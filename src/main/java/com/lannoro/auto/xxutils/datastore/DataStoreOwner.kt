package com.lannoro.auto.xxutils.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

/**
 * The preferences DataStore in the app's files under the given name, made on first use.
 */
open class DataStoreOwner(private val name: String) : IDataStoreOwner {
    private val store: DataStore<Preferences> by lazy {
        PreferenceDataStoreFactory.create { IDataStoreOwner.getApplication().preferencesDataStoreFile(name) }
    }

    override fun getDataStore(): DataStore<Preferences> = store
}
