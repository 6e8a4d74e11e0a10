/*
 * Stores and reads typed key-value settings in a Preferences DataStore behind a single global
 * object. init wraps the Application and creates a DataStoreOwner, and every later call reaches
 * the store through mDataStoreOwner. The write, read, remove and clear calls block the caller with
 * runBlocking, while getDataWithFlow returns a live Flow. The runtime type of the value or default
 * picks the typed key. Before init, writes and removals do nothing and reads return the default.
 */
package com.lannoro.auto.xxutils.datastore

import android.app.Application
import android.content.Context

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences

import com.blankj.utilcode.util.GsonUtils

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

object KSPDataStore {

    /**
     * Stays null until init; each helper reaches the store through safe calls, so a null owner
     * turns writes into no-ops and reads into defaults.
     */
    internal var mDataStoreOwner : IDataStoreOwner? = null

    @JvmStatic
    fun init(context: Context, name: String = "LannoroDataStore") {
        // The cast needs the Application object itself; passing an Activity context throws
        // ClassCastException here.
        IDataStoreOwner.setApplication(context as Application)
        mDataStoreOwner = DataStoreOwner(name)
    }


    @JvmStatic
    fun <T> putData(key : String, value : T) {
        // Blocks the calling thread until the edit has been committed.
        runBlocking {
            // For example, putData("count", 5) takes the Int branch and writes
            // intPreferencesKey("count"), so it must be read back with an Int default.
            when(value){
                is Int -> putIntData(key, value)
                is Long -> putLongData(key, value)
                is String -> putStringData(key, value)
                is Boolean -> putBooleanData(key, value)
                is Float -> putFloatData(key, value)
                is Double -> putDoubleData(key, value)
                // any other type is stored as its JSON string
                else -> putStringData(key, GsonUtils.toJson(value))
            }
        }
    }

    @JvmStatic
    fun <T> getData(key : String, defaultValue : T) : T {
        // The default's type picks the key type, so getData("count", 0L) reads
        // longPreferencesKey("count"). Values written as JSON by putData can only come back
        // through a String default, and other default types throw.
        val result = when(defaultValue){
            is Int -> getIntData(key, defaultValue)
            is Long -> getLongData(key, defaultValue)
            is String -> getStringData(key, defaultValue)
            is Boolean -> getBooleanData(key, defaultValue)
            is Float -> getFloatData(key, defaultValue)
            is Double -> getDoubleData(key, defaultValue)
            else -> throw IllegalArgumentException("This type cannot be saved to the Data Store")
        }
        // Each branch returns the same type as defaultValue, so for the accepted types the
        // unchecked cast matches.
        return result as T
    }

    /**
     * The Flow emits the current value and then one value per change, with defaultValue while the
     * key is missing. Without an owner it emits the default once.
     */
    @JvmStatic
    suspend fun <T> getDataWithFlow(key : String, defaultValue: T) : Flow<T> = when(defaultValue){
        is String -> readNonNullFlowData(stringPreferencesKey(key), defaultValue)
        is Boolean -> readNonNullFlowData(booleanPreferencesKey(key), defaultValue)
        is Int -> readNonNullFlowData(intPreferencesKey(key), defaultValue)
        is Long -> readNonNullFlowData(longPreferencesKey(key), defaultValue)
        is Float -> readNonNullFlowData(floatPreferencesKey(key), defaultValue)
        is Double -> readNonNullFlowData(doublePreferencesKey(key), defaultValue)
        else -> throw IllegalArgumentException("Wrong value provided with invalid value type")
    } as Flow<T>


    // Falls back to defValue when no store is available or the key is not set
    private suspend fun <T> readNonNullFlowData(key : Preferences.Key<T>, defValue : T) : Flow<T> {
        // A read error is replaced by empty preferences, so the flow emits defValue once and then
        // completes instead of failing.
        return mDataStoreOwner?.getDataStore()?.data?.catch { emit(emptyPreferences()) }
            ?.map { it[key] ?: defValue } ?: flowOf(defValue)
    }

    @JvmStatic
    @Throws(InterruptedException::class)
    fun clearData() {
        // Removes every key in this store, whatever its type.
        runBlocking { mDataStoreOwner?.getDataStore()?.edit { it.clear() } }
    }

    @JvmStatic
    @Throws(InterruptedException::class)
    fun <T> removeData(key : String, type : T) {
        // Matched against Class objects, so callers pass a class such as
        // Int::class.javaPrimitiveType, not a value.
        when(type){
            // Compared by equality with Class objects, so Int::class.java (the boxed class) or an
            // Int value does not match and throws. String has no primitive class, so its branch
            // uses String::class.java.
            Int::class.javaPrimitiveType -> runBlocking { mDataStoreOwner?.getDataStore()?.edit { it.remove(intPreferencesKey(key)) } }
            Long::class.javaPrimitiveType -> runBlocking { mDataStoreOwner?.getDataStore()?.edit { it.remove(longPreferencesKey(key)) } }
            Float::class.javaPrimitiveType -> runBlocking { mDataStoreOwner?.getDataStore()?.edit { it.remove(floatPreferencesKey(key)) } }
            Double::class.javaPrimitiveType -> runBlocking { mDataStoreOwner?.getDataStore()?.edit { it.remove(doublePreferencesKey(key)) } }
            String::class.java -> runBlocking { mDataStoreOwner?.getDataStore()?.edit { it.remove(stringPreferencesKey(key)) } }
            Boolean::class.javaPrimitiveType -> runBlocking { mDataStoreOwner?.getDataStore()?.edit { it.remove(booleanPreferencesKey(key)) } }
            else -> throw IllegalArgumentException("This type cannot  support")
        }
    }

    /**
     * Each put helper returns the updated Preferences, or null when there is no owner.
     */
    private suspend fun putIntData(key : String, value : Int) = mDataStoreOwner?.getDataStore()?.edit { it[intPreferencesKey(key)] = value }

    private suspend fun putLongData(key : String, value : Long) = mDataStoreOwner?.getDataStore()?.edit { it[longPreferencesKey(key)] = value }

    private suspend fun putStringData(key : String, value : String) = mDataStoreOwner?.getDataStore()?.edit { it[stringPreferencesKey(key)] = value }

    private suspend fun putBooleanData(key : String, value : Boolean) = mDataStoreOwner?.getDataStore()?.edit { it[booleanPreferencesKey(key)] = value }

    private suspend fun putFloatData(key : String, value : Float) = mDataStoreOwner?.getDataStore()?.edit { it[floatPreferencesKey(key)] = value }

    private suspend fun putDoubleData(key : String, value : Double) = mDataStoreOwner?.getDataStore()?.edit { it[doublePreferencesKey(key)] = value }

    /**
     * first() takes one snapshot from the flow, so a missing key or a read error gives defValue.
     */
    private fun getIntData(key : String, defValue : Int = 0) : Int = runBlocking { readNonNullFlowData(intPreferencesKey(key), defValue).first() }

    private fun getLongData(key : String, defValue : Long = 0L) : Long = runBlocking { readNonNullFlowData(longPreferencesKey(key), defValue).first() }

    /**
     * Reads the store directly without the catch used by the other getters, so read errors
     * propagate. A missing key gives s, which may be null.
     */
    private fun getStringData(key : String, s : String? = null) : String? = runBlocking { mDataStoreOwner?.getDataStore()?.data?.first()?.get(stringPreferencesKey(key)) ?: s }

    private fun getBooleanData(key : String, defValue : Boolean = false) : Boolean = runBlocking { readNonNullFlowData(booleanPreferencesKey(key), defValue).first() }

    private fun getFloatData(key : String, defValue : Float = 0.0f) : Float = runBlocking { readNonNullFlowData(floatPreferencesKey(key), defValue).first() }

    private fun getDoubleData(key : String, defValue : Double = 0.0) : Double = runBlocking { readNonNullFlowData(doublePreferencesKey(key), defValue).first() }

}
