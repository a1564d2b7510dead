/*
 * Listener hooked to an animator's start event only, with the remaining callbacks left as adapter
 * no-ops.
 */
package com.selrivo.user.modules.dashboard.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class FabtoBottomSheetAnimation$4 extends AnimatorListenerAdapter {
    @Override
    public void onAnimationStart(Animator animator) {
        throw null;
    }
}
