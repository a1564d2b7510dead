/*
 * Tests a new user's onboarding screen, reached with `Reach.onboarding(false)`. It checks that the
 * screen asks for the notification permission and that its pager has five pages. It also checks
 * that moving to a page updates `currentPage`, and that "Get started" opens sign-in and finishes
 * onboarding.
 */
package com.selrivo.user.modules.userprofile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.selrivo.user.AppStart;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.userprofile.ui.ForgotPasswordActivity;
import com.selrivo.user.modules.userprofile.ui.OnboardingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new user's onboarding: five pages to swipe, the notification permission asked, then sign-in. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OnboardingTest {
    private StubServer server;

    @Before
    public void setUp() {
        // Each test gets its own server, stopped in tearDown.
        server = AppStart.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pagesSwipeThePermissionIsAskedAndGetStartedOpensSignIn() {
        ActivityController<? extends Activity> screen = Reach.onboarding(false);
        OnboardingActivity onboarding = (OnboardingActivity) screen.get();

        // Only the most recent permission request is inspected; it must include posting
        // notifications.
        assertTrue(Arrays.asList(shadowOf(onboarding).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.POST_NOTIFICATIONS));
        assertEquals(5, onboarding.viewPager.getAdapter().getCount());
        // Moves to index 3, the fourth page, without smooth scrolling.
        onboarding.viewPager.setCurrentItem(3, false);
        // Running the main looper's queued work lets the page-change callback update `currentPage`
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, onboarding.currentPage);

        AppStart.tap(onboarding.findViewById(R.id.getstartedButton));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // "Get started" leads to sign-in, which is the ForgotPasswordActivity screen.
        assertEquals(ForgotPasswordActivity.class.getName(), next.getComponent().getClassName());
        // Onboarding finishes, so back does not return to it.
        assertTrue(onboarding.isFinishing());
    }
}
