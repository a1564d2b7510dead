/*
 * Runnable that, when run, reports its I420 frame to VideoRenderer.renderFrameDone. A null frame
 * throws NullPointerException first, so renderFrameDone never receives null.
 */
package app.webrtc.bridge;

import java.util.Objects;

import org.webrtc.VideoRenderer;

public final class ReleaseFrameTask implements Runnable {
    public ReleaseFrameTask(VideoRenderer.I420Frame frame) {
        this.frame = frame;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(this.frame);
        VideoRenderer.renderFrameDone(this.frame);
    }

    public final VideoRenderer.I420Frame frame;
}
