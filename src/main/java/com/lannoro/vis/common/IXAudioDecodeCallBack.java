package com.lannoro.vis.common;

/**
 * Decoded PCM chunks, then completion or an error code.
 */
public interface IXAudioDecodeCallBack {
    void onDecode(byte[] bytes);

    void onComplete();

    void onFail(int errorCode);
}
