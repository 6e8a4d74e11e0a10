package com.lannoro.vis.phone;

/**
 * One ClientUtils, built at class initialization, shared by all callers.
 */
public final class ClientUtilsHolder {
    private static final ClientUtils instance = new ClientUtils();

    public static ClientUtils getInstance() {
        return instance;
    }
}
