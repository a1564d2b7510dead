package com.selrivo.user.modules.dashboard;

import android.content.Intent;

import com.selrivo.user.AppStart;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The screens the signed-in home's cards open, and the texts shown on them. */
public final class SignedIn {
    private SignedIn() {
    }

    /**
     * Starts the home, taps a card of its home tab and starts the screen it opens (as Android
     * would), once that screen's first answers are in.
     */
    static <T extends android.app.Activity> T openFromHome(int card, Class<T> screen) {
        HomeActivity home = AppStart.home().get();
        AppStart.tap(home.findViewById(card));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || !screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the home opened " + next + ", not " + screen.getSimpleName());
        }
        T opened = org.robolectric.Robolectric.buildActivity(screen, next).setup().get();
        AppStart.settle(1500);
        return opened;
    }

    /**
     * Whether a shown view under root (each one up to it VISIBLE) has the text; unlike
     * AppStart.texts, parts of a list scrolled out of the 480x800 window count.
     */
    static boolean shows(android.view.View root, String text) {
        if (root.getVisibility() != android.view.View.VISIBLE) return false;
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
