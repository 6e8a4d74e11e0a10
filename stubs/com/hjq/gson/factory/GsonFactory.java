// Stand-in for GsonFactory (not served here): one shared Gson.
package com.hjq.gson.factory;

import com.google.gson.Gson;

public final class GsonFactory {
    private static final Gson sGson = new Gson();

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        return sGson;
    }
}
