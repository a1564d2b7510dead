package com.selrivo.user.modules.userprofile;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.model.AppRatingModel;
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;
import com.selrivo.user.modules.userprofile.ui.rating.AppFeedbackFragment;
import com.selrivo.user.modules.userprofile.ui.rating.AppRatingFragment;
import com.selrivo.user.modules.userprofile.ui.rating.AppRatingPlayStoreFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rating the app, as the prompt comes after a pre-approval (the screens post an AppRatingModel):
 * a happy user goes on to the store page, an unhappy one to the feedback screen.
 */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RatingTest extends SignedInResident {
    private HomeActivity home;

    @Before
    public void setUp() {
        home = AppStart.home().get();
    }

    /** A pre-approval's ending: the rating prompt is asked for on the screen's navigation. */
    private <T extends Fragment> T prompt(boolean byPass, Class<T> shown) {
        new ViewModelProvider(home).get(NavigationViewModel.class).navigationLiveData
                .postValue(new AppRatingModel("pre-approval", home, null, byPass));
        return shows(shown);
    }

    private <T extends Fragment> T shows(Class<T> screen) {
        AppStart.waitFor(() -> screen.isInstance(home.getSupportFragmentManager().findFragmentByTag(screen.getSimpleName())));
        return screen.cast(home.getSupportFragmentManager().findFragmentByTag(screen.getSimpleName()));
    }

    @Test
    public void aHappyUserGoesToTheStorePage() {
        AppRatingFragment rating = prompt(false, AppRatingFragment.class);
        // The prompt asks in words, on its card below the home's toolbar.
        AppStart.shows(AppStart.texts(home), home.getString(R.string.app_rating_text));
        int[] card = new int[2];
        int[] toolbar = new int[2];
        rating.requireView().findViewById(R.id.alertDialog).getLocationOnScreen(card);
        home.findViewById(R.id.toolbar).getLocationOnScreen(toolbar);
        assertTrue(card[1] >= toolbar[1] + home.findViewById(R.id.toolbar).getHeight());
        // The next prompt waits four months.
        assertTrue(AppController.getInstance().appConfig.ratingTriggerDate > System.currentTimeMillis() + 100L * 86_400_000L);
        AppStart.tap(rating.requireView().findViewById(R.id.positiveButton));
        AppRatingPlayStoreFragment store = shows(AppRatingPlayStoreFragment.class);
        // The store prompt asks in words too, with its two answers.
        AppStart.shows(AppStart.texts(home), home.getString(R.string.app_rating_playstore_text), "Later", "Rate on Play Store");
        assertNull(home.getSupportFragmentManager().findFragmentByTag("AppRatingFragment"));

        AppStart.tap(store.requireView().findViewById(R.id.positiveButton));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market", opened.getData().getScheme());
        AppStart.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("AppRatingPlayStoreFragment") == null);
    }

    @Test
    public void anUnhappyUserGetsFeedbackAndNoPromptAgainBeforeItsDate() {
        AppRatingFragment rating = prompt(false, AppRatingFragment.class);
        AppStart.tap(rating.requireView().findViewById(R.id.negativeButton));
        AppFeedbackFragment feedback = shows(AppFeedbackFragment.class);
        AppStart.tap(feedback.requireView().findViewById(R.id.positiveButton));
        AppStart.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("AppFeedbackFragment") == null);

        // A second pre-approval within the four months asks for no rating; one asked for outright does.
        new ViewModelProvider(home).get(NavigationViewModel.class).navigationLiveData
                .postValue(new AppRatingModel("pre-approval", home, null, false));
        ShadowLooper.idleMainLooper();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("AppRatingFragment"));
        prompt(true, AppRatingFragment.class);
    }
}
