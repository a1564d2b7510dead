package com.selrivo.user.common.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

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

    /** The layout that onCreateView inflates and binds (ButterKnife); 0: the fragment makes its own view. */
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutId() == 0) return super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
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
