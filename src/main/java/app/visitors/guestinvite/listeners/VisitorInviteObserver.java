/*
 * Reacts to the invitation list produced for the visitor profile: it logs the list, posts a
 * GuestShareModel for the fragment's flat when the first invitation has isMulti 1, and then pops
 * the back stack. Null lists are ignored entirely.
 */
package app.visitors.guestinvite.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.navigation.model.GuestShareModel;
import com.selrivo.user.modules.visitors.entity.Invitation;
import com.selrivo.user.modules.visitors.ui.VisitorProfileFragment;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;
import java.util.Objects;

public final class VisitorInviteObserver implements Observer {
    public final VisitorProfileFragment fragment;

    public VisitorInviteObserver(VisitorProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        VisitorProfileFragment fragment = this.fragment;
        ArrayList<Invitation> list = (ArrayList<Invitation>) o;
        Objects.requireNonNull(fragment);
        String message = "getVisitorInviteObservable onChanged: " + list;
        Log.companion.debug("VisitorProfileFragment", message);
        if (list != null) {
            // An empty list skips the share step but still pops; isEmpty is checked first, so
            // get(0) is never called on it.
            if (!list.isEmpty() && list.get(0).getIsMulti() == 1) {
                fragment.navigationViewModel.navigationLiveData.postValue(new GuestShareModel("VisitorProfileFragment", fragment.requireActivity(), list, fragment.getFlat()));
            }
            // Popping comes after the post, so requireActivity above runs while the fragment is
            // still attached.
            fragment.popBackStackImmediate();
        }
    }
}
