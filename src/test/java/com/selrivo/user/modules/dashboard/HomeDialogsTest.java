/*
 * Opens three of the home's pop-up fragments directly on a home activity, then checks their
 * content and what tapping their buttons does. The @Before step creates a fresh home for each
 * test. show() is the shared path: it sets arguments, adds the fragment over the activity's
 * content view with a back-stack entry, settles, then gathers the window's texts. Tests then tap
 * controls and check either that the fragment was removed (isAdded false) or which intent the
 * application recorded as started.
 */
package com.selrivo.user.modules.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.WebviewActivity;
import com.selrivo.user.modules.dashboard.entity.ImageSlide;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;
import com.selrivo.user.modules.dashboard.ui.fragments.FrequentCategorySelectionFragment;
import com.selrivo.user.modules.dashboard.ui.fragments.NotificationIssueFragment;
import com.selrivo.user.modules.dashboard.ui.fragments.WelcomePopupFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowBuild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home's dialogs that no screen opens (welcome pop-up, notification help, frequent-entry
 * category), each shown over the home on its own, as the app shows its pop-ups.
 */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeDialogsTest extends SignedInResident {
    /**
     * Set afresh before each test by serve(); show() adds its fragments to this activity.
     */
    private HomeActivity home;

    @Before
    public void serve() {
        home = AppStart.home().get();
    }

    /**
     * Arguments are set before the transaction commits so the fragment has them when it is
     * created; the same instance is returned so tests can reach its views and fields.
     */
    private <T extends Fragment> T show(T fragment, Bundle args) {
        fragment.setArguments(args);
        // The fragment sits in the activity's root content under the tag dialog with a same-named
        // back-stack entry, and the tests later use isAdded() to see whether it has gone.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "dialog").addToBackStack("dialog").commit();
        AppStart.settle(300);
        AppStart.texts(home);
        return fragment;
    }

    @Test
    public void welcomePopupShowsItsSlideAndStartClosesIt() {
        // The slide goes in as a Parcelable under image_slider and the header under header_title;
        // the two shows() checks confirm both keys reach the view.
        ImageSlide slide = new ImageSlide();
        slide.setTitle("Approve guests from your phone");
        slide.setDescription("The gate asks you before letting anyone in.");
        Bundle args = new Bundle();
        args.putString("header_title", "Welcome to Green Park");
        args.putParcelable("image_slider", slide);
        WelcomePopupFragment popup = show(new WelcomePopupFragment(), args);
        assertTrue(SignedIn.shows(popup.requireView(), "Welcome to Green Park"));
        assertTrue(SignedIn.shows(popup.requireView(), "Approve guests from your phone"));

        // Start must detach the popup, which the settle lets complete before isAdded() is read.
        AppStart.tap(popup.requireView().findViewById(R.id.tvStart));
        AppStart.settle(300);
        assertFalse(popup.isAdded());
    }

    @Test
    public void notificationHelpNamesThePhoneMakerAndOpensItsSettingsAndHelpPage() {
        // The manufacturer set on the build drives both the description's opening sentence and the
        // help page chosen for the second button.
        ShadowBuild.setManufacturer("Xiaomi");
        NotificationIssueFragment help = show(new NotificationIssueFragment(), new Bundle());
        assertTrue(help.descriptionView.getText().toString().startsWith("It seems you are using Xiaomi Phone"));

        AppStart.tap(help.button1View);
        // getNextStartedActivity takes recorded intents in order, so each tap's intent is read
        // right after that tap and the settings intent is not mixed up with the help page's.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        // The extra carries the app's package name, so the system notification settings open for
        // this app.
        assertEquals("com.selrivo.user.bah", settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
        AppStart.settle(100);
        AppStart.tap(help.button2View);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        // The URL doubles as the failure message; the check is a lowercase substring of the
        // manufacturer name, so any help link containing it passes.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").contains("xiaomi"));
    }

    @Test
    public void frequentDeliveryCategoryOpensTheDeliveryPreApproval() {
        Bundle args = new Bundle();
        // flat is inherited from SignedInResident; the fragment gets it under the flat key.
        args.putParcelable("flat", flat);
        FrequentCategorySelectionFragment categories = show(new FrequentCategorySelectionFragment(), args);
        // With the flat's default society type, the cab row is visible; the business test below
        // hides it.
        assertEquals(View.VISIBLE, categories.cabLayout.getVisibility());

        AppStart.tap(categories.requireView().findViewById(R.id.deliveryLayout));
        AppStart.settle(500);
        // Picking delivery must both close the chooser and add a fragment tagged DeliveryFragment
        // to the home's manager.
        assertFalse(categories.isAdded());
        assertNotNull("no delivery pre-approval", home.getSupportFragmentManager().findFragmentByTag("DeliveryFragment"));
    }

    @Test
    public void aBusinessSocietyIsOfferedNoCabOrVisitingHelp() {
        // The inherited flat is changed before the args are built, so the fragment sees a BUSINESS
        // society: cab and visiting help hide while delivery stays.
        flat.setSocietyType("BUSINESS");
        Bundle args = new Bundle();
        args.putParcelable("flat", flat);
        FrequentCategorySelectionFragment categories = show(new FrequentCategorySelectionFragment(), args);
        assertEquals(View.GONE, categories.cabLayout.getVisibility());
        assertEquals(View.GONE, categories.visitingHelpLayout.getVisibility());
        assertEquals(View.VISIBLE, categories.requireView().findViewById(R.id.deliveryLayout).getVisibility());
    }
}
