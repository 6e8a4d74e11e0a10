/*
 * Serializes any object to JSON using a new default Gson for each call.
 */
package com.lannoro.vis.utils;

import com.google.gson.Gson;

/**
 * JSON helpers.
 */
public final class JsonOwnUtil {
    private JsonOwnUtil() {
    }

    public static String toJsonString(Object object) {
        return new Gson().toJson(object);
    }
}
