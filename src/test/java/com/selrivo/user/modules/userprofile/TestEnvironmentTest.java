/*
 * Checks that the environment screen reached from sign-in saves a custom base URL and environment
 * name. The test points the custom URL at the stub server and submits. It then reads the result
 * back three ways: the activity finishing, the static fields of ServerAddresses, and the values
 * read through ReadPref.
 */
package com.selrivo.user.modules.userprofile;

import android.app.Activity;
import android.widget.EditText;

import com.selrivo.user.AppStart;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.preferences.ReadPref;
import com.selrivo.user.modules.userprofile.ui.ForgotPasswordActivity;
import com.selrivo.user.utilities.ServerAddresses;
import com.selrivo.user.utilities.TestEnvironmentSelectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The server-environment screen from sign-in: a custom base URL and environment become the app's setting. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TestEnvironmentTest {
    /**
     * Gives the form a working base URL, so the app ends up pointed at this test's own server.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void customBaseUrlIsSavedAndApplied() {
        ActivityController<? extends Activity> screen = Reach.signIn();
        AppStart.tap(screen.get().findViewById(R.id.testEnvSelection));
        screen = AppStart.next(screen, 5000);
        assertTrue(screen.get() instanceof TestEnvironmentSelectionActivity);

        Activity env = screen.get();
        // The custom option is chosen before the URL and env fields are filled.
        AppStart.tap(env.findViewById(R.id.custom));
        ((EditText) env.findViewById(R.id.etBaseUrl)).setText(server.baseUrl());
        ((EditText) env.findViewById(R.id.etEnv)).setText("v9");
        AppStart.tap(env.findViewById(R.id.submit));

        // Submitting finishes the screen at once; no wait comes before this check.
        assertTrue(env.isFinishing());
        // appBaseUrl, VERSION_G and APP_BASE_URL are all set by the time submit returns, since
        // these asserts run with no wait.
        assertEquals(server.baseUrl(), ServerAddresses.appBaseUrl);
        assertEquals("v9", ServerAddresses.VERSION_G);
        assertEquals(server.baseUrl(), ServerAddresses.APP_BASE_URL);
        // New ReadPref objects read the values back, so they come from what was stored rather than
        // from the screen.
        assertEquals(server.baseUrl(), new ReadPref().getBaseUrl());
        assertEquals("v9", new ReadPref().getEnv());
    }
}
