package com.lannoro.auto.xxutils.datastore;

import android.app.Application;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

/**
 * Owns one preferences DataStore; the application is set once, before the first store is made.
 */
public interface IDataStoreOwner {

    static void setApplication(Application application) {
        Holder.application = application;
    }

    static Application getApplication() {
        return Holder.application;
    }

    DataStore<Preferences> getDataStore();

    final class Holder {
        static Application application;
    }
}
