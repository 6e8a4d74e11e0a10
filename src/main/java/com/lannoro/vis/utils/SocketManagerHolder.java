package com.lannoro.vis.utils;

/**
 * <p>持有共享的 SocketManager 实例</p>
 */
public final class SocketManagerHolder {
    /**
     * Created once, when the class is first initialized.
     */
    private static final SocketManager instance = SocketManager.getInstance();

    public static SocketManager getInstance() {
        return instance;
    }

}
