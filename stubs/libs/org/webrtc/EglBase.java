// Stand-in for google-webrtc's EglBase (org.webrtc:google-webrtc): nothing is rendered, so no EGL context is made.
package org.webrtc;

public interface EglBase {
    interface Context {
    }

    static EglBase create() {
        Context context = new Context() {
        };
        return new EglBase() {
            @Override
            public Context getEglBaseContext() {
                return context;
            }

            @Override
            public void release() {
            }
        };
    }

    Context getEglBaseContext();

    void release();
}
