/*
 * Runnable that marks a renderer frame as done when run. Objects.requireNonNull makes a null frame
 * fail with NullPointerException before renderFrameDone is reached.
 */
package app.webrtc.bridge;

import java.util.Objects;

import org.webrtc.VideoRenderer;

public final class ReleaseFrameAltTask implements Runnable {
    public ReleaseFrameAltTask(VideoRenderer.I420Frame frame) {
        this.frame = frame;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(this.frame);
        VideoRenderer.renderFrameDone(this.frame);
    }

    public final VideoRenderer.I420Frame frame;
}
