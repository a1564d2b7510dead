package com.selrivo.user.common.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

/**
 * Fragment base of the signed-in screens. It keeps its host while attached and can close itself.
 */
public class MgBaseFragment extends CommonBaseFragment {

    /** The host context and activity, set in onAttach. */
    public Context context;
    public FragmentActivity hostActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.hostActivity = requireActivity();
    }

    /** Removes this fragment from its manager. */
    public void closeFragment() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /** Hook run after closeFragment on a back action; hosts that must react override it. */
    public void notifyBackPressed() {
    }
}
