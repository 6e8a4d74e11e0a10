package com.lannoro.vis.common;

/**
 * Runs a whole decode from start to finish on the thread that executes it.
 */
public final class AudioDecodeRunnable implements Runnable {
    final XAudioDecode decoder;

    private AudioDecodeRunnable(XAudioDecode decoder) {
        this.decoder = decoder;
    }

    /**
     * The byte argument is ignored and only selects this constructor.
     */
    public AudioDecodeRunnable(XAudioDecode decoder, byte unused) {
        this(decoder);
    }

    public final void run() {
        try {
            // A decode position at or past the audio length restarts at -1.
            if (this.decoder.mDecodeTime >= this.decoder.mAudioTime) {
                this.decoder.mDecodeTime = -1;
            }
            if (this.decoder.initMediaDecodec()) {
                System.currentTimeMillis();
                do {
                    this.decoder.decodeAudioToPCM();
                } while (this.decoder.getDecodeState() == 1);
                if (this.decoder.getDecodeState() == 2 || this.decoder.getDecodeState() == 255) {
                    this.decoder.callBackComplete();
                    return;
                }
                XAudioDecode xAudioDecode = this.decoder;
                xAudioDecode.callBackError(xAudioDecode.getDecodeState());
                return;
            }
            // -1 signals that the decoder could not be initialized.
            this.decoder.callBackError(-1);
        } catch (Exception e) {
            e.printStackTrace();
            // The listener is told of the failure instead of waiting for a result.
            this.decoder.callBackError(-1);
        }
    }
}
