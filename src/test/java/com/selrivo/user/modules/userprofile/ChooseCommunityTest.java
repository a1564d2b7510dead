/*
 * Tests choosing among the resident's homes. A list holding one home that is not yet approved is
 * passed straight into ChooseCommunityActivity by intent. Tapping that home opens
 * UnapprovedStateActivity, and its reminder button must leave exactly one approval reminder for
 * that flat in the server's table.
 */
package com.selrivo.user.modules.userprofile;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.userprofile.ui.ChooseCommunityActivity;
import com.selrivo.user.modules.userprofile.ui.UnapprovedStateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Choosing among my homes: a home not yet approved opens its screen, which reminds the approvers. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChooseCommunityTest extends SignedInResident {
    @Test
    public void unapprovedHomeSendsAReminderToItsApprovers() {
        // Only the id, flat, building and society names are set; the assertions below depend on
        // the id "7002" alone.
        Flat waiting = new Flat();
        waiting.setFlatId("7002");
        waiting.setFlatName("B-202");
        waiting.setBuildingName("Tower B");
        waiting.setSocietyName("Green Park");
        ArrayList<Flat> flats = new ArrayList<>();
        flats.add(waiting);
        // Nothing in the app opens this screen: it is started by its own Intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseCommunityActivity.class)
                .putParcelableArrayListExtra("flatid", flats).putExtra("shouldRefresh", false);
        // setup() takes the activity through create, start and resume, so the list is laid out and
        // tappable.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(ChooseCommunityActivity.class, intent).setup();
        // The signed-in resident's name appears on the screen along with the homes.
        assertTrue(AppStart.texts(screen.get()).contains("Asha Rao"));
        RecyclerView list = screen.get().findViewById(R.id.flatListView);
        // One flat in the extra gives one row in the list.
        assertEquals(1, list.getAdapter().getItemCount());
        AppStart.tap(list.findViewHolderForAdapterPosition(0).itemView);

        // The activity started from the tapped row, as AppStart.next returns it.
        ActivityController<? extends Activity> unapproved = AppStart.next(screen, 5000);
        assertTrue(unapproved.get() instanceof UnapprovedStateActivity);
        AppStart.tap(unapproved.get().findViewById(R.id.sendReminderButton));
        // Waits for exactly one reminder, so a double send would time out here instead of passing.
        AppStart.waitFor(() -> server.table("approval_reminders").size() == 1);
        assertEquals("7002", server.table("approval_reminders").values().iterator().next().get("flatid").getAsString());
    }
}
