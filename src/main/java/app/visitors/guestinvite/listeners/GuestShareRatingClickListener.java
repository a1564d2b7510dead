/*
 * On tap, leaves the guest-share screen and asks navigation to show an app-rating prompt tagged
 * "pre-approval" for the fragment's flat, passing false as the final flag.
 */
package app.visitors.guestinvite.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selrivo.user.common.navigation.model.AppRatingModel;
import com.selrivo.user.modules.visitors.ui.GuestShareFragment;

public final class GuestShareRatingClickListener implements View.OnClickListener {
    public final GuestShareFragment fragment;

    public GuestShareRatingClickListener(GuestShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GuestShareFragment fragment = this.fragment;
        // The activity is fetched before popping the back stack, so the rating model still gets a
        // host if the pop detaches this fragment, which would make requireActivity throw.
        FragmentActivity activity = fragment.requireActivity();
        fragment.popBackStackImmediate();
        fragment.navigationViewModel.navigationLiveData.postValue(new AppRatingModel("pre-approval", activity, fragment.flat, false));
    }
}
