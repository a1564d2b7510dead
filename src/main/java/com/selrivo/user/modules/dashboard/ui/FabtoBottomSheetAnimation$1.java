/*
 * Animator listener that overrides only the end callback; start, cancel and repeat keep the
 * adapter's empty defaults.
 */
package com.selrivo.user.modules.dashboard.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.Objects;

public class FabtoBottomSheetAnimation$1 extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animator) {
        Objects.requireNonNull(null);
        throw null;
    }
}
