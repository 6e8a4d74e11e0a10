package com.lannoro.vis.common;

import android.os.Environment;

import java.io.File;

/**
 * Constants of the car-unit link protocol.
 */
public final class EagvisConstants {
    /** The port a car unit listens on for messages from phones and apps. */
    public static final int ServerSocketPort = 20180;
    /** Read and write chunk size of the socket streams. */
    public static final int SOCKET_STREAM_LENGTH = 8192;
    /** Every message starts with its header JSON padded with '0' bytes to this length. */
    public static final int HEAD_INFOS_LENGTH = 1024;

    private EagvisConstants() {
    }

    /** The log tag of an object, or of a class. */
    public static String TAG_(Object owner) {
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        return "Eagvis-" + (type.getSimpleName().isEmpty() ? type.getName() : type.getSimpleName());
    }

    /** The folder the unit keeps received files in, one sub-folder per category. */
    public static String getEagvisStorageRoot() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "EAGVIS";
    }
}
