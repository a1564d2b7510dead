// Stand-in for google-webrtc's DataChannel (org.webrtc:google-webrtc). With no transport no message arrives; the channel
// opens when its peer connection connects.
package org.webrtc;

import java.nio.ByteBuffer;

public class DataChannel {
    public enum State {
        CONNECTING,
        OPEN,
        CLOSING,
        CLOSED
    }

    public static class Init {
    }

    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public interface Observer {
        void onBufferedAmountChange(long previousAmount);

        void onStateChange();

        void onMessage(Buffer buffer);
    }

    private Observer observer;
    private State state = State.CONNECTING;

    public void registerObserver(Observer observer) {
        this.observer = observer;
    }

    public State state() {
        return state;
    }

    void setState(State newState) {
        // Only the stub PeerConnection changes state here, not a transport.
        state = newState;
        if (observer != null) observer.onStateChange();
    }
}
