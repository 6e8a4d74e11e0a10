package com.lannoro.vis.common;

/**
 * Told once a file push has stopped.
 */
public interface IStopPushing {
    void onStoped();
}
