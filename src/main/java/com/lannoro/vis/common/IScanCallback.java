package com.lannoro.vis.common;

/**
 * A car unit found on the LAN, with the name it answered.
 */
public interface IScanCallback {
    void FoundOneEagvis(String ip, String name);
}
