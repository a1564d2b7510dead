package app.places;

import androidx.core.splashscreen.SplashScreen;

/**
 * Stateless, so one shared INSTANCE serves every splash screen.
 */
public class SplashKeepOnScreenCondition implements SplashScreen.KeepOnScreenCondition {
    public static final SplashKeepOnScreenCondition INSTANCE = new SplashKeepOnScreenCondition();

    // the splash screen is never held on screen
    @Override // androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
    public boolean shouldKeepOnScreen() {
        return false;
    }
}
