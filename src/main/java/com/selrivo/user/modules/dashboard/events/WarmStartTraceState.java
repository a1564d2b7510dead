/*
 * Keeps the warm-start trace's progress in its own three static flags, apart from the cold-start
 * ones, so one trace never reads the other's results; each flag changes only through its setter.
 */
package com.selrivo.user.modules.dashboard.events;

/** Which home-screen loads have finished since the warmstart trace began. */
public final class WarmStartTraceState {
    /**
     * Sole instance, for getState of IWarmStartState; the flags are static, so every reference
     * reads the same values.
     */
    public static final WarmStartTraceState INSTANCE = new WarmStartTraceState();

    private static boolean visitorFinished;
    private static boolean spotLightFinished;
    private static boolean paymentAndCommerceFinished;

    private WarmStartTraceState() {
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
