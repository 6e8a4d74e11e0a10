package com.lannoro.vis.phone;

/**
 * One ClientUtils, built at class initialization with a null argument, shared by all callers.
 */
public final class ClientUtilsHolder {
    private static final ClientUtils instance = new ClientUtils(null);

    public static ClientUtils getInstance() {
        return instance;
    }
}
