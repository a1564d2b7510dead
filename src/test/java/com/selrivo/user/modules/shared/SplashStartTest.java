/*
 * Robolectric tests of the app's start path, from the launched SplashActivity to the screen it
 * routes to. Each test gets a new stub server from AppStart.serve before it runs and stops it
 * after. Three tests launch the splash and read the screen it started. The fourth creates the
 * splash without starting it and calls SplashStatusObserver.onChanged directly with a flat, so the
 * routing decision runs without any server call. The cases covered are a new user going to
 * onboarding, an uninitialized controller going to the error screen, a missing Play-services
 * dialog, and a signed-in user without a home.
 */
package com.selrivo.user.modules.shared;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.selrivo.user.AppStart;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.ui.AddYourHomeActivity;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.ui.OnboardingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import app.places.SplashStatusObserver;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: Application, then the splash, then the screen the splash routes to. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SplashStartTest {
    /**
     * Set by serve before each test and stopped by stop after it, so no test sees another's
     * tables.
     */
    private StubServer server;

    @Before
    public void serve() {
        server = AppStart.serve();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void newUserGoesFromSplashToOnboardingPages() {
        ActivityController<? extends Activity> splash = AppStart.launch();
        assertTrue(splash.get() instanceof SplashActivity);

        // The second argument, 5000, bounds the wait for the splash to start its next screen; a
        // null result means nothing was started, which the message in the next assertion reports.
        ActivityController<? extends Activity> next = AppStart.next(splash, 5000);
        assertNotNull("the splash opened no screen", next);
        assertTrue(next.get() instanceof OnboardingActivity);
        // Routing also finishes the splash, so going back from onboarding does not return to it.
        assertTrue(splash.get().isFinishing());
        ViewPager pages = next.get().findViewById(R.id.container2);
        // The onboarding pager holds exactly five pages, so adding or removing a page breaks this
        // count.
        assertEquals(5, pages.getAdapter().getCount());
    }

    @Test
    public void appNotInitializedOpensTheErrorScreen() {
        // With lazy application loading on, touching the application here creates it before
        // AppController.getInstance is read, so the flag below is set on the instance the splash
        // will see.
        RuntimeEnvironment.getApplication();
        AppController.getInstance().initialized = false;
        ActivityController<? extends Activity> next = AppStart.next(AppStart.launch(), 5000);
        assertNotNull("the splash opened no screen", next);
        assertTrue(next.get() instanceof AppErrorActivity);
    }

    @Test
    public void withoutPlayServicesTheSplashStopsAtTheResolutionDialog() {
        // The splash is built and set up with Robolectric directly rather than through
        // AppStart.launch, and the test then waits for a dialog instead of a next screen.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no Play-services dialog", dialog);
        assertTrue(dialog.isShowing());
        // No started activity means the splash stopped at the dialog rather than routing anywhere.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void signedInUserWithoutAHomeIsAskedToAddOne() {
        // Only create() runs, so the splash is never started or resumed and routing comes solely
        // from the onChanged call below.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        UserProfile profile = new UserProfile();
        profile.setUserid("7");
        profile.setApiKey("key-7");
        AppController.getInstance().userProfile = profile;
        AppController.getInstance().appConfig.loginStatus = true;
        Flat flat = new Flat();
        // A flat id and temporary flat id of "-1" stand for a user with no home; with loginStatus
        // true this routes to AddYourHomeActivity opened at its COUNTRY step as a RESIDENT.
        flat.setFlatId("-1");
        flat.setTempFlatId("-1");

        // The flat is handed straight to the observer, as an observed value change would deliver
        // it.
        new SplashStatusObserver(splash).onChanged(flat);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AddYourHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("COUNTRY", next.getStringExtra("InitialFrag"));
        assertEquals("RESIDENT", next.getStringExtra("ResidentType"));
        assertTrue(splash.isFinishing());
    }
}
