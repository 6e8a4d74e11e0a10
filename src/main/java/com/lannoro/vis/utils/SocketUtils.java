package com.lannoro.vis.utils;

/**
 * Byte helpers of the socket protocol.
 */
public final class SocketUtils {
    private SocketUtils() {
    }

    /** The first firstLength bytes of first followed by the first secondLength bytes of second. */
    public static byte[] byteMerger(byte[] first, int firstLength, byte[] second, int secondLength) {
        byte[] merged = new byte[firstLength + secondLength];
        System.arraycopy(first, 0, merged, 0, firstLength);
        System.arraycopy(second, 0, merged, firstLength, secondLength);
        return merged;
    }
}
