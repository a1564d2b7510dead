/*
 * Three static flags record which home-screen loads have ended; each is false until its setter
 * runs. They live as long as the process, so a later trace reads old values unless they are set
 * back to false.
 */
package com.selrivo.user.modules.dashboard.events;

/** Which home-screen loads have finished since the coldstart trace began. */
public final class ColdStartTraceState {
    /**
     * The private constructor makes this the only object, which getState of IColdStartState can
     * return; the accessors are static and work without it.
     */
    public static final ColdStartTraceState INSTANCE = new ColdStartTraceState();

    private static boolean visitorFinished;
    private static boolean spotLightFinished;
    private static boolean paymentAndCommerceFinished;

    private ColdStartTraceState() {
    }

    public static boolean isVisitorFinished() {
        return visitorFinished;
    }

    public static void setVisitorFinished(boolean finished) {
        visitorFinished = finished;
    }

    public static boolean isSpotLightFinished() {
        return spotLightFinished;
    }

    public static void setSpotLightFinished(boolean finished) {
        spotLightFinished = finished;
    }

    public static boolean isPaymentAndCommerceFinished() {
        return paymentAndCommerceFinished;
    }

    public static void setPaymentAndCommerceFinished(boolean finished) {
        paymentAndCommerceFinished = finished;
    }
}
