/*
 * Turns each non-null fragment list value into a new image swipe fragment and adds it to the
 * activity. The data's tag becomes the header title argument and its payload the slide list, and
 * both are packed into an arguments bundle before the fragment is added under the tag
 * ImageSwipeFragment. An IllegalStateException raised along the way is logged as an error, and
 * that value is dropped.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.selrivo.user.common.ui.CommonBaseActivity;
import com.selrivo.user.modules.dashboard.entity.FragmentListData;
import com.selrivo.user.modules.dashboard.ui.fragments.ImageSwipeFragment;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;

public final class CommonBaseActivityImageSwipeObserver implements Observer {
    public final CommonBaseActivity activity;

    public CommonBaseActivityImageSwipeObserver(CommonBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object arg) {
        FragmentListData data = (FragmentListData) arg;
        if (data != null) {
            try {
                String tag = data.getTag();
                ArrayList payload = data.getPayload();
                Fragment fragment = new ImageSwipeFragment();
                Bundle bundle = new Bundle();
                bundle.putString("header_title", tag);
                // The payload is stored as a parcelable list, so its elements must be Parcelable
                // for the bundle to hold them.
                bundle.putParcelableArrayList("image_slides", payload);
                // Arguments are set before the fragment is added, so they are in place when it is
                // created.
                fragment.setArguments(bundle);
                activity.addFragment(fragment, "ImageSwipeFragment");
            } catch (IllegalStateException e) {
                String message = e.getMessage();
                Log.instance.error("CommonBaseActivity", message, e);
            }
        }
    }
}
