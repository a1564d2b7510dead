/*
 * Listener for an animator's end event alone; every other lifecycle callback inherits an empty
 * adapter body.
 */
package com.selrivo.user.modules.dashboard.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class FabtoBottomSheetAnimation$3 extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animator) {
        throw null;
    }
}
