/*
 * A Runnable for the tooltip package that keeps no state and takes no arguments.
 */
package com.selrivo.user.common.ui.tooltip;

public class CoachMarkRunnable implements Runnable {

    @Override
    public void run() {
        throw null;
    }
}
