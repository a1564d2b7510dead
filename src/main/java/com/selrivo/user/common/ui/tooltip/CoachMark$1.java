package com.selrivo.user.common.ui.tooltip;

public class CoachMark$1 implements Runnable {

    @Override
    public void run() {
        throw null;
    }
}
