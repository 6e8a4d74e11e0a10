package com.lannoro.vis.common;

/**
 * Progress of a sent message.
 */
public interface IRequestProgress {
    void requestProgress(EagvisEnum.RequestProgress progress, String info);
}
