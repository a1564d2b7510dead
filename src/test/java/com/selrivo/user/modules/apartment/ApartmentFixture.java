package com.selrivo.user.modules.apartment;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selrivo.user.AppStart;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;
import com.selrivo.user.modules.dashboard.ui.fragments.ApartmentFragment;

import org.robolectric.android.controller.ActivityController;

/** The community tab of the signed-in home (AppStart.home) and the screens its tiles open. */
public final class ApartmentFixture {
    private ApartmentFixture() {
    }

    /** The signed-in home switched to its community tab by the bottom bar, once the society's tiles show. */
    public static ActivityController<HomeActivity> communityTab() {
        ActivityController<HomeActivity> home = AppStart.home();
        home.get().binding.bottomNavigationView.setSelectedItemId(R.id.action_community);
        AppStart.waitFor(() -> tab(home.get()) != null && AppStart.shown(tab(home.get()), "Residents") != null);
        return home;
    }

    /** Taps the community tab's tile of the given name and follows to the screen it opens. */
    public static ActivityController<? extends Activity> openTile(String name, Class<? extends Activity> screen) {
        ActivityController<HomeActivity> home = communityTab();
        tapTile(home.get(), name);
        return AppStart.follow(home, screen);
    }

    /** Taps the community tab's tile of the given name. */
    public static void tapTile(HomeActivity home, String name) {
        AppStart.tap(tab(home), name);
    }

    /** The community tab's view, once it is up. */
    private static View tab(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ApartmentFragment && f.getView() != null) return f.getView();
        }
        return null;
    }
}
