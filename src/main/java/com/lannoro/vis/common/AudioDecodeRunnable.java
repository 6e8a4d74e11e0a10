/*
 * Runs one audio decode pass on a worker thread and reports the outcome through the decoder's
 * callbacks. After a reset check, it sets up the codec and calls decodeAudioToPCM while the state
 * stays STATE_DECODING. FINISHED or STOPPED ends in callBackComplete. Any other state, a failed
 * setup or an exception ends in callBackError.
 */
package com.lannoro.vis.common;

public final class AudioDecodeRunnable implements Runnable {
    final XAudioDecode decoder;

    public AudioDecodeRunnable(XAudioDecode decoder) {
        this.decoder = decoder;
    }

    public final void run() {
        try {
            // A decode time not below mAudioTime, such as 5000 against 4000, is replaced with -1
            // before the codec is set up.
            if (this.decoder.mDecodeTime >= this.decoder.mAudioTime) {
                this.decoder.mDecodeTime = -1;
            }
            if (this.decoder.initMediaDecodec()) {
                do {
                    this.decoder.decodeAudioToPCM();
                } while (this.decoder.getDecodeState() == XAudioDecode.STATE_DECODING);
                if (this.decoder.getDecodeState() == XAudioDecode.STATE_FINISHED || this.decoder.getDecodeState() == XAudioDecode.STATE_STOPPED) {
                    this.decoder.callBackComplete();
                    return;
                }
                // The error code is the final state constant itself; -1 is kept for a failed setup
                // or a thrown exception.
                this.decoder.callBackError(this.decoder.getDecodeState());
                return;
            }
            this.decoder.callBackError(-1);
        } catch (Exception e) {
            e.printStackTrace();
            // The listener is told of the failure instead of waiting for a result.
            this.decoder.callBackError(-1);
        }
    }
}
