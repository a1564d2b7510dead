/*
 * Notice pages are web pages: tapping the community tab's tile, and the redirection helper for the
 * admin list and the feed, each start a web-view screen whose "url" extra is built from the
 * server's base URL, the screen reference, an admin flag and the society, flat and user ids. The
 * first test opens the tile and reads the URL the web view actually loads. The second checks only
 * the URL extras of the Intents the helper starts. The last sends a message-to-guard model through
 * feature navigation and reads the detail fragment it adds to the home.
 */
package com.selrivo.user.modules.apartment;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.model.MessageToGuardDetailModel;
import com.selrivo.user.common.navigation.util.FeatureNavigation;
import com.selrivo.user.modules.apartment.ui.MessageToGuardDetailFragment;
import com.selrivo.user.modules.apartment.ui.NoticeRedirectionUtil;
import com.selrivo.user.modules.apartment.ui.NoticeScreenReference;
import com.selrivo.user.common.ui.CustomWebviewActivity;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;
import com.selrivo.user.modules.dashboard.ui.viewmodels.DialogDetailData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Notices open as the society's notice pages (from the home's community tab, the feed and the
 * admin's list); a message to the gate, from the home's feed, opens its detail.
 */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NoticesTest extends SignedInResident {
    @Test
    public void noticeBoardTileOpensTheSocietysNoticesForTheFlat() {
        HomeActivity home = ApartmentFixture.communityTab().get();
        ApartmentFixture.tapTile(home, "Notice board");
        // The tile only starts an Intent; it is read here and opened by hand to see what the page
        // loads.
        Intent listing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomWebviewActivity.class.getName(), listing.getComponent().getClassName());
        CustomWebviewActivity page = (CustomWebviewActivity) AppStart.open(listing).get();
        // The page must still be open after start, which shows it accepted the URL it was given.
        assertTrue("the page closed", !page.isFinishing());
        String url = shadowOf(page.binding.webView).getLastLoadedUrl();
        // The loaded URL starts at the stub server's base and encodes the community screen,
        // isAdmin=0, society 101 and the signed-in flat and user.
        assertTrue(url, url.startsWith(server.baseUrl())
                && url.contains("noticeListing?referenceScreen=community&isAdmin=0&societyid=101&flatid=" + AppStart.FLAT_ID + "&userid=" + AppStart.USER_ID));
    }

    @Test
    public void noticeFromTheFeedAndTheAdminsListOpenTheirPages() {
        Activity host = AppStart.home().get();
        // The admin reference gives referenceScreen=admin and isAdmin=1; the URL is only read from
        // the started Intent, not loaded.
        NoticeRedirectionUtil.openNoticeListing(host, NoticeScreenReference.ADMIN, "101", AppStart.FLAT_ID);
        String url = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.contains("noticeListing?referenceScreen=admin&isAdmin=1&societyid=101"));

        // A feed notice goes to noticeDetail with isAdmin=0 and the notice id passed in as
        // noticeid.
        NoticeRedirectionUtil.openNoticeDetail(host, NoticeScreenReference.FEED, "n9", "101", AppStart.FLAT_ID);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String detailUrl = detail.getStringExtra("url");
        assertTrue(detailUrl, detailUrl.contains("noticeDetail?referenceScreen=feed&isAdmin=0&noticeid=n9"));
    }

    @Test
    public void messageToTheGateShowsItsTextSenderAndTime() {
        FragmentActivity host = AppStart.home().get();
        // Feature navigation adds the detail fragment to the given host; the timestamp string is
        // the time the fragment formats.
        FeatureNavigation.performFeatureNavigation(new MessageToGuardDetailModel("test", host,
                new DialogDetailData("Parcel at gate", "Courier: please collect", "1700000000", "Ramesh",
                        null, false, null)));
        // The fragment is added asynchronously and its view comes later, so the wait checks for
        // both.
        AppStart.waitFor(() -> host.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MessageToGuardDetailFragment && f.getView() != null));
        MessageToGuardDetailFragment fragment = (MessageToGuardDetailFragment) host.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof MessageToGuardDetailFragment).findFirst().get();
        assertEquals("Parcel at gate", ((TextView) fragment.requireView().findViewById(R.id.guard_message_text)).getText().toString());
        assertEquals("Ramesh", fragment.messagedbyText.getText().toString());
        // The formatted time must include the year 2023 for this timestamp, whatever the rest of
        // its format is.
        assertTrue(fragment.guardMessageTime.getText().toString().contains("2023"));
    }
}
