// Stand-in for google-webrtc's JniCommon (org.webrtc:google-webrtc): no native memory is used here, so a buffer is freed
// by the garbage collector and there is nothing more to free.
package org.webrtc;

import java.nio.ByteBuffer;

public class JniCommon {
    public static void nativeFreeByteBuffer(ByteBuffer buffer) {
    }
}
