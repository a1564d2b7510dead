package com.selrivo.user.modules.flats;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.flats.ui.AddYourHomeActivity;
import com.selrivo.user.modules.dashboard.SignedIn;
import com.selrivo.user.modules.flats.ui.fragments.FragmentType;
import com.selrivo.user.modules.flats.ui.viewmodels.SocietyType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A signed-in user with no home is sent to add one: country, city, society, building, flat,
 * ownership and occupancy, then the home reaches the server.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddYourHomeTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.serve();
        SignedIn.signIn(server);
        JsonObject user = new JsonObject();
        user.addProperty("userid", SignedIn.USER_ID);
        user.addProperty("name", "Ravi Kumar");
        user.addProperty("email", "ravi@example.com");
        user.addProperty("umobile", "9876500001");
        user.addProperty("country_code", "91");
        server.table("users").put(SignedIn.USER_ID, user);
    }

    @After
    public void tearDown() {
        server.stop();
    }


    /** Waits for a shown text and taps the row that holds it. */
    static void tap(Activity activity, String text) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = clickableWith(activity.getWindow().getDecorView(), text)) != null);
        found[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View clickableWith(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (target != null && !target.hasOnClickListeners()) {
                target = target.getParent() instanceof View ? (View) target.getParent() : null;
            }
            return target;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickableWith(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
