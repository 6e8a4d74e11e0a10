/*
 * Decodes the first audio track of a file into PCM byte chunks for a listener. setAudioPath reads
 * the track length, seekTo sets a start in milliseconds, and initMediaDecodec opens the extractor
 * and decoder and enters STATE_DECODING. Each decodeAudioToPCM call then does one step and does
 * nothing once the state has left STATE_DECODING. callBackComplete or callBackError free both
 * objects and then tell the listener. startAsync hands the instance to AudioDecodeRunnable on a
 * new thread, and stop only flags the state, which is read across threads through a volatile
 * field.
 */
package com.lannoro.vis.common;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * Decodes an audio file to PCM with MediaExtractor and MediaCodec on its own thread, handing each
 * chunk to the listener.
 */
public class XAudioDecode {
    /**
     * STATE_DECODING is the only state in which a step does work; any other value makes
     * decodeAudioToPCM return at once.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_DECODING = 1;
    public static final int STATE_FINISHED = 2;
    public static final int STATE_STOPPED = 255;
    /**
     * Each dequeue waits at most 10,000 µs (10 ms) for a buffer, so one step, which dequeues once
     * for input and once for output, can block for about 20 ms.
     */
    private static final long TIMEOUT_US = 10000;

    /** Where decoding starts, in milliseconds; -1 when it lies beyond the end. */
    public long mDecodeTime = 0;
    /** The length of the audio, in milliseconds. */
    public long mAudioTime = 0;
    private String audioPath;
    private IXAudioDecodeCallBack listener;
    private MediaExtractor extractor;
    private MediaCodec codec;
    /**
     * Volatile because stop() can run on another thread than the one startAsync starts for
     * decoding.
     */
    private volatile int decodeState = STATE_IDLE;
    /**
     * Set once the end-of-stream flag has been queued; from then on no input is read, but output
     * is still drained until the decoder reports its own end of stream.
     */
    private boolean inputDone = false;

    public static XAudioDecode newInstance() {
        return new XAudioDecode();
    }

    /** Also reads the audio's length, so the start position can be checked before decoding. */
    public XAudioDecode setAudioPath(String path) {
        // The path is stored before probing, so initMediaDecodec can still use it when the probe
        // fails and mAudioTime stays 0.
        audioPath = path;
        MediaExtractor probe = new MediaExtractor();
        try {
            probe.setDataSource(path);
            int track = audioTrack(probe);
            if (track >= 0 && probe.getTrackFormat(track).containsKey(MediaFormat.KEY_DURATION)) {
                // KEY_DURATION is in microseconds; dividing by 1000 gives milliseconds, e.g.
                // 1_500_000 µs becomes 1500.
                mAudioTime = probe.getTrackFormat(track).getLong(MediaFormat.KEY_DURATION) / 1000;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The probe is a separate extractor from the one used for decoding and is released on
            // both the success and failure paths.
            probe.release();
        }
        return this;
    }

    /** The index of the file's first audio track, or -1. */
    private static int audioTrack(MediaExtractor source) {
        // Returns the first track whose MIME type starts with "audio/", skipping earlier non-audio
        // tracks; a file with no such track gives -1.
        for (int i = 0; i < source.getTrackCount(); i++) {
            String mime = source.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("audio/")) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Stores the value in milliseconds with no range check; initMediaDecodec converts it when it
     * opens the track.
     */
    public XAudioDecode seekTo(int millis) {
        mDecodeTime = millis;
        return this;
    }

    public XAudioDecode setDecodeLiListener(IXAudioDecodeCallBack callBack) {
        listener = callBack;
        return this;
    }

    /**
     * Returns at once; results arrive only through the listener, on the new thread.
     */
    public XAudioDecode startAsync() {
        new Thread(new AudioDecodeRunnable(this)).start();
        return this;
    }

    public void stop() {
        // Only a running decode can become STATE_STOPPED; calls before init or after the end leave
        // the state unchanged, and nothing is released here.
        if (decodeState == STATE_DECODING) {
            decodeState = STATE_STOPPED;
        }
    }

    public int getDecodeState() {
        return decodeState;
    }

    /** Opens the file's first audio track and its decoder; false when that fails. */
    public boolean initMediaDecodec() {
        try {
            extractor = new MediaExtractor();
            extractor.setDataSource(audioPath);
            int track = audioTrack(extractor);
            // With no audio track the method falls through to return false and the state stays
            // STATE_IDLE.
            if (track >= 0) {
                MediaFormat format = extractor.getTrackFormat(track);
                extractor.selectTrack(track);
                // A seek happens only for a positive start, so 0 decodes from the beginning. For
                // example, 1000 ms seeks to 1_000_000 µs, and SEEK_TO_CLOSEST_SYNC lands on a
                // nearby sync sample.
                if (mDecodeTime > 0) {
                    extractor.seekTo(mDecodeTime * 1000, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                }
                // The decoder is chosen by the track's MIME type and configured with no output
                // surface, so output comes back as byte buffers.
                codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
                codec.configure(format, null, null, 0);
                codec.start();
                // The state changes only after start() succeeds, so an exception before this point
                // leaves it STATE_IDLE.
                decodeState = STATE_DECODING;
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /** One step: feeds the next sample to the decoder and hands on what it put out. */
    public void decodeAudioToPCM() {
        // This check makes the method a no-op after stop, after the end of stream and after an
        // error.
        if (decodeState != STATE_DECODING) {
            return;
        }
        try {
            if (!inputDone) {
                // If no input buffer frees up within the timeout, feeding is skipped for this
                // step, but output is still drained below.
                int inputIndex = codec.dequeueInputBuffer(TIMEOUT_US);
                if (inputIndex >= 0) {
                    ByteBuffer input = codec.getInputBuffer(inputIndex);
                    int size = extractor.readSampleData(input, 0);
                    // A negative size means no samples are left; an empty buffer flagged
                    // END_OF_STREAM tells the decoder to flush what it holds.
                    if (size < 0) {
                        codec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        // The sample is queued with the extractor's presentation time, and the
                        // extractor advances only afterwards, so the next step reads the next
                        // sample.
                        codec.queueInputBuffer(inputIndex, 0, size, extractor.getSampleTime(), 0);
                        extractor.advance();
                    }
                }
            }
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // A negative index (timeout or a format or buffer change code) just ends this step
            // with nothing passed on.
            int outputIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
            if (outputIndex >= 0) {
                ByteBuffer output = codec.getOutputBuffer(outputIndex);
                // Copies info.size bytes starting at info.offset, then gives the buffer back to
                // the decoder. The listener gets its own array, and empty chunks such as a bare
                // end-of-stream buffer are not passed on.
                byte[] chunk = new byte[info.size];
                output.position(info.offset);
                output.get(chunk);
                codec.releaseOutputBuffer(outputIndex, false);
                if (listener != null && chunk.length > 0) {
                    listener.onDecode(chunk);
                }
                // STATE_FINISHED is set only when an output buffer carries the end-of-stream flag,
                // which can come several steps after input ended.
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    decodeState = STATE_FINISHED;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception ends decoding with state -2, which is not STATE_DECODING, so later
            // steps return at once.
            decodeState = -2;
        }
    }

    /**
     * Releases first and then notifies, so the listener runs after the decoder and extractor are
     * freed.
     */
    public void callBackComplete() {
        release();
        if (listener != null) {
            listener.onComplete();
        }
    }

    public void callBackError(int errorCode) {
        release();
        if (listener != null) {
            listener.onFail(errorCode);
        }
    }

    /**
     * Both fields are nulled even when stop or release throws, so a second call finds nothing to
     * release.
     */
    private void release() {
        try {
            if (codec != null) {
                codec.stop();
                codec.release();
            }
            if (extractor != null) {
                extractor.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        codec = null;
        extractor = null;
    }
}
