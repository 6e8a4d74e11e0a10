/*
 * Service contract, looked up by its own class name, that opens the lab screen.
 */
package com.lannoro.auto.config.export;

import android.content.Context;

public interface ILabInBridge {

    String SERVICE_NAME = ILabInBridge.class.getName();

    void startLabMainPage(Context appcontext);
}
