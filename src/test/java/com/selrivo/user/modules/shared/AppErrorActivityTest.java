/*
 * A single test builds the setup-error screen directly, without the splash, and checks the store
 * button's label and its tap. The tap must ask to view the app's store page through a market URI
 * that names this app's package.
 */
package com.selrivo.user.modules.shared;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.selrivo.user.AppStart;
import com.selrivo.user.bah.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The setup-error screen, which the splash opens when the app cannot start: it sends the user to the store. */
@RunWith(AppStart.Runner.class)
public class AppErrorActivityTest {

    @Test
    public void openStoreButtonOpensTheAppsStorePage() {
        AppErrorActivity activity = Robolectric.setupActivity(AppErrorActivity.class);
        Button openStore = activity.findViewById(R.id.gotoPlay);
        assertEquals(activity.getString(R.string.goto_play), openStore.getText().toString());

        AppStart.tap(openStore);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The market scheme with the package id opens the store app's page for this app.
        assertEquals("market://details?id=com.selrivo.user", opened.getDataString());
    }
}
